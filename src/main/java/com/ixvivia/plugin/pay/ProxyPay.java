package com.ixvivia.plugin.pay;

import com.ixvivia.plugin.PluginManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Static bridge between Lua and the pay plugin; pay results reach Lua the way ProxyUser's events
 * do: queued until a Lua handler is registered, then flushed in arrival order.
 */
public class ProxyPay {

	public static ArrayList<HashMap<String,Object>> m_MsgCacheList = new ArrayList<HashMap<String,Object>>();

	private static int m_LuaHandler = -1;    // lua回调handler
	private static InterfacePay m_Interface = null;

	public static void Init(InterfacePay pPay)
	{
		m_Interface = pPay;
	}

	public static boolean Pay(HashMap<String, String> info)
	{
		if (m_Interface != null) {
			return m_Interface.Pay(info);
		}
		return false;
	}

	public static void OnPluginEvent(HashMap<String, Object> info) {
		if (info != null) {
			m_MsgCacheList.add(new HashMap<String, Object>(info));
		}
		if (m_LuaHandler >= 0) {
			for (HashMap<String, Object> msg : m_MsgCacheList) {
				PluginManager.CallLuaOnPluginEvent(m_LuaHandler, msg);
			}
			m_MsgCacheList.clear();
		}
	}

	public static void SetLuaListener(int in_luaFunHandler)
	{
		if (m_LuaHandler >= 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(m_LuaHandler);
			m_LuaHandler = -1;
		}
		m_LuaHandler = in_luaFunHandler;
		OnPluginEvent(null);
	}
}
