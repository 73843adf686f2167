// Stand-in for the pay plug-in's pre-sign message builder (outside code): the order fields joined
// as key=value pairs, sorted by key, empty fields left out; the merchant's server signs the result.
package com.bramelio.plugin.utils;

import java.util.Map;
import java.util.TreeMap;

public class PreSignMessageUtil {
	public String appId;
	public String mhtOrderNo;
	public String mhtOrderName;
	public String mhtOrderType;
	public String mhtCurrencyType;
	public String mhtOrderAmt;
	public String mhtOrderDetail;
	public String mhtOrderTimeOut;
	public String mhtOrderStartTime;
	public String notifyUrl;
	public String mhtCharset;
	public String payChannelType;
	public String mhtReserved;

	public String generatePreSignMessage() {
		Map<String, String> fields = new TreeMap<String, String>();
		fields.put("appId", appId);
		fields.put("mhtOrderNo", mhtOrderNo);
		fields.put("mhtOrderName", mhtOrderName);
		fields.put("mhtOrderType", mhtOrderType);
		fields.put("mhtCurrencyType", mhtCurrencyType);
		fields.put("mhtOrderAmt", mhtOrderAmt);
		fields.put("mhtOrderDetail", mhtOrderDetail);
		fields.put("mhtOrderTimeOut", mhtOrderTimeOut);
		fields.put("mhtOrderStartTime", mhtOrderStartTime);
		fields.put("notifyUrl", notifyUrl);
		fields.put("mhtCharset", mhtCharset);
		fields.put("payChannelType", payChannelType);
		fields.put("mhtReserved", mhtReserved);
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			if (e.getValue() != null && e.getValue().length() > 0) {
				sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		return sb.toString();
	}
}
