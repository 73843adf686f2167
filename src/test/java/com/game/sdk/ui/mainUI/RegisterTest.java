/*
 * Drives the three pages of the register screen, opened from the login screen, and checks that a
 * registration also logs the game in. page finds a pager page by the tag FragmentPagerAdapter
 * gives its fragments. The first test starts the whole game with a Lua listener and registers by
 * phone. It then logs in through the channel with the new password, so Lua sees the init event and
 * two logins. The other tests register by username, after a taken name is refused, and by one tap
 * with the name the page generates.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.domain.RegisterResult;
import com.game.sdk.server.AccountServer;
import com.game.sdk.util.MResource;
import com.ixvivia.plugin.GameStart;
import com.ixvivia.plugin.user.ProxyUser;
import com.vigor.main.main;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/** The register screen's page (0 phone, 1 username, 2 one-tap) as the pager shows it. */
	private static View page(LoginActivity login, int position) throws Exception {
		click(login, "ll_telregister_back");
		RegisterActivity r = next(RegisterActivity.class);
		int pager = MResource.getIdentifier(r, "id", "viewpager");
		// The tag is "android:switcher:", the pager id and the position; getView needs that page
		// to be created already.
		return r.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
	}

	private static void type(View page, String id, String text) {
		LoginScreens.<TextView>view(page, id).setText(text);
	}

	/** The game got the register result and is logged in with that account. */
	private static void registered(String username) throws Exception {
		// Only one result is allowed here, so a refused attempt earlier must not have reported
		// one.
		waitForResult(1);
		RegisterResult r = (RegisterResult) results.get(0);
		assertEquals(1, r.getCode());
		assertEquals(username, r.getUsername());
		assertEquals(username, logins.get(0).username);
		assertTrue(YXFAppService.isLogin);
		assertEquals(username, YXFAppService.userinfo.username);
	}

	@Test
	public void byPhoneWithCodeFromTheGameThenItsPasswordLogin() throws Exception {
		main game = GameStart.launch().get();
		int lua = GameStart.userListener();
		ProxyUser.Login();
		View p = page(next(LoginActivity.class), 0);
		type(p, "et_username", "13900000021");
		click(p, "btn_send_code");
		// The code can be read from the server only once the send request is answered, which the
		// page's sessionId text shows.
		waitFor(() -> !LoginScreens.<TextView>view(p, "sessionId").getText().toString().isEmpty());
		type(p, "et_code", AccountServer.lastCode("13900000021"));
		type(p, "et_pwd", "pass2121");
		click(p, "btn_game_in");
		// Two events: the init 1/100 that the listener gets on registering and the 2/200 of this
		// registration.
		waitFor(() -> Cocos2dxLuaJavaBridge.getReceived(lua).size() == 2);
		assertEquals("13900000021", YXFAppService.userinfo.username);
		// the account is the phone's only one: its password login needs no choice of account
		GameStart.login(game, lua, "13900000021", "pass2121");
		assertEquals(Arrays.asList("1/100", "2/200", "2/200"), GameStart.events(lua));
	}

	@Test
	public void byUsername() throws Exception {
		View p = page(showLogin(), 1);
		type(p, "et_username", "player01");
		type(p, "et_pwd", "pass1234");
		click(p, "btn_game_in");
		// player01 already exists, so the first attempt ends in this toast and reports nothing to
		// the game.
		waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
		type(p, "et_username", "Newbie01");
		click(p, "btn_game_in");
		// Lower case is expected: the name typed as Newbie01 is registered as newbie01.
		registered("newbie01");
	}

	@Test
	public void oneTap() throws Exception {
		View p = page(showLogin(), 2);
		String name = LoginScreens.<TextView>view(p, "et_username").getText().toString();
		// The one-tap page already shows a generated username before any click.
		assertFalse(name.isEmpty());
		click(p, "btn_game_in");
		registered(name);
	}
}
