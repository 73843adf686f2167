package com.belsanex.cn.ganga.download;

/** Delivers a task's final state to its listener on the handler's thread. */
public final class CallbackPoster implements Runnable {
	private final CallbackHolder holder;
	private final DownloadState state;

	public CallbackPoster(CallbackHolder holder, Task task, DownloadState state, Object extra) {
		this.holder = holder;
		this.state = state;
	}

	@Override
	public void run() {
		holder.listener.onStateChanged(state);
	}
}
