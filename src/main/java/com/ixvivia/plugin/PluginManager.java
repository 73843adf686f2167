/*
 * Keeps one static list of SDK adapters for the whole process and passes each Android activity
 * lifecycle call to every adapter, in the order they were added. Init stores the activity, then
 * LoadSdks registers the push and YiJie adapters and hands them to the push, pay and user proxies,
 * and then OnInit calls Init on each adapter. Calls into Lua are queued onto the GL surface's
 * thread, so SetGlSurfaceView must run before any of them. GUI work runs on the stored activity's
 * UI thread.
 */
package com.ixvivia.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;

import com.ixvivia.plugin.pay.ProxyPay;
import com.ixvivia.plugin.push.ProxyPush;
import com.ixvivia.plugin.sdk.YiJie.YiJieSdkAdapter;
import com.ixvivia.plugin.sdk.umengpush.UmengPushSdkAdapter;
import com.ixvivia.plugin.user.ProxyUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PluginManager {
	/**
	 * Appends with no duplicate check, so an adapter added twice gets every lifecycle call twice.
	 */
	public static void AddSdk(BaseSdkAdapter lpBaseSdkAdapter)
	{
		g_SdkLists.add(lpBaseSdkAdapter);
	}
	
	/**
	 * The map is turned into JSON only when the queued task runs on the GL thread. A caller that
	 * changes the map after this returns changes what Lua receives.
	 */
	public static void CallLuaOnPluginEvent(final int handler, final HashMap<String, Object> event)
	{
		RunInCallbackThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, Tools.MapToJsonString(event));
			}
		});
	}
	
	public static GLSurfaceView GetGLSurfaceView()
	{
		return g_GLSurfaceView;
	}
	
	public static GLSurfaceView GetGlSurfaceView()
	{
		return g_GLSurfaceView;
	}
	
	/**
	 * The activity is stored first so that RunInGuiThread works, and the adapters must be in the
	 * list before OnInit walks it. Calling Init a second time registers a second set of adapters.
	 */
	public static void Init(Activity activity)
	{
		g_Activity = activity;
		LoadSdks();
		OnInit(activity);
	}
	
	/**
	 * The same YiJie instance backs both the pay proxy and the user proxy.
	 */
	public static void LoadSdks()
	{
		UmengPushSdkAdapter lpPushSdkAdapter  = new UmengPushSdkAdapter();
		AddSdk(lpPushSdkAdapter);
		
		YiJieSdkAdapter lpYiJieSdkAdapter = new YiJieSdkAdapter();
		AddSdk(lpYiJieSdkAdapter);
		
		ProxyPush.Init(lpPushSdkAdapter);
		ProxyPay.Init(lpYiJieSdkAdapter);
		ProxyUser.Init(lpYiJieSdkAdapter);
	}
	
	/**
	 * Like every forwarding method below, this walks g_SdkLists in the order the adapters were
	 * added.
	 */
	public static void OnActivityResult(int requestCode, int resultCode, Intent data)
	{
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnActivityResult(requestCode, resultCode, data);
		}
	}
	
	public static void OnBackPressed()
	{
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnBackPressed();
		}
	}
	
	public static void OnConfigurationChanged(Configuration newConfig)
	{
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnConfigurationChanged(newConfig);
		}
	}
	
	public static void OnDestory() {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnDestory();
		}
	}
	
	public static void OnInit(Activity activity)
	{
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.Init(activity);
		}
	}
	
	public static void OnNewIntent(Intent intent) {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnNewIntent(intent);
		}
	}

	public static void OnPause() {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnPause();
		}
	}
	
	public static void OnRestart() {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnRestart();
		}
	}

	public static void OnResume() {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnResume();
		}
	}
	
	public static void  OnStart() {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnStart();
		}
	}

	public static void OnStop() {
		for(BaseSdkAdapter lpBaseSdkAdapter : g_SdkLists)
		{
			lpBaseSdkAdapter.OnStop();
		}
	}

	/**
	 * If flag is true, the release is queued on the GL thread; otherwise it runs at once on the
	 * caller's thread.
	 */
	public static void ReleaseLuaFunction(final int handler, boolean flag)
	{
		if (flag) {
			RunInCallbackThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.releaseLuaFunction(handler);
				}
			});
		}
		else
			Cocos2dxLuaJavaBridge.releaseLuaFunction(handler);
	}
	
	/**
	 * Same choice of thread as ReleaseLuaFunction, here for retaining the handler.
	 */
	public static void RetainLuaFunction(final int handler, boolean flag)
	{
		if (flag) {
			RunInCallbackThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.retainLuaFunction(handler);
				}
			});
		}
		else
			Cocos2dxLuaJavaBridge.retainLuaFunction(handler);
	}
	
	/**
	 * Throws NullPointerException if SetGlSurfaceView has not been called yet.
	 */
	public static void RunInCallbackThread(Runnable runnable)
	{
		g_GLSurfaceView.queueEvent(runnable);
	}
	
	/**
	 * Throws NullPointerException if Init has not stored an activity yet.
	 */
	public static void RunInGuiThread(Runnable runnable)
	{
		g_Activity.runOnUiThread(runnable);
	}
	
	public static void SetGlSurfaceView(GLSurfaceView GLSurfaceView) {
		g_GLSurfaceView = GLSurfaceView;
	}
	
	/**
	 * Static, so adapters stay registered for the life of the process, not just the life of one
	 * activity.
	 */
	private static ArrayList<BaseSdkAdapter> g_SdkLists  = new ArrayList<BaseSdkAdapter>();

	private static Activity g_Activity = null;
	protected static GLSurfaceView g_GLSurfaceView  = null;
}
