/*
 * The channel adapter's version string, stored as bytes.
 */
package com.belsanex.cn.ganga.base;

public final class SFChannelConst {
	public static final byte[] VERSION = "1.0".getBytes();
}
