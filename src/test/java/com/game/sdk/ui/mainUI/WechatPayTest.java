package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.PayTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bramelio.plugin.api.BramelioPlugin;
import com.game.sdk.YXFAppService;
import com.game.sdk.server.PayHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {

	@Test
	public void signedPreSignGoesToThePlugInAndCancelReachesTheGame() throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		PayTestSupport.await(() -> YXFAppService.wechat_key != null);
		click(cashier, "wechat");
		click(cashier, "btn_goto_pay");
		NowPayActivity nowpay = PayTestSupport.open(NowPayActivity.class);
		PayTestSupport.await(() -> !pay.results.isEmpty());

		String message = BramelioPlugin.lastPayMessage;
		String presign = message.substring(0, message.indexOf("&mhtSignature="));
		assertTrue(presign.contains("appId=" + YXFAppService.wechat_key + "&"));
		assertTrue(presign.contains("mhtOrderAmt=600&"));
		assertEquals(presign + "&mhtSignature=" + PayHandlers.nowpaySign(presign) + "&mhtSignType=MD5", message);

		assertEquals(2, pay.results.get(0).getCode());
		assertEquals("支付取消", pay.results.get(0).getMsg());
		assertEquals(2, pay.failed.get(0).code);
		assertTrue(pay.paid.isEmpty());
		assertTrue(nowpay.isFinishing());
	}
}
