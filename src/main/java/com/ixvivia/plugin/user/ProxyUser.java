/*
 * Routes user-system calls from the game to one registered InterfaceUser and carries plugin events
 * back to Lua. Init stores the implementation; each proxy method forwards to it or, with none set,
 * returns -1, returns an empty name, or does nothing. OnPluginEvent queues each event in
 * m_MsgCacheList and flushes the queue to the Lua handler once SetLuaListener has supplied one.
 */
package com.ixvivia.plugin.user;

import com.ixvivia.plugin.PluginManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class ProxyUser {

	/**
	 * Each callback type pairs with a hundreds band of the codes below: type 1 with 1xx, 2 with
	 * 2xx, 3 with 3xx and 4 with 4xx.
	 */
	public static final int CallbackType_Init = 1;
	public static final int CallbackType_Login   = 2;
	public static final int CallbackType_Logout  = 3;
	public static final int CallbackType_Other   = 4;

	public static final int CallbackCode_InitSuccess = 100;
	public static final int CallbackCode_InitFailed = 101;

	public static final int CallbackCode_LoginSuccess = 200;
	public static final int CallbackCode_LoginFailed = 201;
	public static final int CallbackCode_LoginCannel = 202;

	public static final int CallbackCode_LogoutSuccess = 300;
	public static final int CallbackCode_GoToLogin = 301;

	public static final int CallbackCode_ExitGame = 400;
	public static final int CallbackCode_SDKNoExitGame = 401;

	//属性类型，1玩家进入游戏，2玩家创建角色，3玩家升级
	public static final int DataType_EnterGame 	= 1;
	public static final int DataType_CreateRole = 2;
	public static final int DataType_LvUp 		= 3;

	/**
	 * Holds events that arrived while no Lua handler was set; it is emptied after each flush.
	 */
	public static ArrayList<HashMap<String,Object>> m_MsgCacheList = new ArrayList<HashMap<String,Object>>();

	public ProxyUser()
	{

	}

	// lua回调
	private static int m_LuaHandler = -1;    // lua回调handler
	/**
	 * Stays null until Init; every proxy method checks it first.
	 */
	private static InterfaceUser m_Interface = null;


	public static void Init(InterfaceUser pUser)
	{
		// A later call replaces the implementation, and passing null returns the proxies to their
		// fallback values.
		m_Interface = pUser;
	}

	// Get user interface name
	public static String GetInterfaceName()
	{
		if (m_Interface != null) {
			return m_Interface.GetInterfaceName();
		}
		return "";
	}

	// User system initial
	public static int InitPlatform()
	{
		if (m_Interface != null) {
			return m_Interface.InitPlatform();
		}
		// -1 signals that no implementation is registered; the other int proxies use the same
		// value.
		return -1;
	}

	// User system login
	public static int Login()
	{
		if (m_Interface != null) {
			return m_Interface.Login();
		}
		return -1;
	}

	// User system logout
	public static int Logout()
	{
		if (m_Interface != null) {
			return m_Interface.Logout();
		}
		return -1;
	}

	// User system real name registe
	public static int RealNameRegister()
	{
		if (m_Interface != null) {
			return m_Interface.RealNameRegister();
		}
		return -1;
	}

	// User system account switch
	public static int AccountSwitch()
	{
		if (m_Interface != null) {
			return m_Interface.AccountSwitch();
		}
		return -1;
	}

	// User system tool bar
	public static int ShowToolBar(int place)
	{
		if (m_Interface != null) {
			return m_Interface.ShowToolBar(place);
		}
		return -1;
	}

	// User system custom event
	public static void OnEvent(HashMap<String, String> info)
	{
		if (m_Interface != null) {
			m_Interface.OnEvent(info);
		}
	}

	// User system is need show logout button
	public static int IsNeedShowLogoutBtn()
	{
		if (m_Interface != null) {
			return m_Interface.IsNeedShowLogoutBtn();
		}
		return -1;
	}

	// User system is need show user platform
	public static int IsNeedShowUserPlatform()
	{
		if (m_Interface != null) {
			return m_Interface.IsNeedShowUserPlatform();
		}
		return -1;
	}

	// User system enter platform
	public static int EnterPlatform()
	{
		if (m_Interface != null) {
			return m_Interface.EnterPlatform();
		}
		return -1;
	}

	// User system exit game
	public static int ExitGame()
	{
		if (m_Interface != null) {
			return m_Interface.ExitGame();
		}
		return -1;
	}

	// User system submit user data
	public static int SubmitUserData(HashMap<String, String> info)
	{
		if (m_Interface != null) {
			return m_Interface.SubmitUserData(info);
		}
		return -1;
	}

	public static void OnPluginEvent(HashMap<String, Object> info) {

		//如果返回的不是null, 添加到缓存中
		if (info != null) {
			// Events are copied into a new map, so later changes to the caller's map do not reach
			// the queue.
			m_MsgCacheList.add(new HashMap<String, Object>(info));
		}

		//通知lua层
		if (m_LuaHandler >= 0) {
			//逐个调用lua回调
			for (HashMap<String, Object> msg : m_MsgCacheList) {
				// Delivers queued events oldest first; with a negative handler they stay queued,
				// so two events that arrive before SetLuaListener(5) both reach handler 5 on that
				// call.
				PluginManager.CallLuaOnPluginEvent(m_LuaHandler, msg);
			}
			m_MsgCacheList.clear();
		}
	}

	//lua注册lua监听函数
	public static void SetLuaListener(int in_luaFunHandler)
	{
		//先释放掉旧的回调
		if (m_LuaHandler >= 0) {
			// The old Lua function is released before being replaced; a negative argument leaves
			// no handler, so events keep queuing.
			Cocos2dxLuaJavaBridge.releaseLuaFunction(m_LuaHandler);
			m_LuaHandler = -1;
		}
		m_LuaHandler = in_luaFunHandler;

		// Passing null adds nothing and only flushes events that arrived before the listener was
		// set.
		OnPluginEvent(null);
	}
}
