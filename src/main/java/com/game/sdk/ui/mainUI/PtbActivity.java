/*
 * Pays for an in-game purchase out of the user's token balance, which is held in static fields of
 * YXFAppService. onCreate reads the order details from the launching intent, and init shows the
 * user name, the balance and the token price, which is the money amount times ten. Clicks lead to
 * one of three paths: back to ChargeActivity, a pay request, or a balance refresh. To pay, the
 * code builds a parameter string, stores its MD5 hash in sign, and runs changeTTB off the main
 * thread. The result goes to ChargeActivity.paymentListener and to the SDK manager's mListener,
 * and then a dialog appears whose button closes the activity. The isClick flag and the enabled
 * state of tv_pay block a second pay request until the flow ends or fails.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.ui.floatwindowUI.ChargeWebActivity;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Md5Util;
import com.game.sdk.util.Tip;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代币充值
 */
public class PtbActivity extends Activity implements OnClickListener {
	private static final String TAG = "-----PtbActivity-----";
	private Activity instance;
	private ImageView tv_back;
	private TextView tv_ttb_username;
	private TextView tv_ttb_rest;
	private String roleid;
	private String serverid;
	private String productname;
	private String productdesc;
	private String fcallbackurl;
	private String attach;
	private String sign;
	/**
	 * Time in milliseconds of the last refresh that got a response; refreshTTB uses it to allow at
	 * most one request every 3000 ms.
	 */
	private long lasttime;
	/**
	 * Order amount from the "money" extra, or 0 when the extra is absent; the token price is ten
	 * times this, so 6 gives 60.
	 */
	private int charge_money = 0;
	private TextView et_money;
	private TextView tv_love_money;
	private TextView tv_pay;
	private TextView tv_ttb_tip;
	private Dialog dialog;
	/**
	 * Set when a pay request starts; cleared on low balance, on a network failure, or when the
	 * result dialog is confirmed.
	 */
	private boolean isClick = false;
	private TextView tv_refresh;
	/**
	 * Counts the refresh taps inside the throttle window, so the warning toast appears only on the
	 * first of them.
	 */
	private int count = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout",
				"yxf_activity_sdk_ptb_pay"));
		instance = PtbActivity.this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		Intent i = getIntent();
		roleid = i.getStringExtra("roleid");
		serverid = i.getStringExtra("serverid");
		charge_money = i.getIntExtra("money", 0);
		productname = i.getStringExtra("productname");
		productdesc = i.getStringExtra("productdesc");
		fcallbackurl = i.getStringExtra("fcallbackurl");
		attach = i.getStringExtra("attach");

		init();

	}

	private void init() {
		et_money = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "tv_ptb_money"));
		tv_love_money = (TextView) findViewById(MResource.getIdentifier(
				instance, "id", "tv_love_money"));
		tv_pay = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "tv_pay"));
		tv_refresh = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "tv_refresh"));
		tv_ttb_rest = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "tv_ttb_rest"));
		tv_ttb_tip = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "tv_ttb_tip"));

		tv_ttb_username = (TextView) findViewById(MResource.getIdentifier(
				instance, "id", "tv_ptb_username"));
		tv_back = (ImageView) findViewById(MResource.getIdentifier(instance,
				"id", "tv_back"));
		tv_back.setOnClickListener(this);

		tv_ttb_username.setText(YXFAppService.userinfo.username);
		tv_ttb_rest.setText(String.valueOf(YXFAppService.ttb));
		et_money.setText(charge_money + "");
		// The factor 10 shown here is the same one used for the balance check, the signed string
		// and the changeTTB amount, so all four must change together.
		tv_love_money.setText(charge_money * 10 + "");
		// ttbrate is shown only as text; every amount in this class uses the fixed factor 10.
		tv_ttb_tip.setText("(1人民币="+YXFAppService.ttbrate+"通用饭团)");

		et_money.setOnClickListener(this);
		tv_pay.setOnClickListener(this);
		tv_refresh.setOnClickListener(this);

	}

	public void onClick(View v) {
		// Each branch resolves the resource id when the click happens and compares it with the
		// clicked view.
		if (tv_back != null
				&& v.getId() == MResource.getIdentifier(instance, "id",
						"tv_back")) {
			// Goes back to ChargeActivity with the same order extras this activity received, so
			// that screen can rebuild the same order.
			Intent i = new Intent(PtbActivity.this, ChargeActivity.class);
			i.putExtra("roleid", roleid);
			i.putExtra("money", charge_money);
			i.putExtra("serverid", serverid);
			i.putExtra("productname", productname);
			i.putExtra("productdesc", productdesc);
			i.putExtra("fcallbackurl", fcallbackurl);
			i.putExtra("attach", attach);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			instance.finish();
		} else if (tv_pay != null
				&& v.getId() == MResource.getIdentifier(instance, "id",
						"tv_pay")) {
			// The button is disabled before the isClick check, so a repeated click while a request
			// is pending returns early and leaves the button disabled.
			tv_pay.setEnabled(false);
			if (isClick) {
				return;
			}
			isClick = true;

			int money = charge_money * 10;
			// With charge_money 6 the price is 60; if the balance is 50, the web top-up page
			// opens, the guards are reset, and no pay request is sent.
			if (money > YXFAppService.ttb) {
				Toast.makeText(instance, "余额不足，请充值", Toast.LENGTH_SHORT).show();
				YXFSDKManager.getInstance(instance).web(this,
						ChargeWebActivity.class, "通用Fan团充值",
						YXFSDKManager.getInstance(instance).url("https://www.gamepay.example/apppay/pay2.php"));
				tv_pay.setEnabled(true);
				isClick = false;
				finish();
			} else {
				DialogUtil.showDialog(PtbActivity.this, "正在支付中...");
				try {
					// If encoding throws, sign keeps its previous value, which is null on the
					// first attempt, and the request is still sent.
					String parment = getNewOrderInfo();
					sign = Md5Util.md5(parment);

				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				new AsyncTask<Void, Void, ResultCode>() {
					@Override
					protected ResultCode doInBackground(Void... params) {
						// The amount and fields passed here must match those in getNewOrderInfo,
						// because sign is the hash of that string.
						ResultCode result = GetDataImpl.getInstance(instance)
								.changeTTB("ptb", charge_money * 10,
										YXFAppService.dm.imeil,
										YXFAppService.appid,
										YXFAppService.agentid,
										YXFAppService.userinfo.username, roleid,
										serverid, YXFAppService.gameid,
										productname, productdesc, attach, sign);
						return result;
					}

					protected void onPostExecute(ResultCode result) {
						try {
							DialogUtil.dismissDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// A non-null result is reported unless DialogUtil.flag is set, in which
						// case only a success result (code 1) is reported; every other case is
						// treated as a network failure and lets the user pay again.
						if (result != null && (!DialogUtil.flag || result.code == 1)) {
							if (result != null && result.code == 1) {
								PaymentCallback pci = new PaymentCallback();
								pci.money = charge_money;
								pci.msg = "通用饭团充值成功";
								ChargeActivity.paymentListener
										.paymentSuccess(pci);
							} else {
								PaymentErrorMsg msg = new PaymentErrorMsg();
								msg.code = result.code;
								msg.msg = result.msg;
								msg.money = charge_money;
								ChargeActivity.paymentListener.paymentError(msg);
							}

							// The SDK manager's listener receives a PayResult for both success and
							// error codes.
							PayResult payResult = new PayResult();
							payResult.setCode(result.code);
							payResult.setMoney(charge_money);
							payResult.setMsg(result.msg);

							YXFSDKManager.getInstance(instance).mListener
									.onPayResult(payResult);
							// Hides this activity's window so that only the result dialog shows.
							instance.setVisible(false);
							showDialog(result != null&& result.code == 1 ? "通用饭团支付成功,谢谢您的支持"
											: "如有问题,请联系客服\n QQ:"+ YXFAppService.service_qq+ " \n Tel:"+ YXFAppService.service_tel);
							super.onPostExecute(result);
							
							// Starts YXFAppService with a login_success extra after every reported
							// result.
							Intent app_intent = new Intent(instance,YXFAppService.class);
							app_intent.putExtra("login_success","login_success");
							instance.startService(app_intent);
						} else {
							Toast.makeText(instance, Tip.NET_WORSE,
									Toast.LENGTH_SHORT).show();
							isClick = false;
							tv_pay.setEnabled(true);
						}
					};
				}.execute();
			}
		}else if (tv_refresh != null&& v.getId() == MResource.getIdentifier(instance, "id","tv_refresh")) {
					refreshTTB();

		}
	}

	/**
	 * Reuses the sdk_tell_service layout and hides every field except tv_qq, which carries the
	 * message. The non-cancelable button closes the activity, shows the float view again, and
	 * resets the pay guards.
	 */
	private void showDialog(String msg) {
		dialog = new Dialog(instance, MResource.getIdentifier(instance, "style","YXFcustomDialog"));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		View view = LayoutInflater.from(PtbActivity.this).inflate(MResource.getIdentifier(instance, "layout", "sdk_tell_service"), null);
		view.findViewById(MResource.getIdentifier(instance, "id", "tv_tip")).setVisibility(View.GONE);
		((TextView) view.findViewById(MResource.getIdentifier(instance, "id", "tv_qq"))).setText(msg);
		view.findViewById(MResource.getIdentifier(instance, "id", "tv_tel")).setVisibility(View.GONE);
		view.findViewById(MResource.getIdentifier(instance, "id", "tv_orderid_title")).setVisibility(View.GONE);
		view.findViewById(MResource.getIdentifier(instance, "id", "tv_orderid_title1")).setVisibility(View.GONE);
		view.findViewById(MResource.getIdentifier(instance, "id", "btn_sure")).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				dialog = null;
				finish();
				YXFSDKManager.getInstance(instance).showFloatView();
				
				isClick = false;
				tv_pay.setEnabled(true);
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * create the order info. 创建订单信息
	 */
	private String getNewOrderInfo() throws UnsupportedEncodingException {
		// Builds the string whose MD5 becomes sign. The field order and the encoding decide the
		// hash: text fields are URL-encoded as UTF-8, numeric ones are appended raw, and ptbkey is
		// added last as memkey. memkey is not passed to changeTTB as its own argument.
		StringBuilder sb = new StringBuilder();
		sb.append("type=");
		sb.append("ptb");
		sb.append("&ttb=");
		sb.append(charge_money * 10);
		sb.append("&imeil=");
		sb.append(URLEncoder.encode(YXFAppService.dm.imeil, "UTF-8"));
		sb.append("&appid=");
		sb.append(YXFAppService.appid);
		sb.append("&agent=");
		sb.append(URLEncoder.encode(YXFAppService.agentid, "UTF-8"));
		sb.append("&username=");
		sb.append(URLEncoder.encode(YXFAppService.userinfo.username, "UTF-8"));
		sb.append("&roleid=");
		sb.append(URLEncoder.encode(roleid, "UTF-8"));
		sb.append("&serverid=");
		sb.append(URLEncoder.encode(serverid, "UTF-8"));
		sb.append("&gameid=");
		sb.append(YXFAppService.gameid);
		sb.append("&productname=");
		sb.append(URLEncoder.encode(productname, "UTF-8"));
		sb.append("&productdesc=");
		sb.append(URLEncoder.encode(productdesc, "UTF-8"));
		sb.append("&attach=");
		sb.append(URLEncoder.encode(attach, "UTF-8"));
		sb.append("&memkey=");
		sb.append(URLEncoder.encode(YXFAppService.ptbkey, "UTF-8"));
		return sb.toString();
	}

	protected void onResume() {
		super.onResume();
	}

	// 用于刷新余额
	private void refreshTTB() {
		// lasttime starts at 0, so the first refresh always passes. For example, with lasttime at
		// 10000 a click at 12000 gives a gap of 2000, which is within 3000, so it is rejected.
		if (System.currentTimeMillis() - lasttime <= 3000) {
			if (count == 1) {
				Toast.makeText(instance, "您点击频率太快，请休息几秒钟",
						Toast.LENGTH_SHORT).show();
			}
			count++;
		} else {
			new AsyncTask<Void, Void, ResultCode>() {
				@Override
				protected ResultCode doInBackground(Void... params) {
					// The request body is a JSON object holding appid, username and gameid under
					// single-letter keys.
					JSONObject json = new JSONObject();
					try {
						json.put("a", YXFAppService.appid);
						json.put("b", YXFAppService.userinfo.username);
						json.put("c", YXFAppService.gameid);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return GetDataImpl.getInstance(PtbActivity.this).getYXB(
							json.toString());
				}

				@Override
				protected void onPostExecute(ResultCode result) {
					// A null result leaves lasttime and count unchanged, so the next click is not
					// throttled.
					if (result != null) {
						String msg = "";
						// Code 1 stores the returned ptb as the balance, and code -2 sets the
						// balance to 0 and is still reported as success. Any other code keeps the
						// old balance and reports failure.
						if (result.code == 1) {
							try {
								YXFAppService.ttb = result.ptb;
								msg = "余额刷新成功";
							} catch (NumberFormatException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else if (result.code == -2) {
							YXFAppService.ttb = 0;
							msg = "余额刷新成功";
						} else {
							msg = "余额刷新失败";
						}
						Toast.makeText(instance, msg, Toast.LENGTH_SHORT)
								.show();
						tv_ttb_rest.setText(String.valueOf(YXFAppService.ttb));
						lasttime = System.currentTimeMillis();
						count = 1;
					}
				}

			}.execute();
		}
	}

	@Override
	public void onBackPressed() {
		// Matches the tv_back handler: it reopens ChargeActivity with the same order extras and
		// then finishes.
		super.onBackPressed();
		Intent i = new Intent(PtbActivity.this, ChargeActivity.class);
		i.putExtra("roleid", roleid);
		i.putExtra("money", charge_money);
		i.putExtra("serverid", serverid);
		i.putExtra("productname", productname);
		i.putExtra("productdesc", productdesc);
		i.putExtra("fcallbackurl", fcallbackurl);
		i.putExtra("attach", attach);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		instance.finish();
	}

}
