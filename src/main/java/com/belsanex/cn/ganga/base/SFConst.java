package com.belsanex.cn.ganga.base;

public final class SFConst {
	/** the order server (stand-in on this machine, stubs/.../server/OrderServer) */
	public static final byte[] ORDER_URL = "http://127.0.0.1:18081/order".getBytes();
}
