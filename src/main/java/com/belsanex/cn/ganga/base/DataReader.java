/*
 * Reads a byte array front to back through one cursor, pos, which every read advances; each read
 * checks the bytes left first and throws IOException rather than run past the end.
 */
package com.belsanex.cn.ganga.base;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian ints and length-prefixed UTF-8 strings from a byte array.
 */
public final class DataReader {
	private final byte[] data;
	private int pos;

	public DataReader(byte[] data) {
		this.data = data;
	}

	public int readI32() throws IOException {
		// The cast keeps the low 32 bits, so bytes FF FF FF FF come back as -1.
		return (int) readUnsigned(4);
	}

	/** lengthBytes is the width of the length prefix (1, 2 or 4), as DataWriter.writeString writes it. */
	public String readString(int lengthBytes) throws IOException {
		int length = (int) readUnsigned(lengthBytes);
		// A four-byte prefix above Integer.MAX_VALUE turns negative on the cast, which is why
		// negatives are rejected.
		if (length < 0 || length > remaining()) {
			throw new IOException("bad string length " + length);
		}
		String s = new String(data, pos, length, StandardCharsets.UTF_8);
		pos += length;
		return s;
	}

	public byte[] readBytes(int length) throws IOException {
		if (length < 0 || length > remaining()) {
			throw new IOException("bad length " + length);
		}
		byte[] out = new byte[length];
		System.arraycopy(data, pos, out, 0, length);
		pos += length;
		return out;
	}

	public int remaining() {
		return data.length - pos;
	}

	private long readUnsigned(int count) throws IOException {
		if (count > remaining()) {
			throw new IOException("unexpected end of data");
		}
		long value = 0;
		for (int i = 0; i < count; i++) {
			// Big-endian: bytes 01 02 give (1 << 8) | 2 = 258.
			value = (value << 8) | (data[pos++] & 0xFF);
		}
		return value;
	}
}
