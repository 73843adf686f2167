package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.text;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.server.AccountServer;
import com.game.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {
	@Test
	public void menuShowsAccountAndOpensEachScreen() throws Exception {
		LoggedIn.as("player01");
		AccountServer.credit("player01", 30, 5);
		YXFSDKManager.redNoticesCount = 2;
		Robolectric.buildActivity(FloatActivity.class).setup();
		waitFor(() -> YXFAppService.ttb == 30 && YXFAppService.yxb == 5);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		YXFSDKManager.getInstance(host).showFloatView();
		floatButton(host).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(floatButton(host));
		Intent opened = shadowOf(host).getNextStartedActivity();
		FloatActivity a = Robolectric.buildActivity(FloatActivity.class, opened).setup().get();
		assertEquals("player01", text(a, "user_center"));
		assertEquals("30 5 2", text(a, "ttb_balance") + " " + text(a, "yxb_balance") + " " + text(a, "infor_count"));
		assertEquals(View.VISIBLE, a.findViewById(id("infor_ll")).getVisibility());
		assertEquals(MResource.getIdentifier(a, "drawable", "yxf_touxiang_default"),
				shadowOf(((ImageView) a.findViewById(id("circle_img"))).getDrawable()).getCreatedFromResId());

		String[][] entries = {{"user_center", "UserCenterActivity"}, {"gift", "GiftActivity"},
				{"charge", "ChooseChargeActivity"}, {"notice", "NoticeActivity"}, {"share", "ShareActivity"},
				{"customer_service", "CustomerServiceActivity"}, {"forum", "ForumActivity"}};
		for (String[] e : entries) {
			a.findViewById(id(e[0])).performClick();
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(FloatActivity.class.getPackage().getName() + "." + e[1], started.getComponent().getClassName());
			if (e[1].equals("ForumActivity")) {
				assertTrue(started.getStringExtra("url"), started.getStringExtra("url").startsWith(YXFAppService.bbs_url));
				ForumActivity forum = Robolectric.buildActivity(ForumActivity.class, started).setup().get();
				assertEquals("论坛", text(forum, "web_title"));
				assertEquals(started.getStringExtra("url"), shadowOf((android.webkit.WebView) forum.findViewById(id("web_view"))).getLastLoadedUrl());
			}
		}
		a.findViewById(id("float_cancel")).performClick();
		assertEquals(View.VISIBLE, floatButton(host).getVisibility());
		assertTrue(a.isFinishing());
	}

	/** The floating button among the windows, or null. */
	public static View floatButton(Activity host) {
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews()) {
			if (v.findViewById(id("iv_float")) != null) {
				return v.findViewById(id("iv_float"));
			}
		}
		return null;
	}
}
