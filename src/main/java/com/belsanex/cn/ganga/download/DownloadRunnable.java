/*
 * Lets a DownloadTask run on any thread or executor by forwarding run() to it.
 */
package com.belsanex.cn.ganga.download;

public final class DownloadRunnable implements Runnable {
	private final DownloadTask task;

	public DownloadRunnable(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.run();
	}
}
