/*
 * Logs player04 in on the login screen and drives the floating button with touch events. The
 * button must appear untucked, tuck against the edge after six idle seconds, and hide when dropped
 * on the launcher target. A drag must open nothing, while a tap opens the user centre and the
 * button goes away.
 */
package com.game.sdk.ui.floatView;

import static com.game.sdk.ui.mainUI.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.game.sdk.ui.mainUI.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {

	private static void touch(View v, int action, float x, float y) {
		// Down and event times are both the current uptime, so each event stands alone.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		// Idling runs anything the touch handler posted before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** player04 logs in on the login screen, which shows the floating button. */
	private static LoginActivity login() throws Exception {
		LoginActivity a = showLogin();
		type(a, "et_username", "player04");
		type(a, "et_pwd", "pass0004");
		click(a, "btn_login");
		waitForResult(1);
		return a;
	}

	@Test
	public void shownAfterLoginTucksWhenIdleAndHidesOnTheLauncher() throws Exception {
		LoginActivity a = login();
		View button = floatButton();
		assertNotNull(button);
		assertEquals(View.VISIBLE, button.getVisibility());
		// Right after login the button has no animation, so it is not yet tucked.
		assertNull(button.getAnimation());

		// Advancing the main looper's clock six seconds lets the idle tuck run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNotNull("tucked against the edge", button.getAnimation());

		touch(button, MotionEvent.ACTION_DOWN, 1, 1);
		touch(button, MotionEvent.ACTION_MOVE, 41, 41); // the launcher shows while dragging
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		// The drop point is the middle of the screen width and half the launcher's height above
		// the bottom, plus one pixel; on a 480-pixel-wide screen x is 241.
		float x = dm.widthPixels / 2f + 1, y = dm.heightPixels - RocketLauncher.height / 2f + 1;
		touch(button, MotionEvent.ACTION_MOVE, x, y);
		touch(button, MotionEvent.ACTION_UP, x, y);
		// Dropping on the launcher hides the button and shows a toast.
		assertNull("hidden", floatButton());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDragOpensNothingATapOpensTheUserCentre() throws Exception {
		login();
		View button = floatButton();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			long t = SystemClock.uptimeMillis();
			// The down event is at x 5, the move and up at x 200.
			MotionEvent e = MotionEvent.obtain(t, t, action, action == MotionEvent.ACTION_DOWN ? 5 : 200, 300, 0);
			e.setLocation(5, 5); // the button follows the finger, which stays on it
			button.dispatchTouchEvent(e);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The button staying present shows the 195-pixel drag did not count as a tap.
		assertNotNull("a drag opens nothing", floatButton());
		touch(button, MotionEvent.ACTION_DOWN, 5, 5);
		touch(button, MotionEvent.ACTION_UP, 5, 5);
		// A down and up at the same point is a tap, and the button goes when the user centre
		// opens.
		assertNull("a tap opens the user centre", floatButton());
	}
}
