/*
 * Relays payment results to the callback stored in the holder's payInfo: success always reports
 * the fixed text "success", and failure passes the error message on. The SDK's success message and
 * the error code are only logged.
 */
package com.belsanex.cn.ganga.fan.stub;

import android.util.Log;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;

final class PaymentListener implements OnPaymentListener {
	private PaymentHolder holder;
	PaymentListener(PaymentHolder h) {
		holder = h;
	}

	@Override
	public final void paymentSuccess(PaymentCallback paymentCallback) {
		holder.payInfo.payCallback.onSuccess("success");
		Log.e("", "" + paymentCallback.msg);
	}

	@Override
	public final void paymentError(PaymentErrorMsg pem) {
		int code = pem.code;
		String msg = pem.msg;
		holder.payInfo.payCallback.onFailed(msg);
		Log.e("", "" + msg + "code:" + code);
	}
	
}
