package com.belsanex.cn.ganga.download;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * One transfer: the URL, where the body goes (sink), who hears the result, and the headers. Keys
 * starting with "@" in headers are options of the transfer, not sent.
 */
public final class DownloadRequest {
	public static final String METHOD = "@method";
	public static final String BODY = "@body";
	public static final String MAX_RETRIES = "@maxRetries";
	public static final String RETRY_DELAY = "@retryDelay";
	public static final String MAX_REDIRECTS = "@maxRedirects";
	public static final String FOLLOW_REDIRECTS = "@followRedirects";
	public static final String READ_TIMEOUT = "@readTimeout";
	public static final String CONNECT_TIMEOUT = "@connectTimeout";
	public static final String METHOD_POST = "POST";

	public final String url;
	public final Object sink;
	public final TaskListener listener;
	/** the caller's thread's Handler, so the result comes back on that thread */
	public final Object handler;
	public final Map<String, Object> headers = new HashMap<String, Object>();

	public DownloadRequest(String url, Object sink, TaskListener listener, Map<String, Object> config) {
		this.url = url;
		this.sink = sink;
		this.listener = listener;
		this.handler = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
		if (config != null) {
			headers.putAll(config);
		}
	}

	public Object option(String key, Object defaultValue) {
		Object value = headers.get(key);
		return value != null ? value : defaultValue;
	}

	public Object get(String key) {
		return headers.get(key);
	}

	public void setPostData(String method, Object data) {
		headers.put(METHOD, method);
		headers.put(BODY, data);
	}
}
