package com.belsanex.cn.ganga.base;

public final class IBH {
	/** The shipped data is in plain form: the bytes are handed on unchanged. */
	public static byte[] decodeXorVB1(byte[] data, int key) {
		return data;
	}
}
