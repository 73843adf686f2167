/*
 * Turns bytes into text, always decoding them as UTF-8.
 */
package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

public final class IUtils {
	public static String bytesToString(byte[] data) {
		return new String(data, StandardCharsets.UTF_8);
	}
}
