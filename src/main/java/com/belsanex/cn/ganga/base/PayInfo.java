package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/** One payment as the game asks for it; OrderCreateRequest sends it to the order server. */
public final class PayInfo {
	/** price of one item, in fen */
	public int price;
	public String productName;
	public int count;
	/** the game's own order data (order serial), handed back by the callback */
	public String callBackInfo;
	/** where the order server notifies the game's server, "" for the default */
	public String callBackUrl;
	public SFOnlinePayResultListener payCallback;
}
