package com.game.sdk.ui.floatwindowUI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.floatView.FloatManager;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.MResource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** For the float-menu screens' tests: the account server on its seed data, and a seeded account
 * logged in (its reply put where the login screen puts it). */
public class LoggedIn {
	public static void as(String username) throws Exception {
		AccountServer.start();
		AccountServer.reset();
		Application app = RuntimeEnvironment.getApplication();
		// the SDK and its floating button are kept for the process; a test starts them afresh
		for (Class<?> c : new Class<?>[] {YXFSDKManager.class, FloatManager.class}) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		YXFSDKManager.getInstance(app);
		String password = AccountServer.state().account(username).password;
		ResultCode r = GetDataImpl.getInstance(app).userLogin(new JSONObject().put("userLogin",
				new JSONObject().put("username", username).put("password", password)).toString());
		UserInfo u = new UserInfo();
		u.username = r.username;
		u.password = password;
		u.userid = r.userid;
		u.phone = r.phone;
		u.email = r.email;
		u.gameName = r.gameName;
		u.userIcon = r.userIcon;
		u.choice = r.choice;
		YXFAppService.userinfo = u;
		YXFAppService.logincallBack = new LogincallBack();
		YXFAppService.logincallBack.sign = r.sign;
		YXFAppService.logincallBack.logintime = r.logintime;
		YXFSDKManager.isIdentity = r.isok;
	}

	public static int id(String name) {
		return MResource.getIdentifier(RuntimeEnvironment.getApplication(), "id", name);
	}

	public static String text(Activity a, String name) {
		return ((TextView) a.findViewById(id(name))).getText().toString();
	}

	/** Runs the main looper until the background work has brought done about (at most ~5 s). */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}
}
