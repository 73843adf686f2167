package com.belsanex.cn.ganga.fan.stub;

import android.app.Activity;

import com.game.sdk.YXFSDKManager;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Tracks login in a static flag and relays login events to the static listener the game registers
 * through setUserListener. login() opens the YXFSDKManager login screen with a LoginCallback for
 * this object, using landscape when gameId is 0. The onLogout, onLoginSuccess and onLoginFailed
 * relays skip the call when no listener is set. logout() calls the listener directly, clears the
 * flag and removes the floating view, so it needs setUserListener and ActivityStubImpl.onCreate to
 * have run.
 */
public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener{

	public static boolean loggedIn = false;
	// 外部提供的回调接口
	static SFOnlineLoginListener userListener = null;

	public static void setLoggedIn(boolean loggedIn) {
		UserManagerImpl.loggedIn = loggedIn;
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public final void login(Activity act, Object data) {
		boolean isLan = false;
		Config config = Config.load();
		// A gameId of 0, which is also the value after a failed config load, opens the login
		// screen in landscape.
		if (0 == config.gameId) {
			isLan = true;
		}
		YXFSDKManager.getInstance(act).showLogin(act, isLan, new LoginCallback(this, act));
	}

	@Override
	public final void logout(Activity act, Object data) {
		// Unlike the relay methods, this does not check for null, so it fails if no listener was
		// registered.
		userListener.onLogout("onLogout");
		loggedIn = false;
		ActivityStubImpl.yxSdkManager.removeFloatView();
	}

	@Override
	public final void setUserListener(Activity act, SFOnlineLoginListener callback) {
		userListener = callback;
	}

	@Override
	public final void onLogout(Object data) {
		if (null != userListener) {
			userListener.onLogout(data);
		}
	}

	@Override
	public final void onLoginSuccess(SFOnlineUser us, Object data) {
		if (null != userListener) {
			userListener.onLoginSuccess(us, data);
		}
	}

	@Override
	public final void onLoginFailed(String msg, Object data) {
		if (null != userListener) {
			userListener.onLoginFailed(msg, data);
		}
	}
}
