/*
 * Holds a game role's name, VIP level, level, server id and server name as plain strings, each
 * null until its setter runs. toString formats them into one readable multi-line string.
 */
package com.game.sdk.domain;

/** 角色Role */
public class RoleInfo {
    private static final String TAG = "-----RoleInfo-----";
	// 角色名字
    private String roleName;
    // 角色VIP
    private String roleVIP;
    // 角色等级
    private String roleLevel;
    // 区服id
    private String serverID;
    // 区服名
    private String serverName;

    @Override
    public String toString() {
        // Each '\n' is a char appended as a newline by string concatenation, so the result spans
        // one line per field. The Chinese labels name each field, and unset fields print as
        // "null".
        return "RoleInfo{" +
                "角色名字='" + roleName + '\n' +
                ", 角色VIP='" + roleVIP + '\n' +
                ", 角色等级='" + roleLevel + '\n' +
                ", 区服id='" + serverID + '\n' +
                ", 区服名='" + serverName + '\n' +
                '}';
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVIP() {
        return roleVIP;
    }

    public void setRoleVIP(String roleVIP) {
        this.roleVIP = roleVIP;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
