/*
 * Covers paying from the two coin balances, platform coins and game coins, through one shared
 * scenario. Too little balance sends the player to that currency's top-up page. A refresh after a
 * server credit shows the new balance, but a second refresh soon after is refused. Paying deducts
 * the coins, reports success to both listeners and starts the SDK service that refreshes the
 * cached balance. A third test has the server refuse a payment whose coins were removed after the
 * balance was shown, and checks that the refusal reaches both listeners.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.PayTestSupport.await;
import static com.game.sdk.ui.mainUI.PayTestSupport.click;
import static com.game.sdk.ui.mainUI.PayTestSupport.next;
import static com.game.sdk.ui.mainUI.PayTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.floatwindowUI.ChargeWebActivity;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoinPayTest {

	@Test
	public void platformCoins() throws Exception {
		// Platform coins: the fan row, credits go to ptb, and the cached balance is
		// YXFAppService.ttb.
		coins(PtbActivity.class, "fan", "通用Fan团充值", "https://www.gamepay.example/apppay/pay2.php", 100, 0,
				() -> YXFAppService.ttb, () -> AccountServer.state().account("player01").ptb, "通用饭团支付成功,谢谢您的支持");
	}

	@Test
	public void gameCoins() throws Exception {
		// Game coins: the gamepay row, credits go to yxb, and the cached balance is
		// YXFAppService.yxb.
		coins(GameCurrencyActivity.class, "gamepay", "专属Fan团充值", "https://api.sdk-host.example/apppay/zypay.php", 0, 100,
				() -> YXFAppService.yxb, () -> AccountServer.state().account("player01").yxb, "专用饭团支付成功,谢谢您的支持");
	}

	/** The server refuses the payment (the coins were spent elsewhere since the refresh): both listeners
	 * get the refusal. */
	@Test
	public void refusedPlatformCoinPaymentReachesTheListeners() throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		click(cashier, "fan");
		click(cashier, "btn_goto_pay");
		// The credit is made before the screen opens so the refresh shows 100; it is then taken
		// back so the server refuses the payment.
		AccountServer.credit("player01", 100, 0);
		PtbActivity coin = PayTestSupport.open(PtbActivity.class);
		TextView rest = (TextView) view(coin, "tv_ttb_rest");
		click(coin, "tv_refresh");
		await(() -> "100".equals(rest.getText().toString()));
		AccountServer.credit("player01", -100, 0);
		click(coin, "tv_pay");
		await(() -> !pay.results.isEmpty());
		assertEquals("余额不足，请充值", pay.failed.get(0).msg);
		// The refusal reaches the SDK listener as code -1.
		assertEquals(-1, pay.results.get(0).getCode());
		assertTrue(pay.paid.isEmpty());
	}

	/** Short balance opens the top-up page; after a credit, refresh shows it (not twice within 3 s) and
	 * paying 6 yuan = 60 coins deducts them, reports success and refreshes the balance. */
	private void coins(Class<? extends Activity> screen, String row, String title, String topUp, int ptb, int yxb, IntSupplier shown,
			IntSupplier onServer, String done) throws Exception {
		PayTestSupport pay = new PayTestSupport();
		ChargeActivity cashier = pay.cashier();
		click(cashier, row);
		click(cashier, "btn_goto_pay");
		Intent intent = next(screen);
		Activity coin = Robolectric.buildActivity(screen, intent).setup().get();
		// The balance starts at 0, so paying is refused at once with a toast, the top-up page
		// opens and the coin screen finishes.
		click(coin, "tv_pay");
		assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
		Intent web = next(ChargeWebActivity.class);
		assertEquals(title, web.getStringExtra("title"));
		assertEquals(YXFSDKManager.getInstance(coin).url(topUp), web.getStringExtra("url"));
		assertTrue(coin.isFinishing());

		AccountServer.credit("player01", ptb, yxb);
		// The same intent rebuilds the screen, which shows 0 until it is refreshed, even though
		// the server has been credited.
		coin = Robolectric.buildActivity(screen, intent).setup().get();
		TextView rest = (TextView) view(coin, "tv_ttb_rest");
		assertEquals("0", rest.getText().toString());
		click(coin, "tv_refresh");
		await(() -> "100".equals(rest.getText().toString()));
		// A second credit that the too-quick refresh must not show: the label has to stay at 100
		// even after waiting.
		AccountServer.credit("player01", ptb, yxb);
		click(coin, "tv_refresh");
		assertEquals("您点击频率太快，请休息几秒钟", ShadowToast.getTextOfLatestToast());
		// A short wait and a looper run let any reply from the refused refresh arrive, if one had
		// been sent.
		Thread.sleep(300);
		PayTestSupport.idle();
		assertEquals("100", rest.getText().toString());

		click(coin, "tv_pay");
		await(() -> !pay.paid.isEmpty());
		assertEquals(6, pay.paid.get(0).money);
		assertEquals(1, pay.results.get(0).getCode());
		// Two credits of 100 gave 200 on the server; 6 yuan at 10 coins each takes 60, which
		// leaves 140.
		assertEquals(140, onServer.getAsInt());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(done, ((TextView) dialog.findViewById(PayTestSupport.id(coin, "tv_qq"))).getText().toString());
		// Paying starts YXFAppService with the login_success extra; running that service by hand
		// refreshes the cached balance to 140.
		Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("login_success", refresh.getStringExtra("login_success"));
		Robolectric.buildService(YXFAppService.class, refresh).create().startCommand(0, 1);
		await(() -> shown.getAsInt() == 140);
		// The success dialog's confirm button finishes the coin screen.
		dialog.findViewById(PayTestSupport.id(coin, "btn_sure")).performClick();
		assertTrue(coin.isFinishing());
	}
}
