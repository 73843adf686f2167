/*
 * Runs an Alipay recharge from order details passed in the launching Intent. The first background
 * call fetches merchant data and a token from the SDK server; payTask then builds and RSA-signs
 * the order string and registers the order with a second call. It then hands the signed string to
 * Alipay's PayTask on a pool thread, whose raw result returns to the main thread through the
 * handler. The shown success and failure paths notify both ChargeActivity.paymentListener and the
 * SDK manager's mListener, show the float view and finish the activity. orderid is created in the
 * first call and reused later, so the steps must keep this order.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Rsa;
import com.game.sdk.util.ThreadPoolManager;
import com.game.sdk.util.Tip;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONObject;

/**
 * 支付宝充值页面
 */
public class AlipayActivity extends Activity {
	private static final String TAG = "-----AlipayActivity-----";
	private String serverid;
	private String roleid;
	/**
	 * Read from the "money" extra (0 when absent); sent as amount and total_fee and reported in
	 * each callback.
	 */
	private int charge_money;
	private String productname;
	private String productdesc;
	private String fcallbackurl;
	private String attach;
	private TextView tv_desc;
	/**
	 * Assigned on the first task's worker thread and read afterwards by getNewOrderInfo and the
	 * goAlipay request.
	 */
	private String orderid;
	private Activity instance;

	private static final int RQF_PAY = 1000;

	/**
	 * Created on the main thread, so handleMessage runs there even though PayTask posts from a
	 * pool thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RQF_PAY:
				String result = (String) msg.obj;
				LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----\u652f\u4ed8\u5b9d\u652f\u4ed8\u56de\u8c03-----result = " + result);
				PayResult payResult = new PayResult();
				if (result != null) {
					// Expects at least two ';' segments with the value between the first '{' and
					// last '}', e.g. "resultStatus={9000};memo={ok};..." gives status 9000 and
					// memo "ok".
					String[] result_obj = result.split(";");
					int resultStatus =Integer.parseInt(result_obj[0].substring(result_obj[0].indexOf("{") + 1, result_obj[0].lastIndexOf("}")));
					String memo = result_obj[1].substring(result_obj[1].indexOf("{") + 1, result_obj[1].lastIndexOf("}"));
					// Only 9000 is reported as success; any other status goes to paymentError
					// carrying that status and memo.
					if (resultStatus == 9000) {
						PaymentCallback pci = new PaymentCallback();
						pci.money = charge_money;
						pci.msg = memo;
						ChargeActivity.paymentListener.paymentSuccess(pci);
					} else {
						PaymentErrorMsg msg_e = new PaymentErrorMsg();
						msg_e.code = resultStatus;
						msg_e.msg = memo;
						msg_e.money = charge_money;
						ChargeActivity.paymentListener.paymentError(msg_e);
					}
					payResult.setCode(resultStatus);
					payResult.setMsg(memo);
					payResult.setMoney(charge_money);
				} else {
					// A null result from PayTask is reported with the fixed code 88888888, since
					// the outcome cannot be read here.
					PaymentErrorMsg msg_e = new PaymentErrorMsg();
					msg_e.code = 88888888;
					msg_e.msg = "\u65e0\u6cd5\u5224\u522b\u5145\u503c\u662f\u5426\u6210\u529f\uff01\u5177\u4f53\u8bf7\u67e5\u770b\u540e\u53f0\u6570\u636e";
					msg_e.money = charge_money;
					ChargeActivity.paymentListener.paymentError(msg_e);
					payResult.setCode(88888888);
					payResult.setMsg("\u65e0\u6cd5\u5224\u522b\u5145\u503c\u662f\u5426\u6210\u529f\uff01\u5177\u4f53\u8bf7\u67e5\u770b\u540e\u53f0\u6570\u636e");
					payResult.setMoney(charge_money);
				}
				// Mirrors the end of payFail, so each ending notifies the same two listeners
				// before closing.
				YXFSDKManager.getInstance(instance).showFloatView();
				YXFSDKManager.getInstance(instance).mListener.onPayResult(payResult);
				finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.getInstance(TAG).d(TAG);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_alipay"));
		instance=this;

		Intent intent = getIntent();
		roleid = intent.getStringExtra("roleid");
		serverid = intent.getStringExtra("serverid");
		charge_money = intent.getIntExtra("money", 0);
		productname = intent.getStringExtra("productname");
		productdesc = intent.getStringExtra("productdesc");
		fcallbackurl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");

		// Payment starts at once; the layout only backs the loading dialog.
		pay();
	}

	public void pay() {
		// The dialog stays up through both requests; it is closed in the first task's failure
		// branches or at the start of the second task's onPostExecute.
		DialogUtil.showDialog(this, "\u6b63\u5728\u52aa\u529b\u7684\u52a0\u8f7d...");
		new AsyncTask<Void, Void, ResultCode>() {

			@Override
			protected ResultCode doInBackground(Void... params) {
				ResultCode code = null;
				orderid = getOutTradeNo();
				try {
					JSONObject object = new JSONObject();
					object.put("type", "zfb");
					object.put("appid", YXFAppService.appid);
					object.put("serverid", serverid);
					object.put("gameid", YXFAppService.gameid);
					object.put("userid", YXFAppService.userinfo.userid);
					object.put("memkey", YXFAppService.ptbkey);
					object.put("agent", YXFAppService.agentid);
					object.put("device", "2");

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("getAlipayInfo", object);
					LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----getAlipayInfo-----jsonObject = " + jsonObject);
					// Any exception, including a missing userinfo, is swallowed here and leaves
					// code null, which onPostExecute reports as a network failure.
					code = GetDataImpl.getInstance(instance).getAlipayInfo(jsonObject.toString());
					if (code != null) {
						LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----getAlipayInfo-----code = " + code.code);
						LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----getAlipayInfo-----msg = " + code.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return code;
			}

			@Override
			protected void onPostExecute(ResultCode code) {
				// A non-null reply is handled when DialogUtil.flag is false or the server returned
				// code 1; otherwise the generic network message is used.
				if (null!= code && (!DialogUtil.flag || code.code==1)) {
					super.onPostExecute(code);
					if (code!=null && code.code == 1) {
						// The dialog is deliberately left open here for the second request.
						payTask(code);
					} else {
						try {
							DialogUtil.dismissDialog();
							// An empty or missing server message falls back to Tip.NET_WORSE so
							// the toast and listeners always get text.
							if (code.msg == null || code.msg.equals("")) {
								code.msg = Tip.NET_WORSE;
							}
							Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						payFail(code.msg);
					}
				} else {
					try {
						DialogUtil.dismissDialog();
						Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					payFail(Tip.NET_WORSE);
				}
			}

		}.execute();
	}

	private void payTask(ResultCode code) {
		try {
			String orderInfo = getNewOrderInfo(code);
			LogUtil.getInstance(TAG).d("msg = " + orderInfo);
			// Signs with the private key from the first reply; the signature covers only the
			// fields built by getNewOrderInfo.
			String sign = Rsa.sign(orderInfo, code.private_key);
			sign = URLEncoder.encode(sign);
			// The result looks like partner="..."&...&it_b_pay="1m"&sign="..."&sign_type="RSA".
			orderInfo += "&sign=\"" + sign + "\"&" + getSignType();
			// Final copy so the pool-thread Runnable can capture it.
			final String orderInfom = orderInfo;
			LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----orderInfo = " + orderInfom);
			new AsyncTask<Void, Void, ResultCode>() {

				@Override
				protected ResultCode doInBackground(Void... params) {
					ResultCode resultCode = null;
					try {
						JSONObject object = new JSONObject();
						object.put("type", "zfb");
						object.put("userid", YXFAppService.userinfo.userid);
						object.put("amount", charge_money);
						object.put("roleid", roleid);
						object.put("serverid", serverid);
						object.put("gameid", YXFAppService.gameid);
						object.put("orderid", orderid);
						object.put("imei", YXFAppService.dm.imeil);
						object.put("appid", YXFAppService.appid);
						object.put("agent", YXFAppService.agentid);
						object.put("productname", productname);
						object.put("productdesc", productdesc);
						object.put("attach", attach);
						// The token from the getAlipayInfo reply ties this order registration to
						// that first call.
						object.put("token", code.token);
						object.put("device", "2");

						JSONObject jsonObject = new JSONObject();
						jsonObject.put("goAlipay", object);
						LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----goAlipay-----jsonObject = " + jsonObject);
						resultCode = GetDataImpl.getInstance(instance).goAlipay(jsonObject.toString());
						if (resultCode != null) {
							LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----goAlipay-----code = " + resultCode.code);
							LogUtil.getInstance(TAG).d("\u652f\u4ed8\u5b9d-----goAlipay-----msg = " + resultCode.msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return resultCode;
				}

				@Override
				protected void onPostExecute(ResultCode resultCode) {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (resultCode != null &&(!DialogUtil.flag || resultCode.code == 1)) {
						super.onPostExecute(resultCode);

						// Alipay is launched only when the server both succeeds (code 1) and
						// returns pay "true".
						if (resultCode.code == 1 && resultCode.pay.equals("true")) {
							// PayTask.pay blocks until the Alipay flow ends, so it must run off
							// the main thread.
							ThreadPoolManager.getInstance().addTask(new Runnable() {
								@Override
								public void run() {
									// 构造PayTask 对象
									PayTask alipay = new PayTask(AlipayActivity.this);
									// 调用支付接口
									String result = alipay.pay(orderInfom);
									Message msg = new Message();
									msg.what = RQF_PAY;
									msg.obj = result;
									// The raw result string is passed unparsed; parsing happens in
									// handleMessage.
									handler.sendMessage(msg);
								}
							});

						} else {
							Toast.makeText(instance, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
							payFail("\u652f\u4ed8\u5931\u8d25");
						}
					} else {
						Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
						payFail(Tip.NET_WORSE);
					}
				}
			}.execute();
		} catch (Exception ex) {
			// Catches failures from building, signing or encoding the order string before the
			// second request starts.
			ex.printStackTrace();
			Toast.makeText(instance, "\u652f\u4ed8\u5931\u8d25" + ex, Toast.LENGTH_SHORT).show();
			payFail("\u652f\u4ed8\u5931\u8d25");
		}
	}

	/** 未到支付宝这一步就失败（4000 订单支付失败）：像 RQF_PAY 的失败一样通知两个监听，恢复浮标并关闭页面 */
	private void payFail(String msg) {
		PaymentErrorMsg msg_e = new PaymentErrorMsg();
		msg_e.code = 4000;
		msg_e.msg = msg;
		msg_e.money = charge_money;
		ChargeActivity.paymentListener.paymentError(msg_e);
		PayResult payResult = new PayResult();
		payResult.setCode(4000);
		payResult.setMsg(msg);
		payResult.setMoney(charge_money);
		YXFSDKManager.getInstance(instance).showFloatView();
		YXFSDKManager.getInstance(instance).mListener.onPayResult(payResult);
		finish();
	}

	/**
	 * Builds key="value" pairs joined by '&' in a fixed order; every value is wrapped in double
	 * quotes by the surrounding appends.
	 */
	private String getNewOrderInfo(ResultCode code) throws UnsupportedEncodingException {

		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"");
		sb.append(code.partner);
		sb.append("\"&out_trade_no=\"");
		sb.append(orderid);

		sb.append("\"&subject=\"");
		// Product name and description are URI-decoded before insertion, so callers may pass them
		// percent-encoded.
		sb.append(Uri.decode(productname));

		sb.append("\"&body=\"");
		sb.append(Uri.decode(productdesc));

		sb.append("\"&total_fee=\"");
		// Appended as a whole number, e.g. 6 becomes total_fee="6".
		sb.append(charge_money);

		sb.append("\"&notify_url=\"");
		// The notify URL is percent-encoded as UTF-8, unlike the decoded subject and body.
		sb.append(java.net.URLEncoder.encode("http://api.payhost.example/sdk/alipay/notify_url.php", "UTF-8"));

		sb.append("\"&service=\"mobile.securitypay.pay");

		sb.append("\"&_input_charset=\"UTF-8");

		sb.append("\"&payment_type=\"1");

		sb.append("\"&seller_id=\"");
		sb.append(code.seller_email);

		sb.append("\"&it_b_pay=\"1m");

		sb.append("\"");

		return new String(sb);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 */
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	private String getOutTradeNo() {
		Random r = new Random();
		// nextInt(9999) gives 0..9998, % 9000 maps it to 0..8999, and + 1000 gives 1000..9999;
		// e.g. 9500 gives 500 and then 1500.
		int s = ((r.nextInt(9999) % 9000) + 1000);
		// The millisecond clock followed by that four-digit number, so two orders in the same
		// millisecond differ only by the random suffix.
		return "" + System.currentTimeMillis() + s;
	}
}
