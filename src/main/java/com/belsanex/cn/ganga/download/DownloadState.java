/*
 * The states a transfer reports through TaskListener.onStateChanged.
 */
package com.belsanex.cn.ganga.download;

public enum DownloadState {
	Stopped, Started, Finished, Error, Canceled
}
