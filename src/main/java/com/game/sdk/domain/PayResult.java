/*
 * Bean for a payment result passed to OnSDKListener.onPayResult; the default listener logs its
 * code and message.
 */
package com.game.sdk.domain;

public class PayResult {
	private int code;
	private String msg;
	private int money;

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

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}
}
