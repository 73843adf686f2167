/*
 * Reports whether an active network is connected and reads the Wi-Fi MAC address through system
 * services. It falls back to false or an empty string when the service or the data is unavailable.
 */
package com.game.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkImpl {
	/** 网络是否连接 */
	public static boolean isNetWorkConneted(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, and that counts as not
		// connected.
		return info != null && info.isConnected();
	}

	/** wifi 的 mac 地址, 取不到时为空串 */
	@SuppressLint("MissingPermission")
	public static String getLocalMacAddressFromWifiInfo(Context context) {
		// Any failure, such as a missing service, yields an empty string rather than an exception.
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String mac = info == null ? null : info.getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}
}
