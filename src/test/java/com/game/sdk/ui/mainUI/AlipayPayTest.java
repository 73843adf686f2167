/*
 * Follows an Alipay payment that starts at the cashier. The Alipay screen fetches merchant data,
 * places an order with the account server and hands the signed order string to PayTask. PayTask's
 * answer reaches both the pay listener and the SDK listener, and then the screen closes. The test
 * checks the signature over the order string with the server's public key. When either call before
 * Alipay fails, its error text reaches both listeners instead.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.PayTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.game.sdk.server.AccountServer;
import com.game.sdk.server.AccountState;
import com.game.sdk.server.PayHandlers;
import com.game.sdk.util.Tip;

import java.net.URLDecoder;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayPayTest {

	@Test
	public void signedOrderIsAcceptedAndTheUnpaidAnswerReachesBothListeners() throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		click(cashier, "alipy");
		click(cashier, "btn_goto_pay");
		AlipayActivity alipay = PayTestSupport.open(AlipayActivity.class);
		PayTestSupport.await(() -> !pay.results.isEmpty());

		// the order info carries the merchant data and an RSA sign the server's public key accepts
		String info = PayTask.lastOrderInfo;
		// The sign is the last field: everything before &sign=" is the signed content, and the
		// sign value runs from just after those seven characters to the next quote.
		int at = info.indexOf("&sign=\"");
		String content = info.substring(0, at);
		assertTrue(content.startsWith("partner=\"2088000000000001\"&out_trade_no=\""));
		assertTrue(content.contains("&total_fee=\"6\"") && content.contains("&subject=\"宝石\""));
		Signature check = Signature.getInstance("SHA1WithRSA");
		check.initVerify(PayHandlers.alipayPublicKey());
		check.update(content.getBytes("UTF-8"));
		String sign = info.substring(at + 7, info.indexOf('"', at + 7));
		// The sign is Base64 that has also been URL-encoded, so it is URL-decoded before Base64
		// decoding.
		assertTrue(check.verify(Base64.getDecoder().decode(URLDecoder.decode(sign, "UTF-8"))));
		// the server recorded the order, unpaid
		AccountState.Order order = AccountServer.state().orders.get(0);
		assertEquals("player01", order.username);
		assertEquals("0", order.status);
		assertTrue(info.contains("out_trade_no=\"" + order.orderid + "\""));

		// The answer code 6001 from PayTask reaches the failure listener with the order's money of
		// 6, and it reaches the SDK listener with the same code.
		assertEquals(1, pay.failed.size());
		assertEquals(6001, pay.failed.get(0).code);
		assertEquals(6, pay.failed.get(0).money);
		assertEquals(6001, pay.results.get(0).getCode());
		assertTrue(pay.paid.isEmpty());
		assertTrue(alipay.isFinishing());
	}

	/** The merchant data refused (session gone) or the order call failing closes the screen with a
	 * failure to both listeners. */
	@Test
	public void failureBeforeAlipayReachesBothListeners() throws Exception {
		// A code-0 reply to the merchant-data call; its message is passed on as the failure text.
		failsBeforeAlipay("getAlipayInfo", (r, s) -> AccountState.reply(0, "登录已失效，请重新登录"), "登录已失效，请重新登录");
		// An exception thrown in the handler makes the order call fail, and that failure is
		// reported with the network tip.
		failsBeforeAlipay("goAlipay", (r, s) -> {
			throw new IllegalStateException("down");
		}, Tip.NET_WORSE);
	}

	private static void failsBeforeAlipay(String call, AccountServer.Handler answer, String msg) throws Exception {
		PayTestSupport pay = new PayTestSupport();
		AccountServer.answer(call, answer);
		ChargeActivity cashier = pay.cashier();
		click(cashier, "alipy");
		click(cashier, "btn_goto_pay");
		AlipayActivity alipay = PayTestSupport.open(AlipayActivity.class);
		PayTestSupport.await(() -> !pay.results.isEmpty());
		assertEquals(msg, pay.failed.get(0).msg);
		assertEquals(6, pay.failed.get(0).money);
		assertEquals(msg, pay.results.get(0).getMsg());
		assertTrue(alipay.isFinishing());
	}
}
