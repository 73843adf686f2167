/*
 * Told a task's state; CallbackPoster calls it with the final state.
 */
package com.belsanex.cn.ganga.download;

public interface TaskListener {
	void onStateChanged(DownloadState state);
}
