/*
 * Holds device details that YXFSDKManager fills once and stores in the config preferences;
 * toString lists every field.
 */
package com.game.sdk.domain;

public class DeviceMsg {
	public String imeil;
	public String deviceinfo;
	public String userua;
	public String mac;
	public String android_id;

	@Override
	public String toString() {
		return "DeviceMsg{imeil=" + imeil + ", deviceinfo=" + deviceinfo + ", userua=" + userua + ", mac=" + mac
				+ ", android_id=" + android_id + "}";
	}
}
