// Stand-in for Alipay's client SDK class com.alipay.sdk.app.PayTask (not in any public registry).
// It checks that the order info is signed and answers in the SDK's
// "resultStatus={..};memo={..};result={..}" form. Nothing gets paid: the answer is 6001
// (cancelled) unless a test sets resultStatus/memo.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** Answer for a signed order; only a test may set it to another code (9000 = paid). */
	public static volatile int resultStatus = 6001;
	public static volatile String memo = "用户中途取消";
	/** The last order info handed to pay(), for a test to inspect. */
	public static volatile String lastOrderInfo;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	public String pay(String orderInfo) {
		lastOrderInfo = orderInfo;
		if (activity == null || orderInfo == null || !orderInfo.contains("&sign=\"")
				|| !orderInfo.contains("sign_type=\"RSA\"")) {
			return "resultStatus={4001};memo={订单参数错误};result={}";
		}
		int status = resultStatus;
		return "resultStatus={" + status + "};memo={" + memo + "};result={"
				+ (status == 9000 ? orderInfo + "&success=\"true\"" : "") + "}";
	}
}
