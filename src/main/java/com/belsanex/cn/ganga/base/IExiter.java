package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * The channel's exit screen, if it has one.
 */
public interface IExiter {
	void exit(Activity act, SFOnlineExitListener listener);
}
