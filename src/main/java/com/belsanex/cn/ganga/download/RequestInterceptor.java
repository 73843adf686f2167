package com.belsanex.cn.ganga.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Takes part in a transfer: before connecting, and with the response of a 200/206. */
public interface RequestInterceptor {
	void intercept(HttpURLConnection connection, DownloadRequest request, URL url) throws IOException;

	void onResponse(HttpURLConnection connection) throws IOException;
}
