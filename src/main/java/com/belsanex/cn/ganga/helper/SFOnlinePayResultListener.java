/*
 * Told how a payment went: it failed with a message, an order number arrived, or it succeeded.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onFailed(String msg);

	void onOderNo(String orderNo);

	void onSuccess(String msg);
}
