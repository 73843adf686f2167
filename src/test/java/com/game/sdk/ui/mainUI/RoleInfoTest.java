/*
 * Logs player04 in through the login screen, then fills the role form of GetInfoActivity and
 * presses its five buttons in turn. After each click it waits until the server's copy of role
 * s1/剑客 has that button's type key and the screen shows a reply, so no two requests overlap.
 * role() reads the server state under its lock and gives an empty object before the first report.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.ui.mainUI.LoginScreens.*;
import static org.junit.Assert.assertEquals;

import com.game.sdk.server.AccountServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoleInfoTest {

	@Test
	public void eachButtonSendsItsType() throws Exception {
		LoginActivity a = showLogin();
		type(a, "et_username", "player04");
		type(a, "et_pwd", "pass0004");
		click(a, "btn_login");
		waitForResult(1);

		GetInfoActivity g = Robolectric.buildActivity(GetInfoActivity.class).setup().get();
		type(g, "role_name", "剑客");
		type(g, "level", "12");
		type(g, "vip", "3");
		type(g, "service_id", "s1");
		type(g, "service_name", "一区");
		String[] buttons = {"one", "two", "three", "four", "five"};
		for (int i = 0; i < buttons.length; i++) {
			click(g, buttons[i]);
			// Button i, counted from 0, must report type i+1; for example "three" gives type3.
			String type = "type" + (i + 1);
			waitFor(() -> role().has(type));
			waitFor(() -> text(g, "info").contains("返回结果"));
		}
		// rolelevel comes from the level field, which was typed as 12.
		assertEquals("12", role().optString("rolelevel"));
	}

	private static JSONObject role() {
		synchronized (AccountServer.state()) {
			JSONObject r = AccountServer.state().account("player04").roles.get("s1/剑客");
			return r == null ? new JSONObject() : r;
		}
	}
}
