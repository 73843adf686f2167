/*
 * Callback for an order step: reports either the failure or the created order.
 */
package com.belsanex.cn.ganga.base;

public interface DoAfter {
	void afterFailed(String message, Exception exception);

	void afterSuccess(SFOrder order);
}
