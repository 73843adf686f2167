/*
 * Immutable value that a channel login passes to the game's login listener: the channel's user id
 * and token, plus a channel id and product code. LoginCallback fills the last two from
 * YXFAppService.appid and Config's gameId.
 */
package com.belsanex.cn.ganga.helper;

/**
 * The user a channel login produced, as the game's server checks it.
 */
public class SFOnlineUser {
	private final String channelUserId;
	private final String token;
	private final String channelId;
	private final String productCode;

	public SFOnlineUser(String channelUserId, String token, String channelId, String productCode) {
		this.channelUserId = channelUserId;
		this.token = token;
		this.channelId = channelId;
		this.productCode = productCode;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getToken() {
		return token;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getProductCode() {
		return productCode;
	}
}
