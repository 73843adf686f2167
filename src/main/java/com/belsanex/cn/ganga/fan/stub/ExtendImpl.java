/*
 * Takes role updates from the game and stores them as the static RoleData in Config. setRoleData
 * copies its arguments directly. setData handles the enterServer, createrole and levelup events:
 * it parses a JSON string, stores the result and reports the role to ActivityStubImpl.yxSdkManager
 * with a separate code and callback for each event. A single RoleInfo instance is reused across
 * calls, so a field missing from a later JSON keeps the value from an earlier one.
 */
package com.belsanex.cn.ganga.fan.stub;

import android.content.Context;

import com.game.sdk.domain.RoleInfo;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.fan.config.RoleData;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtendImpl implements IExtend {
	private RoleInfo roleInfo = new RoleInfo();
	
	@Override
	public final void setRoleData(Context activity, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		// roleVip is not set here, so onDestroy later reports whatever RoleData leaves as its
		// default.
		RoleData data = new RoleData();
		data.roleId = roleId;
		data.roleName = roleName;
		data.roleLevel = roleLevel;
    	data.serverId = zoneId;
		data.serverName = zoneName;
		
		Config.load();
		Config.setRoleData(data);
	}

	@Override
	public final void setData(Context activity, String type, Object data) {
		// Each type is tested on its own and an unknown type does nothing; a null type throws at
		// this first test.
		if(type.equals("enterServer")) {
			// A JSON parse failure yields null, which replaces any stored role; onDestroy then
			// falls back to an empty RoleData.
			RoleData roleData = parseRoleData(data);
			Config.load();
			Config.setRoleData(roleData);
			ActivityStubImpl.yxSdkManager.getRoleInfo(activity, roleInfo, 2, new EnterServerCallback(this));
		}
		if(type.equals("createrole")) {
			RoleData roleData = parseRoleData(data);
			Config.load();
			Config.setRoleData(roleData);
			ActivityStubImpl.yxSdkManager.getRoleInfo(activity, roleInfo, 1, new CreateRoleCallback(this));
		}
		if (type.equals("levelup")) {
			RoleData roleData = parseRoleData(data);
			Config.load();
			Config.setRoleData(roleData);
			ActivityStubImpl.yxSdkManager.getRoleInfo(activity, roleInfo, 4, new LevelUpCallback(this));
		}
	}

	private RoleData parseRoleData(Object data) {
		RoleData roleData = null;
		try {
			// Only a String can be passed; other data fails the cast with a ClassCastException,
			// which the JSONException handler does not catch.
			JSONObject obj = new JSONObject((String) data);
			roleData = new RoleData();
			
			if(obj.has("roleId")) {
				// roleId goes only into RoleData; every other field is also copied into the shared
				// roleInfo.
				roleData.roleId = obj.getString("roleId");
			}
			if(obj.has("roleName")) {
				roleData.roleName = obj.getString("roleName");
				roleInfo.setRoleName(roleData.roleName);
			}
			if(obj.has("roleLevel")) {
				roleData.roleLevel = obj.getString("roleLevel");
				roleInfo.setRoleLevel(roleData.roleLevel);
			}
			if(obj.has("zoneId")) {
				roleData.serverId = obj.getString("zoneId");
				roleInfo.setServerID(roleData.serverId);
			}
			if(obj.has("zoneName")) {
				roleData.serverName = obj.getString("zoneName");
				roleInfo.setServerName(roleData.serverName);
			}
			if (obj.has("vip")) {
				// The JSON key is "vip", while the other fields use their RoleData names or zone
				// names.
				roleData.roleVip = obj.getString("vip");
				roleInfo.setRoleVIP(roleData.roleVip);
			}
		}catch (JSONException err) {
			err.printStackTrace();
			roleData = null;
		}
		return roleData;
	}
}
