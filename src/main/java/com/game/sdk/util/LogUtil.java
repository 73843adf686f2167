/*
 * Wraps Log.d with a fixed tag. Every getInstance call builds a new instance.
 */
package com.game.sdk.util;

import android.util.Log;

public class LogUtil {
	private final String tag;

	private LogUtil(String tag) {
		this.tag = tag;
	}

	public static LogUtil getInstance(String tag) {
		return new LogUtil(tag);
	}

	public void d(String msg) {
		// String.valueOf logs a null message as the text null.
		Log.d(tag, String.valueOf(msg));
	}
}
