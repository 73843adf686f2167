/*
 * Part 6 of a request: two strings with 2-byte length prefixes. They hold the default locale (for
 * example "zh_CN") and the time-zone id (for example "Asia/Shanghai"), both read when the part is
 * written.
 */
package com.belsanex.cn.ganga.protocol;

import com.belsanex.cn.ganga.util.DataWriter;

import java.util.Locale;
import java.util.TimeZone;

/** The client's locale and time zone. */
public final class ClientInfoField extends ProtocolField {
	public static final int ID = 6;

	public ClientInfoField() {
		super(ID);
	}

	@Override
	public void write(DataWriter out) {
		out.writeString(Locale.getDefault().toString(), 2);
		out.writeString(TimeZone.getDefault().getID(), 2);
	}
}
