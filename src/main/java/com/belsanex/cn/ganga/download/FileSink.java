/*
 * Response sink that writes the body into one file: open() creates the file, or truncates an
 * existing one, when the response arrives, and done() closes it after the copy.
 */
package com.belsanex.cn.ganga.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes the response body to a file. */
public final class FileSink extends ResponseSink {
	private final File file;

	public FileSink(File file) {
		this.file = file;
	}

	@Override
	protected OutputStream open() throws IOException {
		return new FileOutputStream(file);
	}

	@Override
	protected void done(OutputStream out) throws IOException {
		out.close();
	}
}
