/*
 * Code, message and amount passed to OnPaymentListener.paymentError.
 */
package com.game.sdk.domain;

public class PaymentErrorMsg {
	public int code;
	public String msg;
	public int money;

	@Override
	public String toString() {
		return "PaymentErrorMsg{code=" + code + ", msg=" + msg + ", money=" + money + "}";
	}
}
