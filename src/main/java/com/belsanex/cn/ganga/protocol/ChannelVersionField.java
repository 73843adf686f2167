/*
 * Part 4 of a request: the channel version as a UTF-8 string with a 2-byte length prefix, written
 * as empty when null.
 */
package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.util.DataWriter;

/** The channel adapter's version. */
public final class ChannelVersionField extends ProtocolField {
	public static final int ID = 4;
	private final String version;

	public ChannelVersionField(String version) {
		super(ID);
		this.version = version;
	}

	@Override
	public void write(DataWriter out) {
		out.writeString(orEmpty(version), 2);
	}
}
