// Part of the stand-in for the channel's account/billing server: the calls of the cashier and pay screens.
package com.game.sdk.server;

import java.util.Map;

class PayHandlers {
	static void register(Map<String, AccountServer.Handler> h) {
	}
}
