/*
 * Base splash screen: the subclass supplies the colour and the step to take afterwards, and the
 * screen waits one second before taking it.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * Shows getBackgroundColor() for a moment, then calls onSplashStop().
 */
public abstract class SFOnlineSplashActivity extends Activity {
	/**
	 * In milliseconds, as postDelayed expects.
	 */
	private static final long SPLASH_TIME = 1000;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		// The Handler is created on the thread running onCreate, the main thread, so onSplashStop
		// runs there too.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_TIME);
	}
}
