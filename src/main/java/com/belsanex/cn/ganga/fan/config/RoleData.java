/*
 * The player's role and server, which PaymentHolder reads for the cashier.
 */
package com.belsanex.cn.ganga.fan.config;

public class RoleData {
	public String roleId;
	public String roleName;
	public String roleLevel;
	public String serverId;
	public String serverName;
	public String roleVip;
}
