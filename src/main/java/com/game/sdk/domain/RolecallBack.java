/*
 * Given to onRoleListener; code 1 goes to onSuccess and anything else to onError.
 */
package com.game.sdk.domain;

/** 角色信息提交的回调 */
public class RolecallBack {
	public int type;
	public int code;
	public String msg;

	@Override
	public String toString() {
		return "RolecallBack{type=" + type + ", code=" + code + ", msg=" + msg + "}";
	}
}
