/*
 * Launches the game before any login, logs player01 in with notices and balances on the server,
 * and checks the floating button's badge. It then opens the float menu and requires the account,
 * balances and notice count there, and that each entry starts its activity. The forum entry's URL
 * must start with the service's bbs_url and be loaded in its web view. Cancelling the menu brings
 * the button back.
 */
package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.text;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static com.game.sdk.ui.mainUI.LoginScreens.floatButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.server.AccountServer;
import com.game.sdk.util.MResource;
import com.ixvivia.plugin.GameStart;
import com.vigor.main.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {
	@Test
	public void badgeAfterLoginThenMenuShowsAccountAndOpensEachScreen() throws Exception {
		// Launching before login shows that logging in later still brings up the button.
		main game = GameStart.launch().get(); // resumed before any login
		int lua = GameStart.userListener();
		// The notices added here give the badge count of 12.
		NoticeTest.addNotices();
		AccountServer.credit("player01", 30, 5);
		GameStart.login(game, lua, "player01", "pass0001");
		assertTrue(GameStart.floatShown(game));
		View badge = floatButton().getRootView();
		assertEquals(View.VISIBLE, badge.findViewById(id("infor_ll")).getVisibility());
		assertEquals("12", ((TextView) badge.findViewById(id("infor_count"))).getText().toString());
		// One FloatActivity is set up, and the wait below lets the balances reach the credited 30
		// and 5 before the menu is opened.
		Robolectric.buildActivity(FloatActivity.class).setup();
		waitFor(() -> YXFAppService.ttb == 30 && YXFAppService.yxb == 5);
		floatButton().performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking the button removes it while the menu opens.
		assertNull(floatButton());
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		FloatActivity a = Robolectric.buildActivity(FloatActivity.class, opened).setup().get();
		assertEquals("player01", text(a, "user_center"));
		// Balances and count are joined into one string so one assertion covers all three.
		assertEquals("30 5 12", text(a, "ttb_balance") + " " + text(a, "yxb_balance") + " " + text(a, "infor_count"));
		assertEquals(View.VISIBLE, a.findViewById(id("infor_ll")).getVisibility());
		// No icon is set for player01, so the avatar shows the default drawable.
		assertEquals(MResource.getIdentifier(a, "drawable", "yxf_touxiang_default"),
				shadowOf(((ImageView) a.findViewById(id("circle_img"))).getDrawable()).getCreatedFromResId());

		// Each pair is the entry's view id and the simple name of the activity it must start in
		// FloatActivity's package.
		String[][] entries = {{"user_center", "UserCenterActivity"}, {"gift", "GiftActivity"},
				{"charge", "ChooseChargeActivity"}, {"notice", "NoticeActivity"}, {"share", "ShareActivity"},
				{"customer_service", "CustomerServiceActivity"}, {"forum", "ForumActivity"}};
		for (String[] e : entries) {
			a.findViewById(id(e[0])).performClick();
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(FloatActivity.class.getPackage().getName() + "." + e[1], started.getComponent().getClassName());
			if (e[1].equals("ForumActivity")) {
				// The URL is the failure message so a mismatch shows what was started.
				assertTrue(started.getStringExtra("url"), started.getStringExtra("url").startsWith(YXFAppService.bbs_url));
				ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, started).setup().get();
				assertEquals("论坛", text(forum, "web_title"));
				assertEquals(started.getStringExtra("url"), shadowOf((android.webkit.WebView) forum.findViewById(id("web_view"))).getLastLoadedUrl());
			}
		}
		a.findViewById(id("float_cancel")).performClick();
		assertEquals(View.VISIBLE, floatButton().getVisibility());
		// Cancel both closes the menu and makes the button visible again.
		assertTrue(a.isFinishing());
	}
}
