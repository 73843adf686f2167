/*
 * Holds one callback URL in a plain mutable field.
 */
package com.belsanex.cn.ganga.base;

public final class SFCbUrl {
	public String cbUrl;
}
