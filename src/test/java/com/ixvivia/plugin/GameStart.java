package com.ixvivia.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.server.OrderServer;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.floatView.FloatManager;
import com.game.sdk.ui.mainUI.LoginActivity;
import com.game.sdk.ui.mainUI.LoginScreens;
import com.game.sdk.util.MResource;
import com.ixvivia.plugin.pay.ProxyPay;
import com.ixvivia.plugin.sdk.YiJie.SplashActivity;
import com.ixvivia.plugin.user.ProxyUser;
import com.vigor.main.main;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The start as a fresh game process does it: the stand-in servers up, the splash shown, the game
 * activity it starts created and resumed.
 */
public class GameStart {
	public static ActivityController<main> launch() throws Exception {
		OrderServer.start();
		AccountServer.start();
		AccountServer.reset();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000001");
		// a new process: no adapters loaded, no channel singletons, no Lua listeners, nothing queued
		Field sdks = PluginManager.class.getDeclaredField("g_SdkLists");
		sdks.setAccessible(true);
		((ArrayList<?>) sdks.get(null)).clear();
		for (Class<?> single : new Class<?>[] {YXFSDKManager.class, FloatManager.class}) {
			Field instance = single.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		YXFSDKManager.redNoticesCount = 0;
		Config.setRoleData(null);
		ProxyUser.SetLuaListener(-1);
		ProxyUser.m_MsgCacheList.clear();
		ProxyPay.SetLuaListener(-1);
		ProxyPay.m_MsgCacheList.clear();

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		View shown = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) shown.getBackground()).getColor());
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

	/** ProxyUser.Login() as Lua calls it, then the channel's login screen filled in and sent. */
	public static void login(main game, int lua, String username, String password) throws Exception {
		int before = Cocos2dxLuaJavaBridge.getReceived(lua).size();
		ProxyUser.Login();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) screen.findViewById(MResource.getIdentifier(screen, "id", "et_username"))).setText(username);
		((EditText) screen.findViewById(MResource.getIdentifier(screen, "id", "et_pwd"))).setText(password);
		screen.findViewById(MResource.getIdentifier(screen, "id", "btn_login")).performClick();
		// the login's reply is handled while the server holds back the unread count it asks for next
		for (int i = 0; i < 250 && Cocos2dxLuaJavaBridge.getReceived(lua).size() == before; i++) {
			synchronized (AccountServer.state()) {
				idle();
			}
			Thread.sleep(20);
		}
		waitFor(LoginScreens::poolIdle); // the unread count, then the floating button
	}

	/** ProxyUser.SubmitUserData as Lua calls it. */
	public static void submit(String type, String level) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("RoleId", "r1");
		data.put("RoleName", "勇者");
		data.put("RoleLevel", level);
		data.put("ZoneId", "s1");
		data.put("ZoneName", "一区");
		data.put("Type", type);
		ProxyUser.SubmitUserData(data);
	}

	/** The role as the account server holds it for player01 (null before the first report). */
	public static JSONObject role() {
		synchronized (AccountServer.state()) {
			return AccountServer.state().account("player01").roles.get("s1/勇者");
		}
	}

	/** Whether the channel's floating button is in a window and visible. */
	public static boolean floatShown(Activity activity) {
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
		int id = MResource.getIdentifier(activity, "id", "iv_float");
		for (View view : windows.getViews()) {
			View button = view.findViewById(id);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				return true;
			}
		}
		return false;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (bounded) for work on other threads, running the main looper meanwhile. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		idle();
	}
}
