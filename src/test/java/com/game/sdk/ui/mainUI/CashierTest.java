/*
 * Checks the cashier screen that PayTestSupport sets up for player01 paying 6. It covers the
 * screen's labels, the fetch of the WeChat app id and the rule that paying needs a chosen method.
 * It also covers the four method rows: each sets checkpay and shows only its own tick. The
 * screen's menu opens the charge help page or customer service with the payment details. Leaving
 * by the back key or by the back label reports code 201 once to the failure listener.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.PayTestSupport.click;
import static com.game.sdk.ui.mainUI.PayTestSupport.next;
import static com.game.sdk.ui.mainUI.PayTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.ui.floatwindowUI.ChargeWebActivity;
import com.game.sdk.ui.floatwindowUI.CustomerServiceActivity;
import com.game.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {

	@Test
	public void cashierChoosesAMethodAndOffersHelpAndService() throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		assertEquals("player01", ((TextView) view(cashier, "tv_username")).getText().toString());
		assertEquals("6", ((TextView) view(cashier, "tv_money")).getText().toString());
		// the WeChat app id is fetched because none is cached
		PayTestSupport.await(() -> YXFAppService.wechat_key != null);
		assertTrue(YXFAppService.wechat_key.startsWith("wx"));

		click(cashier, "btn_goto_pay");
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

		String[][] rows = { { "alipy", "img_check_alipy", "alipay" }, { "wechat", "img_check_wechat", "nowpay" },
				{ "fan", "img_check_fan", "ptb" }, { "gamepay", "img_check_gamepay", "gamepay" } };
		for (String[] row : rows) {
			click(cashier, row[0]);
			assertEquals(row[2], cashier.checkpay);
			for (String[] other : rows) {
				// Comparing the arrays by identity picks out the clicked row; every other row's
				// tick must be INVISIBLE, not GONE.
				assertEquals(other == row ? View.VISIBLE : View.INVISIBLE, view(cashier, other[1]).getVisibility());
			}
		}

		click(cashier, "iv_ingame");
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(MResource.getIdentifier(cashier, "id", "lv_menu"));
		assertEquals(2, menu.getAdapter().getCount());
		// Position 1 opens the help page, and position 0 opens customer service with the money and
		// role of this payment.
		menu.performItemClick(null, 1, 1);
		Intent help = next(ChargeWebActivity.class);
		assertEquals("充值说明", help.getStringExtra("title"));
		menu.performItemClick(null, 0, 0);
		Intent service = next(CustomerServiceActivity.class);
		assertEquals("charge", service.getStringExtra("to"));
		assertEquals(6, service.getIntExtra("money", 0));
		assertEquals("role1", service.getStringExtra("roleid"));
		assertTrue(cashier.isFinishing());
	}

	@Test
	public void otherKeysLeaveTheCashierOpenAndBackKeyReports201() {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		// Each key gets a down event and then an up event; the cashier must stay open after volume
		// up and finish after back.
		for (int key : new int[] { KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_BACK }) {
			cashier.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			cashier.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			assertEquals(key == KeyEvent.KEYCODE_BACK, cashier.isFinishing());
		}
		// Only the back key reports, once, with code 201.
		assertEquals(1, pay.failed.size());
		assertEquals(201, pay.failed.get(0).code);
	}

	@Test
	public void backReportsError201() {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		click(cashier, "tv_back");
		assertEquals(1, pay.failed.size());
		assertEquals(201, pay.failed.get(0).code);
		assertEquals(6, pay.failed.get(0).money);
		assertTrue(cashier.isFinishing());
	}
}
