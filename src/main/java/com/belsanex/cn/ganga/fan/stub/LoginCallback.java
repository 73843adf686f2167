package com.belsanex.cn.ganga.fan.stub;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnSDKListener;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.RegisterResult;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

/** The channel's login result, and its SDK listener: a password change there logs the game out. */
final class LoginCallback implements OnLoginListener, OnSDKListener {
	private UserManagerImpl userManager;
	private Activity activity;
	/** the SDK's listener before the glue's: its other results go on there */
	private OnSDKListener sdkListener;

	LoginCallback(UserManagerImpl um, Activity act) {
		userManager = um;
		activity = act;
		YXFSDKManager sdk = YXFSDKManager.getInstance(act);
		sdkListener = sdk.mListener instanceof LoginCallback ? ((LoginCallback) sdk.mListener).sdkListener : sdk.mListener;
		sdk.mListener = this;
	}

	@Override
	public final void loginSuccess(LogincallBack logincallback) {
		Log.e("", "login success " + logincallback.userId);
		UserManagerImpl.setLoggedIn(true);
		// the channel is known to the game's server by the app id it gave the game; the product by
		// the aggregator's game id
		SFOnlineUser user = new SFOnlineUser(logincallback.userId, logincallback.sign,
				YXFAppService.appid, String.valueOf(Config.load().gameId));
		userManager.onLoginSuccess(user, "Login");
	}

	@Override
	public final void loginError(LoginErrorMsg errorMsg) {
		Log.e("", "login fail " + errorMsg.msg);
		userManager.onLoginFailed(errorMsg.msg, "Login");
	}

	@Override
	public final void onSwitchResult() {
		UserManagerImpl.setLoggedIn(false);
		userManager.onLogout("onSwitchResult");
	}

	@Override
	public final void onLoginResult(LoginResult result) {
		sdkListener.onLoginResult(result);
	}

	@Override
	public final void onRegitserResult(RegisterResult result) {
		sdkListener.onRegitserResult(result);
	}

	@Override
	public final void onPayResult(PayResult result) {
		sdkListener.onPayResult(result);
	}
}
