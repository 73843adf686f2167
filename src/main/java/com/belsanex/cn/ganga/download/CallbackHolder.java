package com.belsanex.cn.ganga.download;

/** The listener of a task and the Handler (if any) its result is posted to. */
public final class CallbackHolder {
	public final TaskListener listener;
	public final Object handler;

	public CallbackHolder(TaskListener listener, Object handler) {
		this.listener = listener;
		this.handler = handler;
	}
}
