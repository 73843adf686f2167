/*
 * The channel's login side, driven by SFOnlineHelper: setUserListener supplies the listener that
 * later hears login and logout outcomes.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * The channel's login and logout.
 */
public interface IUserManager {
	void login(Activity act, Object data);

	void logout(Activity act, Object data);

	void setUserListener(Activity act, SFOnlineLoginListener callback);
}
