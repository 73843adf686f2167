package com.belsanex.cn.ganga.util;

import com.belsanex.cn.ganga.download.DownloadRequest;

import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NetUtil {
	private static byte[] encryptKey;

	/** Hidden strings stay hidden: the bytes become a String as they are. */
	public static String decode(byte[] data) {
		return new String(data);
	}

	/** true when a network interface is up */
	public static boolean isNetworkAvailable() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isUp()) {
					return true;
				}
			}
		} catch (Exception e) {
			Logger.log("ga", e.toString());
		}
		return false;
	}

	/** the APN of a mobile data connection; null: no carrier proxy applies */
	public static String getApnName() {
		return null;
	}

	/** this client's key for CryptoUtil mode 7, made once per process */
	public static synchronized byte[] getEncryptKey() {
		if (encryptKey == null) {
			encryptKey = new byte[8];
			new SecureRandom().nextBytes(encryptKey);
		}
		return encryptKey.clone();
	}

	/** the options of a request to the order server */
	public static Map<String, Object> getConnectionConfig() {
		Map<String, Object> config = new HashMap<String, Object>();
		config.put(DownloadRequest.CONNECT_TIMEOUT, 10000);
		config.put(DownloadRequest.READ_TIMEOUT, 30000);
		config.put(DownloadRequest.MAX_RETRIES, 2);
		return config;
	}
}
