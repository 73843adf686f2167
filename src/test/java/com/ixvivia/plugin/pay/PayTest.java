/*
 * Drives ProxyPay.Pay as the game calls it, after launch, login and a role report, with a separate
 * Lua listener for pay events. Each pay waits for the game to start the cashier and checks the
 * order the order server received. The first pay, 6 yuan, is made with platform coins through
 * PtbActivity; the second is backed out at the cashier; the third meets closed payment. Lua gets
 * one event per pay as type/code: 4/402 after the coin payment, and 4/403 for the cancel and for
 * the closed payment.
 */
package com.ixvivia.plugin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belsanex.cn.ganga.server.OrderServer;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.mainUI.ChargeActivity;
import com.game.sdk.ui.mainUI.PtbActivity;
import com.game.sdk.util.MResource;
import com.ixvivia.plugin.GameStart;
import com.vigor.main.main;

import java.util.Arrays;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Test
	public void payCreatesTheOrderOpensTheCashierAndReportsToLua() throws Exception {
		main game = GameStart.launch().get();
		GameStart.login(game, GameStart.userListener(), "player01", "pass0001");
		GameStart.submit("1", "5");
		int lua = Cocos2dxLuaJavaBridge.registerLuaFunction();
		ProxyPay.SetLuaListener(lua);
		// The balance shows 100 on refresh and 40 remains after the 6-yuan payment, so that
		// payment costs 60.
		AccountServer.credit("player01", 100, 0);

		ChargeActivity cashier = pay(game, "S001", "6");
		// The price reaches the order server multiplied by 100: "6" gives 600 and "2.10" gives
		// 210.
		assertEquals(600, OrderServer.lastOrder.price);
		assertEquals("宝石", OrderServer.lastOrder.productName);
		Intent opened = cashier.getIntent();
		assertEquals(6, opened.getIntExtra("money", 0));
		assertEquals("r1", opened.getStringExtra("roleid"));
		// attach carries the order id from the order server, tying the cashier to that order.
		assertEquals(OrderServer.lastOrder.orderId, opened.getStringExtra("attach"));

		click(cashier, "fan");
		click(cashier, "btn_goto_pay");
		PtbActivity coins = Robolectric.buildActivity(PtbActivity.class,
				shadowOf(cashier).getNextStartedActivity()).setup().get();
		click(coins, "tv_refresh");
		TextView rest = (TextView) coins.findViewById(MResource.getIdentifier(coins, "id", "tv_ttb_rest"));
		// The refresh answer arrives on another thread; pay only once the balance reads 100.
		GameStart.waitFor(() -> "100".equals(rest.getText().toString()));
		click(coins, "tv_pay");
		GameStart.waitFor(() -> Cocos2dxLuaJavaBridge.getReceived(lua).size() == 1);
		assertEquals(40, AccountServer.state().account("player01").ptb);
		assertEquals(Arrays.asList("4/402"), GameStart.events(lua));

		click(pay(game, "S002", "2.10"), "tv_back"); // cancelled at the cashier
		assertEquals(210, OrderServer.lastOrder.price);
		assertEquals(Arrays.asList("4/402", "4/403"), GameStart.events(lua));

		// Status 2 makes the next order fail; Pay still returns true, and the game reports 4/403
		// without starting any screen.
		OrderServer.nextStatus = 2; // payment closed: no order, no cashier
		assertTrue(ProxyPay.Pay(info("S003", "6")));
		GameStart.waitFor(() -> Cocos2dxLuaJavaBridge.getReceived(lua).size() == 3);
		assertEquals(Arrays.asList("4/402", "4/403", "4/403"), GameStart.events(lua));
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	private static ChargeActivity pay(main game, String serial, String price) throws Exception {
		assertTrue(ProxyPay.Pay(info(serial, price)));
		// peek leaves the intent queued, so getNextStartedActivity below still returns it.
		GameStart.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
		// OrderSerial reaches the order server as callBackInfo.
		assertEquals(serial, OrderServer.lastOrder.callBackInfo);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
	}

	/**
	 * The price is passed as text, in yuan, as the game's Lua passes it.
	 */
	private static HashMap<String, String> info(String serial, String price) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("ProductPrice", price);
		info.put("OrderSerial", serial);
		info.put("ProductName", "宝石");
		return info;
	}

	private static void click(Activity screen, String id) {
		screen.findViewById(MResource.getIdentifier(screen, "id", id)).performClick();
		GameStart.idle();
	}
}
