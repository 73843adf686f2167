/*
 * Part 5 of a request: the device model and the Android release as two strings with 2-byte length
 * prefixes, each empty when null.
 */
package com.belsanex.cn.ganga.protocol;

import android.os.Build;

import com.belsanex.cn.ganga.util.DataWriter;

/** The device: model and Android release. */
public final class DeviceField extends ProtocolField {
	public static final int ID = 5;

	public DeviceField() {
		super(ID);
	}

	@Override
	public void write(DataWriter out) {
		out.writeString(orEmpty(Build.MODEL), 2);
		out.writeString(orEmpty(Build.VERSION.RELEASE), 2);
	}
}
