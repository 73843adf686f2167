/*
 * Part 3 of an order request, built from the game's PayInfo. It holds two 4-byte ints, the unit
 * price in fen and the count, followed by five strings with 2-byte length prefixes. Any null
 * string is written as empty.
 */
package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.util.DataWriter;

/** Command 3: the payment to create an order for. */
public final class OrderCreateRequest extends ProtocolField {
	public static final int ID = 3;
	private final PayInfo payInfo;
	private final String orderInfo;
	private final String orderExtra;

	public OrderCreateRequest(PayInfo payInfo, String orderInfo, String orderExtra) {
		super(ID);
		this.payInfo = payInfo;
		this.orderInfo = orderInfo;
		this.orderExtra = orderExtra;
	}

	@Override
	public void write(DataWriter out) {
		// The total is not sent; price 600 and count 2 go out as 600 and 2.
		out.writeInt(payInfo.price);
		out.writeInt(payInfo.count);
		out.writeString(orEmpty(payInfo.productName), 2);
		out.writeString(orEmpty(payInfo.callBackInfo), 2);
		out.writeString(orEmpty(payInfo.callBackUrl), 2);
		out.writeString(orEmpty(orderInfo), 2);
		out.writeString(orEmpty(orderExtra), 2);
	}
}
