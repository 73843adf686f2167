/*
 * Drives the four bind and unbind screens with codes the local AccountServer keeps for each
 * destination. submit types the target where the screen has one, waits for the code-sent toast,
 * fills the code and password, and returns the toast after submitting. Phone and e-mail are each
 * bound, then unbound, with the bind checked before its unbind.
 */
package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.game.sdk.YXFAppService;
import com.game.sdk.server.AccountServer;
import com.game.sdk.util.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bind and unbind a phone and an e-mail address with the code the server prints. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
	/** Asks for a code sent to target, types it with the password and submits; the toast. */
	private static String submit(Class<? extends Activity> screen, String field, String target, String codeTo,
			String sent, String password) throws Exception {
		Activity a = Robolectric.buildActivity(screen).setup().get();
		// The unbind screens pass null here because they have no target field to fill.
		if (field != null) {
			((EditText) a.findViewById(id(field))).setText(target);
		}
		a.findViewById(id("get_code")).performClick();
		// The code exists on the server only after the sent toast, so the wait comes before it is
		// read.
		waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
		((EditText) a.findViewById(id("code"))).setText(AccountServer.lastCode(codeTo));
		((EditText) a.findViewById(id("pas"))).setText(password);
		// Clearing toasts lets the next wait see only the submit result.
		ShadowToast.reset();
		a.findViewById(id("submit")).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		Intent back = shadowOf(a).getNextStartedActivity();
		if (back != null) {
			// Any screen started after submit must carry page 4 for the user centre.
			assertEquals(4, back.getIntExtra("page", 0));
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void phoneAndEmail() throws Exception {
		LoggedIn.as("player04");
		String phone = "13900000004", mail = "p4@example.com";
		// A wrong password fails even with a valid code, and the phone is then bound with the
		// right one.
		assertEquals(Tip.PASSWORD_FAIL, submit(PhoneBoundActivity.class, "new_phone", phone, phone, Tip.SEND_SMS_CODE_SUCCESS, "wrong"));
		assertEquals("绑定成功", submit(PhoneBoundActivity.class, "new_phone", phone, phone, Tip.SEND_SMS_CODE_SUCCESS, "pass0004"));
		// Binding updates the service's userinfo as well as the server.
		assertEquals(phone, YXFAppService.userinfo.phone);
		assertEquals("解绑成功", submit(PhoneUnbundActivity.class, null, null, phone, Tip.SEND_SMS_CODE_SUCCESS, "pass0004"));
		// Unbinding leaves an empty string on the server account, not null.
		assertEquals("", AccountServer.state().account("player04").phone);

		assertEquals("绑定成功", submit(EmailBoundActivity.class, "new_email", mail, mail, Tip.SEND_EMAIL_CODE_SUCCESS, "pass0004"));
		assertEquals(mail, AccountServer.state().account("player04").email);
		assertEquals("解绑成功", submit(EmailUnbundActivity.class, null, null, mail, Tip.SEND_EMAIL_CODE_SUCCESS, "pass0004"));
		assertEquals("", YXFAppService.userinfo.email);
	}
}
