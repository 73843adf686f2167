// Stand-in for xUtils' logger (com.lidroid.xutils.util.LogUtils): writes to the Android log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
	public static void d(String content) {
		Log.d("LogUtils", content);
	}
}
