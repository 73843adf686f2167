/*
 * Exercises the SMS login through the phone login screen against the account server, using the
 * LoginScreens helpers. smsLogin goes from the login screen to TelLoginActivity and asks for a
 * code. It then waits until the sessionId text fills in, types the code the server last sent to
 * that phone and logs in. A phone without an account ends logged in and stored by
 * UserLoginInfodao. A phone bound to two accounts opens the chooser, where the second row is
 * picked.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

	/** The phone screen: code sent to the phone, then the login with it. */
	private static void smsLogin(String phone) throws Exception {
		click(showLogin(), "ll_tellogin_back");
		TelLoginActivity t = next(TelLoginActivity.class);
		type(t, "et_username", phone);
		click(t, "btn_sendcode");
		// The server holds the code only after the send request is answered; the filled sessionId
		// text marks that.
		waitFor(() -> !text(t, "sessionId").isEmpty());
		type(t, "et_sendcode", AccountServer.lastCode(phone));
		click(t, "btn_login");
	}

	@Test
	public void smsLoginOfAPhoneWithoutAccount() throws Exception {
		smsLogin("13900000007");
		waitForResult(1);
		LoginResult r = (LoginResult) results.get(0);
		assertEquals(1, r.getCode());
		assertEquals("13900000007", r.getUsername());
		assertTrue(UserLoginInfodao.getInstance(RuntimeEnvironment.getApplication()).findUserLoginInfoByName("13900000007"));
	}

	@Test
	public void phoneWithSeveralAccountsChoosesOne() throws Exception {
		smsLogin("13800000001");
		waitForScreen();
		ChooseUserActivity c = next(ChooseUserActivity.class);
		ListView list = view(c, "choose_user_list");
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second row, which the later assertion shows is player02.
		list.performItemClick(null, 1, 1);
		click(c, "btn_goin");
		waitForResult(1);
		assertEquals("player02", logins.get(0).username);
		assertEquals(1, ((LoginResult) results.get(0)).getCode());
	}
}
