package com.ixvivia.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Base of the adapters PluginManager loads: keeps the game activity; the lifecycle calls do
 * nothing unless an adapter overrides them.
 */
public abstract class BaseSdkAdapter {
	private Activity m_Activity = null;

	public void Init(Activity activity)
	{
		m_Activity = activity;
	}

	public Activity GetActivity()
	{
		return m_Activity;
	}

	public void OnActivityResult(int requestCode, int resultCode, Intent data) {}

	public void OnBackPressed() {}

	public void OnConfigurationChanged(Configuration newConfig) {}

	public void OnDestory() {}

	public void OnNewIntent(Intent intent) {}

	public void OnPause() {}

	public void OnRestart() {}

	public void OnResume() {}

	public void OnStart() {}

	public void OnStop() {}
}
