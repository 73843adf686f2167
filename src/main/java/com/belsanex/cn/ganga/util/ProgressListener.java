package com.belsanex.cn.ganga.util;

public interface ProgressListener {
	/** count is the number of bytes moved since the last call */
	void onProgress(int count);
}
