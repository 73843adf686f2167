/*
 * Checks the share screen with a logged-in account. The screen fetches a share link from the
 * account server and shows it inside a message. On submit it copies the message and link to the
 * clipboard and opens a platform dialog; the platform chosen there is recorded by ShareSDK, and
 * the float menu is started afterwards. When the server's link call fails, the network tip appears
 * on load, and again when copy is pressed without a link.
 */
package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.text;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.game.sdk.server.AccountServer;
import com.game.sdk.util.Tip;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Test
	public void linkCopyPickPlatformShared() throws Exception {
		LoggedIn.as("player01");
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
		// The link arrives from a background call, so the test waits until the text view holds the
		// local server's share address.
		waitFor(() -> text(a, "link").startsWith("http://127.0.0.1:18080/share?"));
		assertEquals("我在玩测试游戏，快来一起玩吧！" + text(a, "link") + "分享链接已复制，发给好友即可。", text(a, "tip"));
		a.findViewById(id("submit")).performClick();
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("我在玩测试游戏，快来一起玩吧！" + text(a, "link"), clip.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(id("wechat")).performClick();
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		// ShareSDK.shared records each share call, so its last entry is the one this click made.
		HashMap<String, Object> shared = ShareSDK.shared.get(ShareSDK.shared.size() - 1);
		assertEquals("Wechat", shared.get("platform"));
		assertEquals(text(a, "link"), shared.get("url"));
		assertEquals(FloatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noLinkThenCopyShowsTheNetworkTip() throws Exception {
		LoggedIn.as("player01");
		// The shareLink call now answers only code 0, so no link arrives.
		AccountServer.answer("shareLink", (r, s) -> new JSONObject().put("code", 0));
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
		waitFor(() -> Tip.NET_WORSE.equals(ShadowToast.getTextOfLatestToast()));
		// Clearing the toasts makes the later check prove that the copy click raised its own tip.
		ShadowToast.reset();
		a.findViewById(id("submit")).performClick();
		assertEquals(Tip.NET_WORSE, ShadowToast.getTextOfLatestToast());
	}
}
