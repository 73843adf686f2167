package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.DataReader;

import java.io.IOException;

/** Reads the body of command cmdId as it is, giving a PayResultBody. */
public final class RequestHeader implements ProtocolBody {
	public final int cmdId;

	public RequestHeader(int cmdId) {
		this.cmdId = cmdId;
	}

	@Override
	public Object read(DataReader body) throws IOException {
		PayResultBody result = new PayResultBody();
		result.result = new PayResultBody.Result(body.readBytes(body.remaining()));
		return result;
	}
}
