/*
 * Opens customer-service channels from an activity: a QQ chat, the phone dialler or a web page
 * through intents, and a WeChat ID copied to the clipboard with a toast. Every intent launch goes
 * through start, which turns a missing handler into a toast.
 */
package com.game.sdk.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** 客服: QQ, 电话, 微信, 网页 */
public class KeFuUtil {
	public static void initQQ(Activity activity, String qq) {
		start(activity, new Intent(Intent.ACTION_VIEW,
				Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)), "请先安装QQ");
	}

	public static void initPhone(Activity activity, String phone) {
		start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), "无法拨打电话");
	}

	public static void initWeChat(Activity activity, String wechat) {
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("wechat", wechat));
		Toast.makeText(activity, "微信号已复制，请到微信中添加", Toast.LENGTH_SHORT).show();
	}

	public static void initNet(Activity activity, String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "无法打开网页");
	}

	private static void start(Activity activity, Intent intent, String fail) {
		try {
			// startActivity throws when no installed app handles the intent. The catch shows the
			// caller's fail text instead.
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, fail, Toast.LENGTH_SHORT).show();
		}
	}
}
