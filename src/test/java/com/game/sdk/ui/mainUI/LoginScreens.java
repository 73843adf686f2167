package com.game.sdk.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnSDKListener;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.RegisterResult;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.floatView.FloatManager;
import com.game.sdk.util.MResource;
import com.game.sdk.util.ThreadPoolManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The login-area tests' start (the game's showLogin with the account server running) and steps. */
public class LoginScreens {
	/** What the game received: OnLoginListener successes, and the OnSDKListener results. */
	public static final List<LogincallBack> logins = new ArrayList<LogincallBack>();
	public static final List<Object> results = new ArrayList<Object>();

	/** Fresh server data and a fresh floating button; the game opens the login screen. */
	public static LoginActivity showLogin() throws Exception {
		AccountServer.start();
		AccountServer.reset();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Field f = FloatManager.class.getDeclaredField("instance"); // kept from an earlier test's activity
		f.setAccessible(true);
		f.set(null, null);
		logins.clear();
		results.clear();
		return open();
	}

	/** The game's showLogin again (same data), as after a restart of the game. */
	public static LoginActivity open() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		YXFSDKManager sdk = YXFSDKManager.getInstance(game);
		sdk.mListener = new OnSDKListener() {
			public void onLoginResult(LoginResult r) { results.add(r); }
			public void onRegitserResult(RegisterResult r) { results.add(r); }
			public void onPayResult(PayResult r) { }
			public void onSwitchResult() { }
		};
		sdk.showLogin(game, false, new OnLoginListener() {
			public void loginSuccess(LogincallBack c) { logins.add(c); }
			public void loginError(LoginErrorMsg e) { }
		});
		return next(LoginActivity.class);
	}

	/** The screen the last one started, created as the system would. */
	public static <T extends Activity> T next(Class<T> type) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen started", i);
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Waits (bounded) for background work and the main looper until the condition holds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	public static void waitForScreen() throws InterruptedException {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
	}

	/** A login / register result reached the game (both listeners), and the work it started on the
	 * SDK's pool (the unread count, then the floating button) is done. */
	public static void waitForResult(int count) throws InterruptedException {
		waitFor(() -> results.size() >= count && logins.size() >= count && poolIdle());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** No task queued or running on the SDK's thread pool: none can post into a later test. A task
	 * a worker has just taken from the queue counts as neither for a moment, so the pool must stay
	 * so, with no task completed, for a short while. */
	public static boolean poolIdle() {
		try {
			Field f = ThreadPoolManager.class.getDeclaredField("service");
			f.setAccessible(true);
			ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(ThreadPoolManager.getInstance());
			long completed = pool.getCompletedTaskCount();
			if (pool.getActiveCount() != 0 || !pool.getQueue().isEmpty()) {
				return false;
			}
			Thread.sleep(20);
			return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && pool.getCompletedTaskCount() == completed;
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T view(View root, String id) {
		View v = root.findViewById(MResource.getIdentifier(root.getContext(), "id", id));
		assertNotNull(id, v);
		return (T) v;
	}

	public static <T extends View> T view(Activity a, String id) {
		return view(a.getWindow().getDecorView(), id);
	}

	public static String text(Activity a, String id) {
		return LoginScreens.<TextView>view(a, id).getText().toString();
	}

	public static void type(Activity a, String id, String text) {
		LoginScreens.<TextView>view(a, id).setText(text);
	}

	public static void click(View root, String id) {
		view(root, id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(Activity a, String id) {
		click(a.getWindow().getDecorView(), id);
	}

	/** The floating button's image when its window is shown, else null. */
	public static View floatButton() {
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			View v = root.findViewById(MResource.getIdentifier(root.getContext(), "id", "iv_float"));
			if (v != null) {
				return v;
			}
		}
		return null;
	}
}
