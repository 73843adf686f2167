/*
 * OutputStream adapter that writes straight into the caller's ByteBuffer at its position, which
 * each write advances; nothing ever grows the buffer.
 */
package com.belsanex.cn.ganga.util;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/** An OutputStream that fills a ByteBuffer (overflow throws BufferOverflowException). */
public final class ByteBufferSource extends OutputStream {
	private final ByteBuffer buffer;

	public ByteBufferSource(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	@Override
	public void write(int b) {
		buffer.put((byte) b);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		buffer.put(b, off, len);
	}
}
