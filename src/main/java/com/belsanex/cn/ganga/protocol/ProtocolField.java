package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.util.DataWriter;

/** One part of a protocol message: its command id and its body. */
public abstract class ProtocolField {
	public final int id;

	protected ProtocolField(int id) {
		this.id = id;
	}

	public abstract void write(DataWriter out);

	static String orEmpty(String s) {
		return s == null ? "" : s;
	}
}
