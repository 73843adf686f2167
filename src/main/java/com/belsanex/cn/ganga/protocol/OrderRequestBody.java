/*
 * Decodes an order reply body, status then order id, into an OrderMessage.
 */
package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.DataReader;

import java.io.IOException;

/** Reads command 3's reply: status, order id. */
public final class OrderRequestBody implements ProtocolBody {
	@Override
	public Object read(DataReader body) throws IOException {
		OrderMessage message = new OrderMessage();
		message.status = body.readI32();
		// The id has a two-byte length prefix and must follow the status.
		message.orderId = body.readString(2);
		return message;
	}
}
