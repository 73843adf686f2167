/*
 * Holds one shared progress dialog. Showing a new one first dismisses the old one, and the static
 * flag records whether the user cancelled it so waiting code can check.
 */
package com.game.sdk.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** 等待对话框 */
public class DialogUtil {
	private static ProgressDialog dialog;
	/** 用户取消了等待对话框 */
	public static boolean flag = false;

	public static void showDialog(Context context, String msg) {
		showDialog(context, false, msg);
	}

	/**
	 * @param outsideCancel 点击对话框外部也可取消
	 */
	public static void showDialog(Context context, boolean outsideCancel, String msg) {
		// The old dialog and the flag are cleared first, so a cancel of the earlier dialog cannot
		// carry over to this one.
		dismissDialog();
		flag = false;
		dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(outsideCancel);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				flag = true;
			}
		});
		dialog.show();
	}

	public static void dismissDialog() {
		if (dialog != null) {
			try {
				// dismiss may throw, for instance when the window is no longer attached; the error
				// is logged and the reference is cleared regardless.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog = null;
		}
	}

	public static boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	/** 加载图标的旋转动画 */
	public static Animation rotaAnimation() {
		// Pivots at the view's centre and makes one linear turn per second, repeating until
		// cleared.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		return rotate;
	}
}
