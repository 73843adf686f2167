/*
 * Builds each pager screen, recreates it through Robolectric, then finds each page's fragment by
 * the tag FragmentPagerAdapter gives it and requires that page's own views. The gift screen is
 * also expected to show its counts and reload its two gifts after recreation.
 */
package com.game.sdk.fragment;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.ui.floatwindowUI.GiftActivity;
import com.game.sdk.ui.floatwindowUI.LoggedIn;
import com.game.sdk.ui.floatwindowUI.UserCenterActivity;
import com.game.sdk.ui.mainUI.LoginScreens;
import com.game.sdk.ui.mainUI.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A screen of pages the system recreates (e.g. restored after its process was ended) shows each
 * page as it was. */
@RunWith(RobolectricTestRunner.class)
public class RecreateTest {
	/**
	 * The tag has the form android:switcher:<pager id>:<position>; a missing fragment makes
	 * getView fail with a NullPointerException.
	 */
	private static View page(FragmentActivity a, String pager, int position) {
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + id(pager) + ":" + position).getView();
	}

	@Test
	public void userCenterAndGifts() throws Exception {
		LoggedIn.as("player01");
		UserCenterActivity u = Robolectric.buildActivity(UserCenterActivity.class,
				new Intent().putExtra("page", 1)).setup().recreate().get();
		// Page 1 must hold the charge list and page 2 the consume list, so restored pages keep
		// their places.
		assertNotNull(page(u, "viewpager", 1).findViewById(id("charge_list")));
		assertNotNull(page(u, "viewpager", 2).findViewById(id("consume_list")));

		ActivityController<GiftActivity> c = Robolectric.buildActivity(GiftActivity.class).setup();
		// The recreate waits until both gifts have loaded, so state exists to be restored.
		waitFor(() -> c.get().giftInfos.size() == 2);
		GiftActivity g = c.recreate().get();
		// After recreation the gift page shows 2 and the log page 0 in their num views.
		assertEquals("2", ((TextView) page(g, "viewPager", 0).findViewById(id("num"))).getText().toString());
		assertEquals("0", ((TextView) page(g, "viewPager", 1).findViewById(id("num"))).getText().toString());
		// The recreated screen still loads its own two gifts.
		waitFor(() -> g.giftInfos.size() == 2);
	}

	@Test
	public void register() throws Exception {
		LoginScreens.click(LoginScreens.open(), "ll_telregister_back");
		// The click on the login screen started an activity; its intent is reused so the register
		// screen gets the same extras.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, i).setup().recreate().get();
		assertNotNull(page(r, "viewpager", 0).findViewById(id("et_code")));
		// Page 0 has the code field and page 1 does not, so the two pages were not swapped on
		// restore.
		assertNull(page(r, "viewpager", 1).findViewById(id("et_code")));
	}
}
