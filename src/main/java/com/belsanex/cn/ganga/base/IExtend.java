package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * The game's role data handed to the channel.
 */
public interface IExtend {
	void setRoleData(Context activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName);

	void setData(Context activity, String type, Object data);
}
