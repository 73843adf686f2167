/*
 * Exercises the login screen, opened through the game's showLogin in LoginScreens. An empty or
 * wrong login gives the game no result. A correct login reaches both listeners, saves the account
 * and shows the floating button. The file also checks three more cases: a success reply without
 * account data keeps the form open; the remember-password and auto-login toggles decide what is
 * saved and whether the next opening logs in by itself; the saved-accounts drop-down fills the
 * form, deletes rows and logs in with a picked account.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.game.sdk.YXFAppService;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.server.AccountServer;
import com.game.sdk.util.Tip;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

	/**
	 * click idles the main looper, but the server reply comes from background work, so callers
	 * still have to wait.
	 */
	private static void login(LoginActivity a, String name, String pwd) {
		type(a, "et_username", name);
		type(a, "et_pwd", pwd);
		click(a, "btn_login");
	}

	@Test
	public void passwordLoginReachesTheGameAndSavesTheAccount() throws Exception {
		LoginActivity a = showLogin();
		click(a, "btn_login");
		assertEquals(Tip.USERNAME_EMPTY, ShadowToast.getTextOfLatestToast());

		// The server's refusal arrives only as a toast; results staying empty shows that a failed
		// login reaches neither listener.
		login(a, "player04", "wrong999");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(results.isEmpty());

		login(a, "player04", "pass0004");
		// Waits for one result on both listeners and for the SDK's pool to go idle, so the
		// floating button is set up before the test looks for it.
		waitForResult(1);
		assertEquals("player04", logins.get(0).username);
		LoginResult r = (LoginResult) results.get(0);
		assertEquals(1, r.getCode());
		assertEquals("player04", r.getUsername());
		assertTrue(YXFAppService.isLogin);
		assertEquals("player04", UserLoginInfodao.getInstance(a).getUserInfoLast().username);
		assertNotNull("floating button", floatButton());
		assertEquals(View.VISIBLE, floatButton().getVisibility());
	}

	@Test
	public void successWithoutAccountListKeepsTheLoginForm() throws Exception {
		LoginActivity a = showLogin();
		// A code-1 answer that carries only a message: the screen shows that message and stays
		// open, and the game gets no result.
		AccountServer.answer("loginAccount", (r, s) -> new JSONObject().put("code", 1).put("msg", "没有账号"));
		login(a, "player04", "pass0004");
		waitFor(() -> "没有账号".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertTrue(results.isEmpty());
	}

	@Test
	public void remeberAndAutoLoginTogglesThenQuickLogin() throws Exception {
		LoginActivity a = showLogin();
		// Both toggles are static fields, so every LoginActivity in the run shares them.
		assertTrue(LoginActivity.isRemeberPas); // both on at first install
		assertTrue(LoginActivity.isShowQuikLogin);
		// A toggle can be clicked on its row or on its own view; the second half of the test uses
		// the other view of each pair, and both ways flip the same flag.
		click(a, "ll_is_remeber_pas");
		click(a, "is_quick_login");
		assertFalse(LoginActivity.isRemeberPas);
		assertFalse(LoginActivity.isShowQuikLogin);
		login(a, "player03", "pass0003");
		waitForResult(1);
		// With remember-password off, the account is saved with an empty password.
		assertEquals("", UserLoginInfodao.getInstance(a).getUserInfoLast().password);

		// open keeps the server data and the saved accounts, like a restart of the game.
		a = open(); // password not kept: the form, no quick login
		assertEquals("", text(a, "et_pwd"));
		click(a, "is_remeber_pas");
		click(a, "ll_is_quick_login");
		assertTrue(LoginActivity.isRemeberPas);
		assertTrue(LoginActivity.isShowQuikLogin);
		login(a, "player03", "pass0003");
		// waitForResult counts every result since showLogin, so the second login waits for two.
		waitForResult(2);
		assertEquals("pass0003", UserLoginInfodao.getInstance(a).getUserInfoLast().password);

		a = open(); // auto-login: the last account logs in by itself
		LoginActivity quick = a;
		// With both flags on, the quick-login panel appears and logs the last account in without a
		// click, which gives the third result.
		waitFor(() -> view(quick, "ll_quick_login").getVisibility() == View.VISIBLE);
		assertEquals("player03", text(a, "tv_quick_username"));
		waitForResult(3);
		assertEquals("player03", ((LoginResult) results.get(2)).getUsername());
	}

	@Test
	public void savedAccountDropDownPicksAndDeletes() throws Exception {
		LoginActivity a = showLogin();
		UserLoginInfodao dao = UserLoginInfodao.getInstance(a);
		// Saved in this order, so the drop-down, which lists the newest first, shows player04 and
		// then player01.
		dao.saveUserLoginInfo("player01", "pass0001");
		dao.saveUserLoginInfo("player04", "pass0004");
		click(a, "iv_userselect");
		View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView lv = view(list, "lv_pw");
		assertEquals(2, lv.getAdapter().getCount());
		lv.performItemClick(null, 1, 1); // newest first: player01 second
		assertEquals("player01", text(a, "et_username"));
		assertEquals("pass0001", text(a, "et_pwd"));

		click(a, "iv_userselect");
		// The row is built from the adapter, and its delete button removes player04 from both the
		// database and the list.
		View row = lv.getAdapter().getView(0, null, lv);
		click(row, "ib_delete");
		List<UserInfo> left = dao.getUserLoginInfo();
		assertEquals(1, left.size());
		assertEquals("player01", left.get(0).username);
		assertEquals(1, lv.getAdapter().getCount());

		// After the delete, position 0 is player01, and the login then uses that account.
		lv.performItemClick(null, 0, 0);
		click(a, "btn_login");
		waitForResult(1);
		assertEquals("player01", logins.get(0).username);
	}
}
