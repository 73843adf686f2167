package com.game.sdk.util;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.Random;

public class Util {
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
	private static final String DIGITS = "0123456789";

	/** 不全是字母和数字时为 true (不合规则) */
	public static boolean isRule(String text) {
		return text == null || !text.matches("[a-zA-Z0-9]+");
	}

	public static boolean isEmail(String text) {
		return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 显示用: 13812345678 -> 138****5678 */
	public static String SpiltPhone(String phone) {
		if (phone == null) {
			return "";
		}
		if (phone.length() < 7) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/** 显示用: abcdef@qq.com -> ab****@qq.com */
	public static String SpiltEmail(String email) {
		if (email == null) {
			return "";
		}
		int at = email.indexOf('@');
		if (at <= 0) {
			return email;
		}
		return email.substring(0, Math.min(2, at)) + "****" + email.substring(at);
	}

	/** 本机浏览器的 User-Agent */
	public static String getUserUa(Context context) {
		try {
			return WebSettings.getDefaultUserAgent(context);
		} catch (Exception e) {
			return System.getProperty("http.agent", "");
		}
	}

	/** 一键注册用: 6-16 位小写字母和数字, 字母开头 */
	public static String initNum() {
		Random random = new Random();
		int len = 6 + random.nextInt(11);
		StringBuilder sb = new StringBuilder();
		sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
		String all = LETTERS + DIGITS;
		while (sb.length() < len) {
			sb.append(all.charAt(random.nextInt(all.length())));
		}
		return sb.toString();
	}
}
