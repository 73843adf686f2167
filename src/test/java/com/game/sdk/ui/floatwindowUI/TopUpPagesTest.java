/*
 * Walks the top-up chooser. Each of its two rows starts the charge web screen with that row's
 * title, and the screen loads the row's address after passing it through the SDK's url method. The
 * web screen's back button closes it. The chooser's cancel button starts the float menu and
 * finishes the chooser. The test sets up no login or account server.
 */
package com.game.sdk.ui.floatwindowUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopUpPagesTest {

	@Test
	public void topUpRowsOpenTheWebPageWithTitleAndUrlAndCancelGoesBackToTheMenu() {
		ChooseChargeActivity choose = Robolectric.buildActivity(ChooseChargeActivity.class).setup().get();
		// Each row holds the view id to click, the expected title and the raw address that is
		// given to url.
		String[][] rows = { { "fan", "通用饭团充值", "https://api.gamepay.example/apppay/pay2.php" },
				{ "gamepay_type", "专属Fan团充值", "https://api.gamepay.example/apppay/zypay.php" } };
		for (String[] row : rows) {
			choose.findViewById(MResource.getIdentifier(choose, "id", row[0])).performClick();
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(ChargeWebActivity.class.getName(), intent.getComponent().getClassName());
			ChargeWebActivity web = Robolectric.buildActivity(ChargeWebActivity.class, intent).setup().get();
			// The expected address is built with the same url method, so the test does not depend
			// on how the SDK rewrites it.
			String url = YXFSDKManager.getInstance(choose).url(row[2]);
			assertEquals(row[1], ((TextView) web.findViewById(MResource.getIdentifier(web, "id", "web_title"))).getText());
			WebView page = (WebView) web.findViewById(MResource.getIdentifier(web, "id", "web_view"));
			assertEquals(url, shadowOf(page).getLastLoadedUrl());
			web.findViewById(MResource.getIdentifier(web, "id", "web_back")).performClick();
			// Back finishes only the web screen, which leaves the chooser in place for the next
			// row.
			assertTrue(web.isFinishing());
		}
		choose.findViewById(MResource.getIdentifier(choose, "id", "title_cancel")).performClick();
		assertEquals(FloatActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(choose.isFinishing());
	}
}
