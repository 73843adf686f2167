// Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk.wechat.friends.Wechat): its name and share parameters.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
	public static final String NAME = "Wechat";

	public static class ShareParams extends Platform.ShareParams {
	}
}
