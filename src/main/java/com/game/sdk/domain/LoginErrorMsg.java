/*
 * Code and message handed to OnLoginListener.loginError; both are set at construction.
 */
package com.game.sdk.domain;

public class LoginErrorMsg {
	public int code;
	public String msg;

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "LoginErrorMsg{code=" + code + ", msg=" + msg + "}";
	}
}
