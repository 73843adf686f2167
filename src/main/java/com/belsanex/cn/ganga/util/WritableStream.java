/*
 * Forwards every write to the DataWriter, a single byte as a one-element array; flush and close do
 * nothing.
 */
package com.belsanex.cn.ganga.util;

import java.io.OutputStream;

/** An OutputStream that appends to a DataWriter. */
public final class WritableStream extends OutputStream {
	private final DataWriter writer;

	public WritableStream(DataWriter writer) {
		this.writer = writer;
	}

	@Override
	public void write(int b) {
		writer.write(new byte[] {(byte) b}, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		writer.write(b, off, len);
	}
}
