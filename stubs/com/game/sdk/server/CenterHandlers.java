// Part of the stand-in for the channel's account/billing server: the calls of the float menu, user centre, gifts, notices, share, avatar upload screens.
package com.game.sdk.server;

import java.util.Map;

class CenterHandlers {
	static void register(Map<String, AccountServer.Handler> h) {
	}
}
