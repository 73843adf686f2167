package com.belsanex.cn.ganga.util;

import java.io.IOException;
import java.util.Arrays;

/**
 * Mode 7 is the order protocol's encoding: one byte key length, the key, then the data XOR-ed
 * with the key repeated and the byte index. The answer is encoded with the key of the request,
 * so decrypt needs no key. Other modes leave the data as it is.
 */
public final class CryptoUtil {
	public static byte[] encrypt(byte[] data, int mode, byte[] key) {
		if (mode != 7) {
			return data;
		}
		byte[] out = new byte[1 + key.length + data.length];
		out[0] = (byte) key.length;
		System.arraycopy(key, 0, out, 1, key.length);
		System.arraycopy(data, 0, out, 1 + key.length, data.length);
		xor(out, 1 + key.length, key);
		return out;
	}

	public static byte[] decrypt(byte[] data, int mode) throws IOException {
		if (mode != 7) {
			return data;
		}
		int keyLength = data.length > 0 ? data[0] & 0xFF : 0;
		if (keyLength == 0 || data.length < 1 + keyLength) {
			throw new IOException("bad encoded data");
		}
		byte[] out = Arrays.copyOfRange(data, 1 + keyLength, data.length);
		xor(out, 0, keyOf(data));
		return out;
	}

	/** the key an encoded message carries */
	public static byte[] keyOf(byte[] data) {
		byte[] key = new byte[data[0] & 0xFF];
		System.arraycopy(data, 1, key, 0, key.length);
		return key;
	}

	private static void xor(byte[] data, int from, byte[] key) {
		for (int i = from; i < data.length; i++) {
			int n = i - from;
			data[i] ^= (byte) (key[n % key.length] ^ n);
		}
	}
}
