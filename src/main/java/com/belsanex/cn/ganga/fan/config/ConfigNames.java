package com.belsanex.cn.ganga.fan.config;

public final class ConfigNames {
	/** name of the configuration resource under IR.Base() */
	public static final byte[] RESOURCE_NAME = "config.dat".getBytes();
}
