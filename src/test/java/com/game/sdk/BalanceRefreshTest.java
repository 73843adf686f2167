/*
 * Starts YXFAppService with the login_success extra and requires that both balances for the
 * logged-in user are then read from the local AccountServer into the service's static ttb and yxb
 * fields. The credit of 120 and 45 is placed on the server before the service starts.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.game.sdk.domain.UserInfo;
import com.game.sdk.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalanceRefreshTest {

	@Test
	public void loginSuccessFetchesBothBalances() throws Exception {
		AccountServer.start();
		// Reset after start clears orders, credits and accounts that earlier tests in the same JVM
		// may have left on the shared server.
		AccountServer.reset();
		AccountServer.credit("player03", 120, 45);
		YXFAppService.appid = "1001";
		YXFAppService.gameid = "2001";
		YXFAppService.userinfo = new UserInfo();
		YXFAppService.userinfo.username = "player03";
		YXFAppService.ttb = 0;
		// Both balances start at zero so the polling loop below can tell when a fetch has arrived.
		YXFAppService.yxb = 0;

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YXFAppService.class);
		intent.putExtra("login_success", "login_success");
		Robolectric.buildService(YXFAppService.class, intent).create().startCommand(0, 1);
		// Polls at most 100 times 50 ms, about 5 seconds, and stops once yxb changes; ttb is then
		// asserted as well.
		for (int i = 0; i < 100 && YXFAppService.yxb == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(120, YXFAppService.ttb);
		assertEquals(45, YXFAppService.yxb);
	}
}
