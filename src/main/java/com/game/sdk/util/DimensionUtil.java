/*
 * Converts dp to pixels and reads the screen width and height in pixels, all from the display
 * metrics of the context's resources.
 */
package com.game.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DimensionUtil {
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to nearest: 3 dp at density 1.5 is
		// 4.5, plus 0.5 gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/** 屏幕宽 (px) */
	public static int getWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/** 屏幕高 (px) */
	public static int getHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
}
