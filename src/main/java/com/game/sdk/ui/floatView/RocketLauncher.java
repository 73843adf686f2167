/*
 * Draws a grey box with a prompt that turns red while the dragged floating button is over it; its
 * size is set in dp at construction.
 */
package com.game.sdk.ui.floatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.game.sdk.util.DimensionUtil;

/**
 * 拖动浮标时出现在屏幕下方的发射台: 浮标放到上面松手即隐藏。
 */
public class RocketLauncher extends View {
	/** 发射台的宽高 (px) */
	public static int width;
	public static int height;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean ready;

	public RocketLauncher(Context context) {
		super(context);
		// The size is static, so every launcher shares the size set by the most recent
		// construction.
		width = DimensionUtil.dip2px(context, 120);
		height = DimensionUtil.dip2px(context, 80);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(DimensionUtil.dip2px(context, 16));
	}

	/** ready: 浮标在发射台上方, 松手即隐藏 */
	public void updateLauncherStatus(boolean ready) {
		this.ready = ready;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(ready ? Color.rgb(0xD3, 0x2F, 0x2F) : Color.rgb(0x61, 0x61, 0x61));
		canvas.drawRect(0, 0, width, height, paint);
		paint.setColor(Color.WHITE);
		// The text is centred horizontally, and adding a third of the text size lowers the
		// baseline so the text sits near the vertical middle.
		canvas.drawText(ready ? "松手隐藏" : "拖到此处隐藏", width / 2f, height / 2f + paint.getTextSize() / 3, paint);
	}
}
