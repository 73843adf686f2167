// Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform): a share with a title and a
// link is recorded in ShareSDK.shared and reported through onComplete; one that lacks either is
// reported through onError. Nothing leaves the device.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	private static final int ACTION_SHARE = 9;
	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams sp) {
		HashMap<String, Object> res = new HashMap<String, Object>(sp.params);
		res.put("platform", name);
		if (res.get("title") == null || (res.get("url") == null && res.get("titleUrl") == null)) {
			if (listener != null) listener.onError(this, ACTION_SHARE, new IllegalArgumentException("title or url missing"));
			return;
		}
		ShareSDK.shared.add(res);
		if (listener != null) listener.onComplete(this, ACTION_SHARE, res);
	}

	public static class ShareParams {
		final HashMap<String, Object> params = new HashMap<String, Object>();

		public void setTitle(String title) { params.put("title", title); }

		public void setTitleUrl(String url) { params.put("titleUrl", url); }

		public void setText(String text) { params.put("text", text); }

		public void setImageData(Bitmap image) { params.put("imageData", image); }

		public void setSite(String site) { params.put("site", site); }

		public void setSiteUrl(String url) { params.put("siteUrl", url); }

		public void setUrl(String url) { params.put("url", url); }

		public void setShareType(int type) { params.put("shareType", type); }
	}
}
