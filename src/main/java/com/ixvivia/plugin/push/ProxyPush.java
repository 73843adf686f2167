/*
 * Keeps one push implementation in a static field and forwards each call to it. Init sets or
 * replaces that implementation.
 */
package com.ixvivia.plugin.push;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static bridge between Lua and the push plugin; every call returns -1, or nothing, until Init
 * has set an interface.
 */
public class ProxyPush {

	private static InterfacePush m_Interface = null;

	public static void Init(InterfacePush pPush)
	{
		// A later Init replaces the earlier implementation, and null makes the calls no-ops again.
		m_Interface = pPush;
	}

	/**
	 * Calls made before Init are dropped, so an account set too early is not remembered later.
	 */
	public static void SetAccount(String uid)
	{
		if (m_Interface != null) {
			m_Interface.SetAccount(uid);
		}
	}

	public static void DelAccount()
	{
		if (m_Interface != null) {
			m_Interface.DelAccount();
		}
	}

	/**
	 * The same list object is handed to the implementation, so changes the caller makes later can
	 * reach it.
	 */
	public static void SetTags(ArrayList<String> tags)
	{
		if (m_Interface != null) {
			m_Interface.SetTags(tags);
		}
	}

	public static void DelTags(ArrayList<String> tags)
	{
		if (m_Interface != null) {
			m_Interface.DelTags(tags);
		}
	}

	public static int CancelAllLocalTimer()
	{
		if (m_Interface != null) {
			return m_Interface.CancelAllLocalTimer();
		}
		return -1;
	}

	public static int SetLocalTimer(HashMap<String, Object> mapdata)
	{
		if (m_Interface != null) {
			return m_Interface.SetLocalTimer(mapdata);
		}
		return -1;
	}

	public static int SetSilentTime(HashMap<String, Object> mapdata)
	{
		if (m_Interface != null) {
			return m_Interface.SetSilentTime(mapdata);
		}
		return -1;
	}

	public static int CancelLocalTimer(HashMap<String, Object> mapdata)
	{
		if (m_Interface != null) {
			return m_Interface.CancelLocalTimer(mapdata);
		}
		return -1;
	}
}
