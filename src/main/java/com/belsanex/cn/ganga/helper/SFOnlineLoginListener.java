package com.belsanex.cn.ganga.helper;

/**
 * Told the outcome of the channel's login and of a logout.
 */
public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLoginFailed(String reason, Object customParams);

	void onLogout(Object customParams);
}
