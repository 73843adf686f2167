/*
 * Declares the push calls ProxyPush forwards: account binding, tag lists, and local timers and
 * silent time described by maps, most of them returning an int status.
 */
package com.ixvivia.plugin.push;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What ProxyPush forwards to the push plugin.
 */
public interface InterfacePush {
	void SetAccount(String uid);
	void DelAccount();
	void SetTags(ArrayList<String> tags);
	void DelTags(ArrayList<String> tags);
	int CancelAllLocalTimer();
	int SetLocalTimer(HashMap<String, Object> mapdata);
	int SetSilentTime(HashMap<String, Object> mapdata);
	int CancelLocalTimer(HashMap<String, Object> mapdata);
}
