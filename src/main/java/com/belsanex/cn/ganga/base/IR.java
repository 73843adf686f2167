package com.belsanex.cn.ganga.base;

public final class IR {
	/** Classpath folder of the aggregation layer's resources. */
	public static String Base() {
		return "/ganga/";
	}
}
