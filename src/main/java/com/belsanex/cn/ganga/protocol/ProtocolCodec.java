package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.base.DataReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Splits a message into its parts (see OrderRequest) and reads the registered ones. */
public final class ProtocolCodec {
	private final Map<Integer, ProtocolBody> bodies = new HashMap<Integer, ProtocolBody>();

	public void register(int cmd, ProtocolBody body) {
		bodies.put(cmd, body);
	}

	/** null when the message is cut short or a registered body can't be read */
	public ProtocolResponse parse(byte[] data) {
		ProtocolResponse response = new ProtocolResponse();
		try {
			DataReader in = new DataReader(data);
			while (in.remaining() > 0) {
				int cmd = in.readI32();
				byte[] body = in.readBytes(in.readI32());
				ProtocolBody reader = bodies.get(cmd);
				if (reader != null) {
					response.parts.put(cmd, reader.read(new DataReader(body)));
				}
			}
		} catch (IOException e) {
			return null;
		}
		return response;
	}
}
