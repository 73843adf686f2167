/*
 * Tests the WeChat payment through NowPayActivity from the cashier that PayTestSupport opens. The
 * main test waits for the cashier to load the WeChat key, then picks wechat and checks the message
 * handed to BramelioPlugin. Its pre-sign part must carry the key and the amount, and its signature
 * must equal PayHandlers.nowpaySign of that part. The run ends as a cancel (code 2, 支付取消) at both
 * listeners with no success. The failure cases inject a server refusal or a lost network and
 * expect the same message at both listeners.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.PayTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bramelio.plugin.api.BramelioPlugin;
import com.game.sdk.YXFAppService;
import com.game.sdk.server.AccountServer;
import com.game.sdk.server.PayHandlers;
import com.game.sdk.util.Tip;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {

	@Test
	public void signedPreSignGoesToThePlugInAndCancelReachesTheGame() throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		// Without the key the wechat choice has nothing to put in the appId.
		PayTestSupport.await(() -> YXFAppService.wechat_key != null);
		click(cashier, "wechat");
		click(cashier, "btn_goto_pay");
		NowPayActivity nowpay = PayTestSupport.open(NowPayActivity.class);
		PayTestSupport.await(() -> !pay.results.isEmpty());

		String message = BramelioPlugin.lastPayMessage;
		// Everything before "&mhtSignature=" is the signed part; if the marker is absent, indexOf
		// gives -1 and substring throws.
		String presign = message.substring(0, message.indexOf("&mhtSignature="));
		assertTrue(presign.contains("appId=" + YXFAppService.wechat_key + "&"));
		// The 6 yuan from cashier() appears as 600.
		assertTrue(presign.contains("mhtOrderAmt=600&"));
		// The message must be exactly the signed part, its signature and the MD5 type, in this
		// order.
		assertEquals(presign + "&mhtSignature=" + PayHandlers.nowpaySign(presign) + "&mhtSignType=MD5", message);

		assertEquals(2, pay.results.get(0).getCode());
		assertEquals("支付取消", pay.results.get(0).getMsg());
		assertEquals(2, pay.failed.get(0).code);
		assertTrue(pay.paid.isEmpty());
		// The screen closes itself after reporting.
		assertTrue(nowpay.isFinishing());

		// the pay app coming back without a result counts as a cancel
		shadowOf(nowpay).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
		// The second report is appended at index 1, so both listeners get one more cancel.
		assertEquals(2, pay.results.get(1).getCode());
		assertEquals(2, pay.failed.get(1).code);
	}

	/** No network, or the server refusing to sign: the screen closes with a failure to both listeners. */
	@Test
	public void failureBeforeThePlugInReachesBothListeners() throws Exception {
		// The nowpayserver handler answers with a=0 and a message, and that message is expected
		// word for word at both listeners.
		failsBeforePlugIn("订单信息错误", () -> AccountServer.answer("nowpayserver",
				(r, s) -> new JSONObject().put("a", 0).put("b", "订单信息错误")));
		failsBeforePlugIn(Tip.NET_WORSE, () -> shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null));
	}

	private static void failsBeforePlugIn(String msg, Runnable fault) throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		PayTestSupport.await(() -> YXFAppService.wechat_key != null);
		click(cashier, "wechat");
		click(cashier, "btn_goto_pay");
		// The fault comes after the pay click, so the cashier worked normally and only
		// NowPayActivity, created next, meets it.
		fault.run();
		NowPayActivity nowpay = PayTestSupport.open(NowPayActivity.class);
		PayTestSupport.await(() -> !pay.results.isEmpty());
		assertEquals(msg, pay.failed.get(0).msg);
		assertEquals(msg, pay.results.get(0).getMsg());
		assertTrue(nowpay.isFinishing());
	}
}
