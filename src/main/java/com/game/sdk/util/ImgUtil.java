/*
 * Hands out the shared Universal Image Loader, set up on first use with the library's default
 * configuration, and display options that draw avatars as circles.
 */
package com.game.sdk.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class ImgUtil {
	public static ImageLoader getImageLoder(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		// init runs only while the singleton is not yet set up, so later calls reuse the first
		// configuration.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return loader;
	}

	/** 圆形头像 */
	public static DisplayImageOptions getIconOptions2(Context context) {
		// The default avatar, found by name, is shown while loading, for an empty URI and on
		// failure. The ID is 0 if the drawable does not exist.
		int def = MResource.getIdentifier(context, "drawable", "yxf_touxiang_default");
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(def)
				.showImageForEmptyUri(def)
				.showImageOnFail(def)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new CircleBitmapDisplayer())
				.build();
	}
}
