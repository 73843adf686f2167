/*
 * Receives the result of the exit report sent from ActivityStubImpl.onDestroy and only writes a
 * log line in either branch; the stub argument is not kept.
 */
package com.belsanex.cn.ganga.fan.stub;

import android.util.Log;

import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

final class ExitRoleCallback implements onRoleListener{
	ExitRoleCallback(ActivityStubImpl stub) {}

	@Override
	public final void onSuccess(RolecallBack roleResult) {
		Log.e("","TYPE_EXIT_GAME success");
	}
	
	@Override
	public final void onError(RolecallBack roleResult) {
		Log.e("","TYPE_EXIT_GAME success");
	}
}
