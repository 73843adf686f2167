/*
 * Receives the result of the level-up report that ExtendImpl.setData sends, and only logs success
 * or failure; the ExtendImpl argument is not kept.
 */
package com.belsanex.cn.ganga.fan.stub;

import android.util.Log;

import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

final class LevelUpCallback implements onRoleListener{
	LevelUpCallback(ExtendImpl e) {}

	@Override
	public final void onSuccess(RolecallBack roleResult) {
		Log.e("","levelup success");
	}
	
	@Override
	public final void onError(RolecallBack roleResult) {
		Log.e("","levelup fail");
	}
}
