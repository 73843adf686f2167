package com.belsanex.cn.ganga.helper;

/**
 * Told how the channel's initialisation went: tag "success" or "fail".
 */
public interface SFOnlineInitListener {
	void onResponse(String tag, String value);
}
