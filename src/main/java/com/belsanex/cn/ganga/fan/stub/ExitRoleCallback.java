package com.belsanex.cn.ganga.fan.stub;

import android.util.Log;

import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

final class ExitRoleCallback implements onRoleListener{
	ExitRoleCallback(ActivityStubImpl stub) {}

	@Override
	public final void onSuccess(RolecallBack arg0) {
		Log.e("","TYPE_EXIT_GAME success");
	}
	
	@Override
	public final void onError(RolecallBack arg0) {
		Log.e("","TYPE_EXIT_GAME success");;
	}
}
