package com.belsanex.cn.ganga.protocol;

/** Reply to command 292: code 0 and the URL the pay result is sent to. */
public final class CallbackUrlMessage {
	public int code;
	public String url;
}
