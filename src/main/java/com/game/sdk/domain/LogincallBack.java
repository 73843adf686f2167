/*
 * Login data handed to OnLoginListener.loginSuccess; YXFSDKManager.url appends its sign to web
 * addresses.
 */
package com.game.sdk.domain;

public class LogincallBack {
	public long logintime;
	public String sign;
	public String username;
	public String userId;
	public boolean isok;

	@Override
	public String toString() {
		return "LogincallBack{username=" + username + ", userId=" + userId + ", logintime=" + logintime
				+ ", sign=" + sign + ", isok=" + isok + "}";
	}
}
