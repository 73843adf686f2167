package com.belsanex.cn.ganga.base;

import android.app.Activity;

/**
 * The channel's payment of an order already created on the order server.
 */
public interface ICharger {
	void charge(Activity act, PayInfo payInfo, String orderId);
}
