// Part of the stand-in for the channel's account/billing server: the calls of the login, register, password recovery, role info screens.
package com.game.sdk.server;

import java.util.Map;

class LoginHandlers {
	static void register(Map<String, AccountServer.Handler> h) {
	}
}
