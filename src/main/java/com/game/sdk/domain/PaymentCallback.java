/*
 * Amount and message passed to OnPaymentListener.paymentSuccess, printed by toString.
 */
package com.game.sdk.domain;

public class PaymentCallback {
	public int money;
	public String msg;

	@Override
	public String toString() {
		return "PaymentCallback{money=" + money + ", msg=" + msg + "}";
	}
}
