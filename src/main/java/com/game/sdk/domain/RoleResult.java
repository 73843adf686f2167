/*
 * Filled by submitRole for GetInfoActivity with the same values as RolecallBack.
 */
package com.game.sdk.domain;

/** 角色信息提交的结果 */
public class RoleResult {
	public int type;
	public int code;
	public String msg;

	@Override
	public String toString() {
		return "RoleResult{type=" + type + ", code=" + code + ", msg=" + msg + "}";
	}
}
