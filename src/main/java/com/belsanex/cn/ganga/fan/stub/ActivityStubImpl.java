/*
 * Connects activity lifecycle events to YXFSDKManager. onCreate clears the login flag, loads
 * Config, sets the screen orientation from serverFlag and caches the manager in a static field
 * used by ExtendImpl and UserManagerImpl. onResume shows or removes the floating view according to
 * the login flag, onStop removes it, and onDestroy reports the exit with the last stored role. The
 * remaining callbacks do nothing.
 */
package com.belsanex.cn.ganga.fan.stub;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.RoleInfo;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.fan.config.RoleData;

public final class ActivityStubImpl implements IActivityStub {
	/**
	 * Set only in onCreate; ExtendImpl.setData and UserManagerImpl.logout dereference it, so
	 * onCreate must run before either.
	 */
	public static YXFSDKManager yxSdkManager;

	@Override
	public final void applicationInit(Activity act) {
	}

	@Override
	public final void applicationDestroy(Activity act) {
	}

	@Override
	public final void onCreate(Activity act) {
			UserManagerImpl.setLoggedIn(false);

			Config config = Config.load();
			boolean isLan = false;
			// A serverFlag of 0, which is also the value after a failed config load, selects
			// landscape; any other value selects portrait.
			if (0 == config.serverFlag) {
				isLan = true;
			}

			Log.e("", "screen:" + isLan);

			yxSdkManager = YXFSDKManager.getInstance(act);
			YXFSDKManager.setIsLandscape(isLan);
	}

	@Override
	public final void onDestroy(Activity act) {
		RoleInfo info = new RoleInfo();
		Config.load();
		RoleData data = Config.getRoleData();
		if (data == null) { // no role reported yet: the exit goes out without one
			data = new RoleData();
		}
		info.setRoleName(data.roleName);
		info.setRoleVIP(data.roleVip);
		info.setRoleLevel(data.roleLevel);
		info.setServerID(data.serverId);
		info.setServerName(data.serverName);
		// The role fields are copied from RoleData; with no role stored they come from a fresh,
		// empty RoleData, and the result goes to ExitRoleCallback, which only logs.
		YXFSDKManager.getInstance(act).LoginOut(info, 5, new ExitRoleCallback(this));
	}

	@Override
	public final void onPause(Activity act) {
	}

	@Override
	public final void onResume(Activity act) {
			// Reads the static flag that login handling sets and that onCreate and logout clear.
			if (UserManagerImpl.isLoggedIn()) {
				YXFSDKManager.getInstance(act).showFloatView();
				Log.e("", "onresume show");
	
			} else {
				YXFSDKManager.getInstance(act).removeFloatView();
				Log.e("", "onresume remove");
	
			}
	
	}

	@Override
	public final void onStop(Activity act) {
		YXFSDKManager.getInstance(act).removeFloatView();

	}

	@Override
	public final void onRestart(Activity act) {
	}
	
	@Override
	public final void onNewIntent(Intent intent) {
	}

	@Override
	public final void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {
	}
}
