/*
 * Follows the forgot-password path from the login screen. The account is looked up first. It is
 * then reset by an SMS code or by an e-mail, or a result screen opens when neither is bound. The
 * SMS reset saves the account with an empty password and returns to the login screen, where the
 * new password works.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.LoginScreens.*;
import static org.junit.Assert.assertEquals;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	/** Login screen → forgot password → the account looked up → the choice of phone or e-mail. */
	private static ForgetPasChooseActivity lookUp(String username) throws Exception {
		click(showLogin(), "btn_forget");
		ForgetPasActivity f = next(ForgetPasActivity.class);
		type(f, "username", username);
		click(f, "submit");
		waitForScreen();
		return next(ForgetPasChooseActivity.class);
	}

	@Test
	public void resetBySmsCode() throws Exception {
		// The account is saved with its old password first, so the check after the reset shows
		// that the password was cleared.
		UserLoginInfodao.getInstance(RuntimeEnvironment.getApplication()).saveUserLoginInfo("player01", "pass0001");
		click(lookUp("player01"), "phone_bound");
		FPPhoneActivity p = next(FPPhoneActivity.class);
		assertEquals("138****0001", text(p, "phone"));
		click(p, "get_code");
		// The code request's reply fills sessionId, and only after that is the code known to the
		// server.
		waitFor(() -> !text(p, "sessionId").isEmpty());
		// AccountServer.lastCode gives the code the server sent to that phone number.
		type(p, "code", AccountServer.lastCode("13800000001"));
		type(p, "new_pas", "newpass1");
		click(p, "submit");
		waitForScreen();
		LoginActivity login = next(LoginActivity.class);
		UserInfo saved = UserLoginInfodao.getInstance(login).getUserInfoLast();
		assertEquals("player01", saved.username);
		assertEquals("", saved.password);
		type(login, "et_username", "player01");
		type(login, "et_pwd", "newpass1");
		click(login, "btn_login");
		waitForResult(1);
		assertEquals("player01", logins.get(0).username);
	}

	@Test
	public void resetByEmailShowsTheResult() throws Exception {
		click(lookUp("player01"), "email_bound");
		FPEmailActivity e = next(FPEmailActivity.class);
		// The bound e-mail address is shown masked, in the same way as the phone number.
		assertEquals("pl****@example.com", text(e, "email"));
		click(e, "send_email");
		waitForScreen();
		assertEquals("邮件发送成功，请登录邮箱查看", text(next(FPResultActivity.class), "fasle_text"));
	}

	@Test
	public void notBoundResults() throws Exception {
		// player04 has neither a phone nor an e-mail bound, so each choice opens the result screen
		// with its own message.
		click(lookUp("player04"), "phone_bound");
		assertEquals("账号未绑定手机，请联系客服", text(next(FPResultActivity.class), "fasle_text"));
		click(lookUp("player04"), "email_bound");
		assertEquals("账号未绑定邮箱，请联系客服", text(next(FPResultActivity.class), "fasle_text"));
	}
}
