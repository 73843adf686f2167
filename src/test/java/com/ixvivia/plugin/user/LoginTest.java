/*
 * The test logs a user in through GameStart against the local AccountServer. It then checks the
 * Lua user listener's event strings and the JSON sent with "2/200". A login error raised by the
 * login screen's static listener must then add "2/201".
 */
package com.ixvivia.plugin.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.mainUI.LoginActivity;
import com.ixvivia.plugin.GameStart;
import com.vigor.main.main;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Test
	public void loginReachesLuaWithTheUserAndAFailedOneWith201() throws Exception {
		main game = GameStart.launch().get();
		int lua = GameStart.userListener();

		GameStart.login(game, lua, "player01", "pass0001");
		assertEquals(Arrays.asList("1/100", "2/200"), GameStart.events(lua));
		JSONObject ok = new JSONObject(Cocos2dxLuaJavaBridge.getReceived(lua).get(1));
		// param1 must be the userid the account server holds for "player01". param2 is only
		// required to be non-empty.
		assertEquals(AccountServer.state().account("player01").userid, ok.getString("param1"));
		assertFalse(ok.getString("param2").isEmpty());
		assertEquals("1001", ok.getString("param3"));
		assertEquals("2001", ok.getString("param4"));

		// the login screen reports a refused login to the listener the channel was given
		ProxyUser.Login();
		// Only the appended "2/201" is checked, not the error text or code passed here.
		LoginActivity.loginListener.loginError(new LoginErrorMsg(0, "用户名或密码错误"));
		// The failure event is delivered through the looper, so idle() is needed before
		// events(lua) sees it.
		GameStart.idle();
		assertEquals(Arrays.asList("1/100", "2/200", "2/201"), GameStart.events(lua));
	}
}
