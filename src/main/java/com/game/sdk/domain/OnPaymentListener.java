/*
 * Game callback that showPay hands to ChargeActivity for payment outcomes.
 */
package com.game.sdk.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallback callbackInfo);

	void paymentError(PaymentErrorMsg errorMsg);
}
