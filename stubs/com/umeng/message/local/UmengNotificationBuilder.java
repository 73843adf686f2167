// Stand-in for the Umeng push SDK (com.umeng.message.local): how a local notification is built.
package com.umeng.message.local;

public class UmengNotificationBuilder {
	private int flags;

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return flags;
	}
}
