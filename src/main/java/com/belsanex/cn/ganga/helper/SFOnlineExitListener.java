package com.belsanex.cn.ganga.helper;

/**
 * Told how an exit went: the channel has no exit screen (the game shows its own), or the channel's
 * exit screen was answered (true: leave the game).
 */
public interface SFOnlineExitListener {
	void onNoExiterProvide();

	void onSDKExit(boolean result);
}
