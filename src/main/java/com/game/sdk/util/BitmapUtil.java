/*
 * Shrinks a bitmap for upload and writes it as a JPEG in the cache directory.
 */
package com.game.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
	private static final int MAX_SIDE = 300;

	/** 把头像缩到最长边不超过 300px */
	public static Bitmap comp(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int max = Math.max(w, h);
		if (max <= MAX_SIDE) {
			return bitmap;
		}
		// Example: 1200x600 gives a scale of 0.25 and a 300x150 result; Math.max keeps a very thin
		// side at least 1px.
		float scale = (float) MAX_SIDE / max;
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
	}

	/** 写成 jpg 文件 (缓存目录), 用于上传 */
	public static File createBitmapFile(Context context, Bitmap bitmap) throws IOException {
		// The file name is fixed, so each call overwrites the previous file.
		File file = new File(context.getCacheDir(), "yxf_icon.jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			out.close();
		}
		return file;
	}
}
