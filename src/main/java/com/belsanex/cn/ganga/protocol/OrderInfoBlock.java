package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.util.DataWriter;

/** Opens an order request: protocol version and the client's time in seconds. */
public final class OrderInfoBlock extends ProtocolField {
	public static final int ID = 1;
	public static final int PROTOCOL_VERSION = 1;

	public OrderInfoBlock() {
		super(ID);
	}

	@Override
	public void write(DataWriter out) {
		out.writeInt(PROTOCOL_VERSION);
		out.writeInt((int) (System.currentTimeMillis() / 1000));
	}
}
