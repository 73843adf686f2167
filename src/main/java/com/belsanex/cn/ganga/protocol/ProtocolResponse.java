package com.belsanex.cn.ganga.protocol;

import java.util.HashMap;
import java.util.Map;

/** The parts of a parsed message by command id. */
public final class ProtocolResponse {
	final Map<Integer, Object> parts = new HashMap<Integer, Object>();

	public Object get(int cmd) {
		return parts.get(cmd);
	}
}
