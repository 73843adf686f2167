/*
 * Bean for a registration result passed to OnSDKListener.onRegitserResult. It has the same fields
 * as LoginResult except isok. Unset numbers stay 0 and unset strings stay null.
 */
package com.game.sdk.domain;

public class RegisterResult {
	private int code;
	private String msg;
	private String username;
	private String userId;
	private long logintime;
	private String sign;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public long getLogintime() {
		return logintime;
	}

	public void setLogintime(long logintime) {
		this.logintime = logintime;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
