package com.belsanex.cn.ganga.download;

public final class HttpExecutor {
	/** Makes the request's task and starts it when start is set; null when there is no request. */
	public Task submit(DownloadRequest request, boolean start) {
		if (request == null) {
			return null;
		}
		DownloadTask task = new DownloadTask(request);
		if (start) {
			task.start();
		}
		return task;
	}
}
