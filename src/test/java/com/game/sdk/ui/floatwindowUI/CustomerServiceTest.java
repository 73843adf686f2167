/*
 * Checks where each contact on CustomerServiceActivity leads and where it returns. The to extra
 * picks the way back: float goes to FloatActivity, and charge goes to ChargeActivity with the
 * caller's order extras passed on.
 */
package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.ui.mainUI.ChargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
	@Test
	public void contactsFromTheMenu() throws Exception {
		LoggedIn.as("player01");
		CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class,
				new Intent().putExtra("to", "float")).setup().get();
		a.findViewById(id("kefu_qq_ll")).performClick();
		// QQ contact opens an mqqwpa URI.
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(id("kefu_phone")).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		// Phone opens the dialer with the number, not a direct call.
		assertEquals(Intent.ACTION_DIAL + " tel:400-000-0001", dial.getAction() + " " + dial.getDataString());
		a.findViewById(id("kefu_net_ll")).performClick();
		assertEquals("http://127.0.0.1:18080/kefu", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(id("kefu_wechat_ll")).performClick();
		// The WeChat entry copies the account name to the clipboard instead of starting an
		// activity.
		assertEquals("yxf_service", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		a.findViewById(id("title_cancel")).performClick();
		assertEquals(FloatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backToTheCashierWithItsExtras() throws Exception {
		LoggedIn.as("player01");
		Intent from = new Intent().putExtra("to", "charge").putExtra("roleid", "r1").putExtra("serverid", "s1")
				.putExtra("money", 6).putExtra("productname", "60钻石").putExtra("productdesc", "钻石")
				.putExtra("fcallbackurl", "http://127.0.0.1:18081/cb").putExtra("attach", "a1");
		// Pass 0 leaves by the title's cancel and pass 1 by the back key; both must reach the
		// cashier.
		for (int i = 0; i < 2; i++) {
			CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class, from).setup().get();
			if (i == 0) {
				a.findViewById(id("title_cancel")).performClick();
			} else {
				a.onBackPressed();
			}
			Intent back = shadowOf(a).getNextStartedActivity();
			assertEquals(ChargeActivity.class.getName(), back.getComponent().getClassName());
			for (String k : new String[] {"roleid", "serverid", "productname", "productdesc", "fcallbackurl", "attach"}) {
				// The key is the message so a failure names the extra that was lost.
				assertEquals(k, from.getStringExtra(k), back.getStringExtra(k));
			}
			// money is an int extra, so it is read apart from the string extras.
			assertEquals(6, back.getIntExtra("money", 0));
		}
	}
}
