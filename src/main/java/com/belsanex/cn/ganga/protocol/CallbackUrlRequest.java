/*
 * Decodes the body carrying a code and a callback URL into a CallbackUrlMessage.
 */
package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.DataReader;

import java.io.IOException;

/** Reads command 292's reply: code, callback URL. */
public final class CallbackUrlRequest implements ProtocolBody {
	@Override
	public Object read(DataReader body) throws IOException {
		CallbackUrlMessage message = new CallbackUrlMessage();
		message.code = body.readI32();
		// The URL has a two-byte length prefix.
		message.url = body.readString(2);
		return message;
	}
}
