package com.belsanex.cn.ganga.download;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the response body to a stream, closing it after when closeAfter is set. */
public final class StreamSink extends ResponseSink {
	private final OutputStream stream;
	private final boolean closeAfter;

	public StreamSink(OutputStream stream, boolean closeAfter) {
		this.stream = stream;
		this.closeAfter = closeAfter;
	}

	@Override
	protected OutputStream open() {
		return stream;
	}

	@Override
	protected void done(OutputStream out) throws IOException {
		if (closeAfter) {
			out.close();
		} else {
			out.flush();
		}
	}
}
