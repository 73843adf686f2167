/*
 * Declares the account calls ProxyUser forwards: platform init, login, logout, real-name
 * registration, account switch, toolbar, platform entry, game exit, user data submit and events,
 * most of them returning int status codes.
 */
package com.ixvivia.plugin.user;

import java.util.HashMap;

/**
 * What ProxyUser forwards to the user plugin.
 */
public interface InterfaceUser {
	String GetInterfaceName();
	int InitPlatform();
	int Login();
	int Logout();
	int RealNameRegister();
	int AccountSwitch();
	int ShowToolBar(int place);
	void OnEvent(HashMap<String, String> info);
	int IsNeedShowLogoutBtn();
	int IsNeedShowUserPlatform();
	int EnterPlatform();
	int ExitGame();
	int SubmitUserData(HashMap<String, String> info);
}
