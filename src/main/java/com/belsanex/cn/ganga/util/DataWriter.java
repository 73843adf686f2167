/*
 * Growable in-memory buffer that OrderRequest and the protocol parts write messages into. Ints and
 * length prefixes are big-endian, and strings are UTF-8. write, size, writeTo and toByteArray are
 * synchronized on the instance.
 */
package com.belsanex.cn.ganga.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growing byte buffer written with big-endian ints and length-prefixed UTF-8 strings. */
public final class DataWriter {
	private byte[] data = new byte[64];
	private int size;

	public synchronized void write(byte[] b, int off, int len) {
		if (size + len > data.length) {
			// Grows to double the size or to exactly what is needed, whichever is larger: a
			// 64-byte buffer with 60 bytes used, given a 100-byte write, becomes 160 bytes.
			data = Arrays.copyOf(data, Math.max(data.length * 2, size + len));
		}
		System.arraycopy(b, off, data, size, len);
		size += len;
	}

	public void writeInt(int value) {
		writeUnsigned(value, 4);
	}

	/** lengthBytes is the width of the big-endian length prefix (1, 2 or 4) */
	public void writeString(String value, int lengthBytes) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeUnsigned(bytes.length, lengthBytes);
		write(bytes, 0, bytes.length);
	}

	public synchronized int size() {
		return size;
	}

	public synchronized void writeTo(OutputStream out) throws IOException {
		out.write(data, 0, size);
	}

	/**
	 * Returns a copy trimmed to size, so later writes leave it unchanged.
	 */
	public synchronized byte[] toByteArray() {
		return Arrays.copyOf(data, size);
	}

	private void writeUnsigned(long value, int count) {
		byte[] b = new byte[count];
		for (int i = count - 1; i >= 0; i--) {
			// The lowest byte goes last, so writeInt(258) gives 00 00 01 02; with a 2-byte width
			// only the low 16 bits are kept.
			b[i] = (byte) value;
			value >>= 8;
		}
		write(b, 0, count);
	}
}
