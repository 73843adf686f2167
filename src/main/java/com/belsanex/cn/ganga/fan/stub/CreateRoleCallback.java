/*
 * Receives the result of the create-role report that ExtendImpl.setData sends, and only logs
 * success or failure; the ExtendImpl argument is not kept.
 */
package com.belsanex.cn.ganga.fan.stub;

import android.util.Log;

import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

final class CreateRoleCallback implements onRoleListener{
	CreateRoleCallback(ExtendImpl e) {}

	@Override
	public final void onSuccess(RolecallBack roleResult) {
		Log.e("","createrole success");
	}
	
	@Override
	public final void onError(RolecallBack roleResult) {
		Log.e("","createrole fail");
	}
}
