/*
 * Gives the channel its share of the host activity's lifecycle; SFOnlineHelper forwards onCreate,
 * onPause, onResume, onStop, onRestart and onDestroy here, each unchanged.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The channel's part in the game activity's lifecycle.
 */
public interface IActivityStub {
	void applicationInit(Activity act);

	void applicationDestroy(Activity act);

	void onCreate(Activity act);

	void onDestroy(Activity act);

	void onPause(Activity act);

	void onResume(Activity act);

	void onStop(Activity act);

	void onRestart(Activity act);

	void onNewIntent(Intent intent);

	void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data);
}
