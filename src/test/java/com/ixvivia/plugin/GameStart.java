package com.ixvivia.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.belsanex.cn.ganga.server.OrderServer;
import com.game.sdk.server.AccountServer;

import com.ixvivia.plugin.pay.ProxyPay;
import com.ixvivia.plugin.sdk.YiJie.SplashActivity;
import com.ixvivia.plugin.user.ProxyUser;
import com.vigor.main.main;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start as a fresh game process does it: the stand-in servers up, the splash shown, the game
 * activity it starts created and resumed.
 */
public class GameStart {
	public static ActivityController<main> launch() throws Exception {
		OrderServer.start();
		AccountServer.start();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// a new process: no adapters loaded, no Lua listeners, nothing queued
		Field sdks = PluginManager.class.getDeclaredField("g_SdkLists");
		sdks.setAccessible(true);
		((ArrayList<?>) sdks.get(null)).clear();
		ProxyUser.SetLuaListener(-1);
		ProxyUser.m_MsgCacheList.clear();
		ProxyPay.SetLuaListener(-1);
		ProxyPay.m_MsgCacheList.clear();

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(main.class, intent).setup();
	}

	/** Registers a Lua function as ProxyUser's listener, as the game's Lua does after the start. */
	public static int userListener() {
		int handler = Cocos2dxLuaJavaBridge.registerLuaFunction();
		ProxyUser.SetLuaListener(handler);
		idle();
		return handler;
	}

	/** The events the Lua function of this handler got, as "type/code". */
	public static List<String> events(int handler) throws Exception {
		List<String> events = new ArrayList<String>();
		for (String json : Cocos2dxLuaJavaBridge.getReceived(handler)) {
			JSONObject event = new JSONObject(json);
			events.add(event.getInt("type") + "/" + event.getInt("code"));
		}
		return events;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (bounded) for work on other threads, running the main looper meanwhile. */
	public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		idle();
	}
}
