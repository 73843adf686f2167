package com.belsanex.cn.ganga.fan.stub;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.YXFAppService;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginCallback implements OnLoginListener {
	private UserManagerImpl userManager;
	private Activity activity;

	LoginCallback(UserManagerImpl um, Activity act) {
		userManager = um;
		activity = act;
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
}
