// Stand-in for the Umeng push SDK (com.umeng.message.entity): a push message; custom is the
// payload of a custom message.
package com.umeng.message.entity;

public class UMessage {
	public String msg_id;
	public String custom;

	public UMessage(String msg_id, String custom) {
		this.msg_id = msg_id;
		this.custom = custom;
	}
}
