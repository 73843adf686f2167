/*
 * A created order; SFOnlineHelper.pay hands orderId on to the charger.
 */
package com.belsanex.cn.ganga.base;

public final class SFOrder {
	public String orderId;
	public String cbUrl;
}
