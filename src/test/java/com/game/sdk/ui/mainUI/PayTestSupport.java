/*
 * Sets up a logged-in player at the pay entry and records what the SDK reports back to the pay
 * listener and the game listener. The constructor first resets the account server and logs
 * player01 in on it. It then creates a bare game activity, registers this object as the SDK
 * manager's game listener and fills the SDK statics with that player's user info, pay key and
 * device. cashier() then calls the pay entry with this object as the pay listener. The static
 * helpers follow started intents, find views through MResource ids, click, and run the main
 * looper, while await polls a condition that other threads make true.
 */
package com.game.sdk.ui.mainUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.DeviceMsg;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.OnSDKListener;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RegisterResult;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.server.AccountServer;
import com.game.sdk.server.AccountState;
import com.game.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A logged-in player at the pay entry: records what the pay listener and the game listener get. */
final class PayTestSupport implements OnPaymentListener, OnSDKListener {
	/**
	 * Filled only by paymentSuccess; the WeChat tests expect it to stay empty on a cancel.
	 */
	final List<PaymentCallback> paid = new ArrayList<PaymentCallback>();
	final List<PaymentErrorMsg> failed = new ArrayList<PaymentErrorMsg>();
	final List<PayResult> results = new ArrayList<PayResult>();
	/**
	 * Taken from the server's own state, so username, userid and memkey match what the server
	 * checks.
	 */
	final AccountState.Account account;
	final Activity game;

	/** Server reset, player01 logged in on it, the SDK statics as the login screen leaves them. */
	PayTestSupport() {
		// Started before reset, so each instance begins from the server's reset account state even
		// after earlier tests in the same process.
		AccountServer.start();
		AccountServer.reset();
		account = AccountServer.state().account("player01");
		AccountServer.state().login(account);
		game = Robolectric.buildActivity(Activity.class).setup().get();
		YXFSDKManager manager = YXFSDKManager.getInstance(game);
		// Set on the manager directly, so game-side results through onPayResult land in results.
		manager.mListener = this;
		YXFAppService.userinfo = new UserInfo();
		YXFAppService.userinfo.username = account.username;
		YXFAppService.userinfo.userid = account.userid;
		YXFAppService.userinfo.choice = "1";
		YXFAppService.ptbkey = account.memkey;
		YXFAppService.dm = new DeviceMsg();
		YXFAppService.dm.imeil = "860000000000001";
		// Left null so the pay tests can await the cashier fetching the key.
		YXFAppService.wechat_key = null;
		YXFAppService.ttb = 0;
		YXFAppService.yxb = 0;
		// Cleared so no pay listener left by an earlier test in the same process remains.
		ChargeActivity.paymentListener = null;
	}

	/** The cashier for 6 yuan, opened through the pay entry. */
	ChargeActivity cashier() {
		// The amount 6 is carried on to the NowPay message as mhtOrderAmt=600.
		YXFSDKManager.getInstance(game).showPay(game, "role1", 6, "s1", "宝石", "60宝石", "http://127.0.0.1:18081/cb", "at1", this);
		return open(ChargeActivity.class);
	}

	/** Follows the last activity started: checks its class and creates it. */
	static <T extends Activity> T open(Class<T> type) {
		Intent intent = next(type);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Takes the next started intent off the application's queue and fails unless it targets the
	 * given class; later intents stay queued in order.
	 */
	static Intent next(Class<?> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static int id(Activity a, String id) {
		return MResource.getIdentifier(a, "id", id);
	}

	/**
	 * Returns null if the id is not in the activity's current layout.
	 */
	static View view(Activity a, String id) {
		return a.findViewById(MResource.getIdentifier(a, "id", id));
	}

	static void click(Activity a, String id) {
		view(a, id).performClick();
		idle();
	}

	static void idle() {
		// Runs only the main-looper tasks that are due now; work on other threads is not waited
		// for.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the background work and the main looper run until the condition holds (10 s at most). */
	static void await(Callable<Boolean> done) throws Exception {
		// The limit is 200 rounds of 50 ms, so 10 s at most; the condition is checked once more
		// below, and the test fails if it still does not hold.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(true, done.call());
	}

	@Override
	public void paymentSuccess(PaymentCallback callbackInfo) {
		paid.add(callbackInfo);
	}

	@Override
	public void paymentError(PaymentErrorMsg errorMsg) {
		failed.add(errorMsg);
	}

	@Override
	public void onPayResult(PayResult result) {
		results.add(result);
	}

	@Override
	public void onLoginResult(LoginResult result) {
	}

	@Override
	public void onRegitserResult(RegisterResult result) {
	}

	@Override
	public void onSwitchResult() {
	}
}
