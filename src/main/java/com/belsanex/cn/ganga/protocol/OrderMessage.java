package com.belsanex.cn.ganga.protocol;

/** Reply to command 3: status 0 created, 2 payment closed, else failed. */
public final class OrderMessage {
	public int status;
	public String orderId;
}
