/*
 * Base of the response sinks. intercept adds nothing before the connection is made. onResponse
 * hands the response body and its Content-Length to HttpTask.copyStream, aimed at whatever open()
 * returns. Subclasses therefore decide only where the bytes go and how the stream ends in done().
 */
package com.belsanex.cn.ganga.download;

import com.belsanex.cn.ganga.net.HttpTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Copies the response body into the stream open() gives. */
public abstract class ResponseSink implements RequestInterceptor {
	protected abstract OutputStream open() throws IOException;

	protected abstract void done(OutputStream out) throws IOException;

	@Override
	public void intercept(HttpURLConnection connection, DownloadRequest request, URL url) throws IOException {
	}

	@Override
	public void onResponse(HttpURLConnection connection) throws IOException {
		InputStream in = connection.getInputStream();
		OutputStream out = open();
		try {
			// getContentLengthLong gives -1 when the server sends no length.
			HttpTask.copyStream(in, connection.getContentLengthLong(), out, 4096, null);
		} finally {
			in.close();
			done(out);
		}
	}
}
