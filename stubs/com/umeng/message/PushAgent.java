// Stand-in for the Umeng push SDK (com.umeng.message.PushAgent): keeps what the app gives it
// (alias, tags, local notifications, quiet hours, message handler) and registers the device with
// an id it makes itself.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.local.UmengLocalNotification;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Registers without any server: enable makes its own random 32-character hex id and calls back at
 * once, whereas the Umeng SDK gets its device token from Umeng's push service.
 */
public class PushAgent {
	private static PushAgent instance;

	String registrationId;
	public boolean started;
	public String alias;
	public String aliasType;
	public int[] noDisturbMode;
	public UmengMessageHandler messageHandler;
	public final ArrayList<UmengLocalNotification> localNotifications = new ArrayList<UmengLocalNotification>();
	private final TagManager tagManager = new TagManager();

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
		started = true;
	}

	public void enable(IUmengRegisterCallback callback) {
		if (registrationId == null) {
			registrationId = UUID.randomUUID().toString().replace("-", "");
		}
		if (callback != null) {
			callback.onRegistered(registrationId);
		}
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public boolean setAlias(String alias, String type) {
		this.alias = alias;
		this.aliasType = type;
		return true;
	}

	public TagManager getTagManager() {
		return tagManager;
	}

	public synchronized boolean addLocalNotification(UmengLocalNotification notification) {
		localNotifications.add(notification);
		return true;
	}

	public synchronized void clearLocalNotifications() {
		localNotifications.clear();
	}

	public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
		noDisturbMode = new int[] {startHour, startMinute, endHour, endMinute};
	}
}
