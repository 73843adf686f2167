package com.belsanex.cn.ganga.fan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {
	@Override
	public final void exit(Activity act, SFOnlineExitListener listener) {
		// the channel has no exit screen: the game shows its own
		listener.onNoExiterProvide();
	}
}
