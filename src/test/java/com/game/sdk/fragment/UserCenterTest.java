/*
 * Covers UserCenterActivity for a logged-in user: the account header and tab switches, the
 * identity dialog's checks, avatar upload through camera and crop results, and password change.
 * Each path goes through the local AccountServer, and the results are read from toasts, views, the
 * server's account state and the service's userinfo. Password change also runs a launched game to
 * show the floating button goes away and the game's listener hears the logout.
 */
package com.game.sdk.fragment;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.text;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.floatwindowUI.LoggedIn;
import com.game.sdk.ui.floatwindowUI.UserCenterActivity;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Tip;
import com.ixvivia.plugin.GameStart;
import com.vigor.main.main;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	private static UserCenterActivity open(int page) {
		// The page extra picks the pager item the screen opens on; 3 is the password page used
		// further down.
		return Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("page", page)).setup().get();
	}

	@Test
	public void accountPageAndTabs() throws Exception {
		LoggedIn.as("player01");
		UserCenterActivity a = open(0);
		// The lookup is scoped to the avatar's parent so the name is read from the header.
		View head = (View) a.findViewById(id("circle_img")).getParent();
		assertEquals("player01", ((TextView) head.findViewById(id("user_center"))).getText().toString());
		assertEquals("未认证", text(a, "isidentity_tx"));
		assertEquals("138****0001", text(a, "yxb_phone"));
		// Phone and e-mail are shown masked, keeping the first characters and the last digits or
		// the domain.
		assertEquals("pl****@example.com", text(a, "yxb_email"));
		a.findViewById(id("edit_pas")).performClick();
		// The edit password action moves the pager to item 3.
		assertEquals(3, ((ViewPager) a.findViewById(id("viewpager"))).getCurrentItem());
		a.findViewById(id("security_bound")).performClick();
		// The security page's views appear only after the click, so the test waits for them.
		waitFor(() -> a.findViewById(id("is_phone_bound")) != null);
		assertEquals("手机已绑定", text(a, "is_phone_bound"));
	}

	@Test
	public void identity() throws Exception {
		LoggedIn.as("player01");
		UserCenterActivity a = open(0);
		a.findViewById(id("yxf_identity_ll")).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		EditText name = d.findViewById(id("username_edt")), card = d.findViewById(id("identity_edt"));
		// Submitting with both fields empty stops at the empty check.
		d.findViewById(id("submit_text")).performClick();
		assertEquals("姓名和身份证号码不能为空", ShadowToast.getTextOfLatestToast());
		name.setText("张三");
		// 13 digits fail the length check; the next value has 18 characters including a final X
		// and passes.
		card.setText("1101051949123");
		d.findViewById(id("submit_text")).performClick();
		assertEquals("身份证号码长度有误", ShadowToast.getTextOfLatestToast());
		card.setText("11010519491231002X");
		d.findViewById(id("submit_text")).performClick();
		waitFor(() -> text(a, "isidentity_tx").equals("已认证"));
		assertEquals(Tip.IDENTITY_SUCC, ShadowToast.getTextOfLatestToast());
		// Success must be recorded both in YXFSDKManager's flag and on the server's account.
		assertTrue(YXFSDKManager.isIdentity && AccountServer.state().account("player01").identity);
	}

	@Test
	public void avatarUpload() throws Exception {
		LoggedIn.as("player01");
		UserCenterActivity a = open(0);
		ImageView icon = a.findViewById(id("circle_img"));
		icon.performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The popup's carmer item starts the camera for a result.
		pop.getContentView().findViewById(id("carmer")).performClick();
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		// The camera result carries a 400 by 300 bitmap in data, which leads to a crop request.
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop result carries the image that is uploaded.
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitFor(() -> "头像上传成功。".equals(ShadowToast.getTextOfLatestToast()));
		// The client's icon must match the one the server stored.
		assertEquals(AccountServer.state().account("player01").icon, YXFAppService.userinfo.userIcon);
		waitFor(() -> icon.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable);

		// A userid of 0 makes the upload fail with 账号不存在, and the avatar falls back to the default
		// drawable.
		YXFAppService.userinfo.userid = "0";
		// The same crop intent is reused to send a second upload.
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(MResource.getIdentifier(a, "drawable", "yxf_touxiang_default"),
				shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void changePasswordLogsTheGameOut() throws Exception {
		ActivityController<main> game = GameStart.launch();
		int lua = GameStart.userListener();
		// The game logs in through its listener so the floating button is shown before the change.
		GameStart.login(game.get(), lua, "player01", "pass0001");
		assertTrue(GameStart.floatShown(game.get()));
		UserCenterActivity a = open(3);
		// Each row is old, new, repeat and the expected toast, in the order the screen checks
		// them: empty old, wrong old, empty new, empty repeat, same as old, length outside 6 to
		// 16, mismatch, success.
		String[][] cases = {
				{"", "", "", "请输入原密码"},
				{"wrong1", "", "", "原密码输入不正确，请重新输入"},
				{"pass0001", "", "", "请输入新密码"},
				{"pass0001", "newpass1", "", "请再次输入新密码"},
				{"pass0001", "newpass1", "pass0001", "新密码不能与原密码相同，请重新输入"},
				{"pass0001", "new1", "new1", "密码只能由6至16位英文或数字组成，请重新输入"},
				{"pass0001", "newpass1", "newpass2", "两次输入的密码不一致，请重新输入"},
				{"pass0001", "newpass1", "newpass1", "修改密码成功，请重新登录"}};
		for (String[] c : cases) {
			((EditText) a.findViewById(id("pas_old"))).setText(c[0]);
			((EditText) a.findViewById(id("pas_new"))).setText(c[1]);
			((EditText) a.findViewById(id("pas_new_again"))).setText(c[2]);
			a.findViewById(id("submit")).performClick();
			// All eight toasts differ, so each wait can only pass on its own row's result.
			waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals("newpass1", AccountServer.state().account("player01").password);
		// After the change the saved password for the last account is cleared.
		assertEquals("", UserLoginInfodao.getInstance(a).getUserInfoLast().password);
		// The game's listener receives these three events in this order after the password change.
		assertEquals(Arrays.asList("1/100", "2/200", "3/300"), GameStart.events(lua));
		assertFalse(GameStart.floatShown(game.get()));
		assertTrue(a.isFinishing());
		// Running the game through pause, stop, restart, start and resume must not bring the
		// button back.
		game.pause().stop().restart().start().resume();
		assertFalse(GameStart.floatShown(game.get()));
	}
}
