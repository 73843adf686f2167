// Stand-in for the host game's activity (the Cocos2d-x game, com.vigor.main.main): does the
// host's part for the plug-in layer only: hands PluginManager a GL surface whose queued events
// run on the main thread, calls PluginManager.Init and forwards its lifecycle.
package com.vigor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvivia.plugin.PluginManager;

public class main extends Activity {

	/** The game's GL surface: what the GL thread would run, the main thread runs here. */
	public static class GameSurfaceView extends GLSurfaceView {
		private final Handler handler = new Handler(Looper.getMainLooper());

		public GameSurfaceView(Context context) {
			super(context);
		}

		@Override
		public void queueEvent(Runnable r) {
			handler.post(r);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameSurfaceView view = new GameSurfaceView(this);
		setContentView(view);
		PluginManager.SetGlSurfaceView(view);
		PluginManager.Init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PluginManager.OnStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PluginManager.OnRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginManager.OnResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PluginManager.OnPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PluginManager.OnStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PluginManager.OnDestory();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PluginManager.OnNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PluginManager.OnActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		PluginManager.OnBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PluginManager.OnConfigurationChanged(newConfig);
	}
}
