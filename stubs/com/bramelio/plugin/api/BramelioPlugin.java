// Stand-in for the pay plug-in's entry class com.bramelio.plugin.api.BramelioPlugin (outside code).
// pay(String) checks the signed pre-sign message and reports to the receiver; nothing gets paid:
// the answer is "02" (cancelled) unless a test sets respCode.
package com.bramelio.plugin.api;

import android.app.Activity;

import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;

import java.util.HashMap;
import java.util.Map;

public class BramelioPlugin {
	/** Answer for a complete, signed message; only a test may set it ("00" paid, "01" error). */
	public static volatile String respCode = "02";
	/** The last message handed to pay(), for a test to inspect. */
	public static volatile String lastPayMessage;

	private static final String[] REQUIRED = { "appId", "mhtOrderNo", "mhtOrderAmt", "mhtSignature" };
	private static BramelioPlugin instance;

	private Activity activity;
	private ReceivePayResult receiver;

	public static synchronized BramelioPlugin getInstance() {
		if (instance == null) {
			instance = new BramelioPlugin();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public BramelioPlugin setCallResultReceiver(ReceivePayResult receiver) {
		this.receiver = receiver;
		return this;
	}

	public void pay(String payMessage) {
		lastPayMessage = payMessage;
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : payMessage.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		ResponseParams params = new ResponseParams();
		params.respCode = respCode;
		params.respMsg = "00".equals(respCode) ? "支付成功" : "02".equals(respCode) ? "支付取消" : "支付失败";
		if (activity == null) {
			params.respCode = "01";
			params.errorCode = "PE001";
			params.respMsg = "插件未初始化";
		}
		for (String key : REQUIRED) {
			String value = fields.get(key);
			if (value == null || value.length() == 0) {
				params.respCode = "01";
				params.errorCode = "PE002";
				params.respMsg = "缺少参数 " + key;
			}
		}
		if (receiver != null) {
			receiver.onBramelioTransResult(params);
		}
	}
}
