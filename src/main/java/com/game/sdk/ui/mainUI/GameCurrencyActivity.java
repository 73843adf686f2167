/*
 * Pays a game order from the balance held in the shared yxb field. onCreate reads the order from
 * intent extras and shows the amount, ten times the amount and the balance. On pay, charge_money
 * times ttbrate is checked against yxb. When the balance is short and choice is "1", a web top-up
 * page opens. Otherwise an MD5 sign is built from getNewOrderInfo and changeGame runs in an
 * AsyncTask. Its result goes to ChargeActivity.paymentListener and the SDK manager's mListener
 * before a modal dialog reports it. refreshTTB reloads yxb at most once per three seconds, and
 * back reopens ChargeActivity with the same extras.
 */
package com.game.sdk.ui.mainUI;

import static com.game.sdk.YXFAppService.agentid;
import static com.game.sdk.YXFAppService.appid;
import static com.game.sdk.YXFAppService.dm;
import static com.game.sdk.YXFAppService.gameid;
import static com.game.sdk.YXFAppService.ptbkey;
import static com.game.sdk.YXFAppService.service_qq;
import static com.game.sdk.YXFAppService.service_tel;
import static com.game.sdk.YXFAppService.ttbrate;
import static com.game.sdk.YXFAppService.userinfo;
import static com.game.sdk.YXFAppService.yxb;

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
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Md5Util;
import com.game.sdk.util.Tip;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCurrencyActivity extends Activity implements OnClickListener {
	private static final String TAG = "-----GameCurrencyActivity-----";
	private TextView tv_ptb_username, tv_ttb_rest, et_money, tv_pay, tv_ttb_tip, tv_refresh;
	/**
	 * Order amount from the "money" extra: shown as is, multiplied by 10 for the second label and
	 * the payment request, and by ttbrate for the balance check.
	 */
	private int charge_money;
	private ImageView tv_back;
	private Activity instance;
	private Dialog dialog;
	/**
	 * Blocks a second pay request while one is pending; cleared on the short-balance path or when
	 * the result dialog is confirmed.
	 */
	private boolean isClick = false;
	/**
	 * Copied from the intent and handed back unchanged to ChargeActivity on back; all but
	 * fcallbackurl also go into the signed payment request.
	 */
	private String roleid, serverid, attach, sign, productname, productdesc, fcallbackurl;
	private TextView tv_love_money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_sdk_game_pay"));
		instance = GameCurrencyActivity.this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		Intent intent = getIntent();
		roleid = intent.getStringExtra("roleid");
		serverid = intent.getStringExtra("serverid");
		// getIntExtra falls back to 0 when the caller sets no money, so the screen then shows a
		// zero order.
		charge_money = intent.getIntExtra("money", 0);
		productname = intent.getStringExtra("productname");
		productdesc = intent.getStringExtra("productdesc");
		fcallbackurl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");

		init();
	}
	
	private void init() {
		et_money = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_ptb_money"));
		tv_love_money = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_love_money"));
		tv_pay = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_pay"));
		tv_refresh = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_refresh"));
		tv_ttb_rest = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_ttb_rest"));
		tv_ttb_tip = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_ttb_tip"));
		tv_ptb_username = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_ptb_username"));

		tv_back = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "tv_back"));
		tv_back.setOnClickListener(this);
		tv_ptb_username.setText(userinfo.username);
		tv_ttb_rest.setText(String.valueOf(yxb));
		et_money.setText(charge_money + "");
		// The second label applies the ratio of 10 stated in tv_ttb_tip; for example, money 6
		// shows 60.
		tv_love_money.setText(charge_money*10 + "");
		tv_ttb_tip.setText("(1人民币=10个专用饭团)");
		et_money.setOnClickListener(this);
		tv_pay.setOnClickListener(this);
		tv_refresh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The three id checks are separate ifs, each guarded by a null view test, and only the one
		// whose id matches the clicked view acts.
		if (tv_back != null) {
			if (v.getId() == MResource.getIdentifier(instance, "id", "tv_back")) {
				Intent intent = new Intent(this, ChargeActivity.class);
				intent.putExtra("roleid", roleid);
				intent.putExtra("money", charge_money);
				intent.putExtra("serverid", serverid);
				intent.putExtra("productname", productname);
				intent.putExtra("productdesc", productdesc);
				intent.putExtra("fcallbackurl", fcallbackurl);
				intent.putExtra("attach", attach);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				instance.finish();
			}
		}
		if (tv_pay != null) {
			if (v.getId() == MResource.getIdentifier(instance, "id", "tv_pay")) {
				// Disabled on each tap and re-enabled by the web top-up path or by the result
				// dialog's confirm button.
				tv_pay.setEnabled(false);
				if (!isClick) {
					isClick = true;
					// Example: charge_money 6 with ttbrate 10 needs a balance of at least 60, so
					// with yxb at 50 the short-balance branch runs.
					int money = charge_money * ttbrate;
					if (money > yxb) {
						Toast.makeText(instance, "余额不足，请充值", Toast.LENGTH_SHORT).show();
						LogUtil.getInstance(TAG).d("choice = " + userinfo.choice);
						// equals is called on choice itself, so userinfo.choice must be non-null
						// here.
						if (userinfo.choice.equals("1")) {
							YXFSDKManager.getInstance(instance).web(instance, ChargeWebActivity.class, "专属Fan团充值",
									YXFSDKManager.getInstance(instance).url("https://api.sdk-host.example/apppay/zypay.php"));
							tv_pay.setEnabled(true);
							isClick = false;
							finish();
						}
						// Cleared for every short-balance case so that a later tap can try again.
						isClick = false;
					} else {
						DialogUtil.showDialog(this, "正在支付中...");
						// 调用专用饭团支付的接口
						try {
							// sign must be set before the task below runs, because changeGame
							// sends it with the request.
							String parment = getNewOrderInfo();
							sign = Md5Util.md5(parment);
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}

						new AsyncTask<Void, Void, ResultCode>() {
							@Override
							protected ResultCode doInBackground(Void... params) {
								// Runs off the main thread and sends charge_money times 10 along
								// with the order fields and the sign computed above.
								ResultCode result = GetDataImpl.getInstance(instance).changeGame("yxb",
										charge_money * 10, dm.imeil, appid, agentid, userinfo.username, roleid,
										serverid, gameid, productname, productdesc, attach, sign);
								return result;
							}

							@Override
							protected void onPostExecute(ResultCode result) {
								try {
									DialogUtil.dismissDialog();
								} catch (Exception e) {
									e.printStackTrace();
								}
								// A result is handled only when it is non-null and either
								// DialogUtil.flag is false or the code is 1; otherwise only the
								// network toast is shown.
								if (result != null && (!DialogUtil.flag || result.code == 1)) {
									if (result != null) {
										if (result.code == 1) {
											PaymentCallback pci = new PaymentCallback();
											pci.money = charge_money;
											pci.msg = "专用饭团支付成功";
											// Both success and error go through the static
											// ChargeActivity.paymentListener, which must already
											// be set when this runs.
											ChargeActivity.paymentListener.paymentSuccess(pci);
										} else {
											PaymentErrorMsg msg = new PaymentErrorMsg();
											msg.code = result.code;
											msg.msg = result.msg;
											msg.money = charge_money;
											ChargeActivity.paymentListener.paymentError(msg);
										}
										PayResult payResult = new PayResult();
										payResult.setCode(result.code);
										payResult.setMoney(charge_money);
										payResult.setMsg(result.msg);
										// The same outcome, whatever its code, is also delivered
										// as a PayResult to the SDK manager's mListener.
										YXFSDKManager.getInstance(instance).mListener.onPayResult(payResult);
									}
									// Hides the activity window so only the modal dialog stays
									// visible; confirming the dialog then finishes the activity.
									instance.setVisible(false);
									showDialog(result != null && result.code == 1 ? "专用饭团支付成功,谢谢您的支持"
											: "支付失败，请联系客服\n QQ:" + service_qq + " \n Tel:" + service_tel);
									super.onPostExecute(result);
									// Starts YXFAppService with the login_success extra after each
									// handled result.
									Intent app_intent = new Intent(instance, YXFAppService.class);
									app_intent.putExtra("login_success", "login_success");
									instance.startService(app_intent);
								} else {
									Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
								}
							}
						}.execute();
					}
				}
			}
		}

		if (tv_refresh != null) {
			if (v.getId() == MResource.getIdentifier(instance, "id", "tv_refresh")) {
				refreshTTB();
			}
		}

	}

	/**
	 * Reuses the service-contact layout, hiding every row except tv_qq, which carries the message.
	 * The dialog cannot be cancelled by back or an outside touch, so btn_sure is the only way to
	 * close it. Pressing it finishes the activity, shows the floating view and clears isClick.
	 */
	private void showDialog(String msg) {
		dialog = new Dialog(this, MResource.getIdentifier(instance, "style", "YXFcustomDialog"));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		View view = LayoutInflater.from(this).inflate(MResource.getIdentifier(this, "layout", "sdk_tell_service"),
				null);
		View tv_tip = view.findViewById(MResource.getIdentifier(this, "id", "tv_tip"));
		tv_tip.setVisibility(View.GONE);
		TextView tv_qq = (TextView) view.findViewById(MResource.getIdentifier(this, "id", "tv_qq"));
		tv_qq.setText(msg);

		TextView tv_tel = (TextView) view.findViewById(MResource.getIdentifier(this, "id", "tv_tel"));
		tv_tel.setVisibility(View.GONE);
		TextView tv_orderid_title = (TextView) view
				.findViewById(MResource.getIdentifier(this, "id", "tv_orderid_title"));
		tv_orderid_title.setVisibility(View.GONE);
		TextView tv_orderid_title1 = (TextView) view
				.findViewById(MResource.getIdentifier(this, "id", "tv_orderid_title1"));
		tv_orderid_title1.setVisibility(View.GONE);
		View btn_sure = view.findViewById(MResource.getIdentifier(this, "id", "btn_sure"));
		btn_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				// Set to null so that onDestroy, which checks for null, does not dismiss the
				// dialog again.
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
	 * Builds the query string that is MD5-hashed into sign, with keys in a fixed order and memkey
	 * last. For example, money 6 starts it as "type=ptb&yxb=60&imeil=". Every value passed to
	 * URLEncoder.encode must be non-null, because encode fails on null.
	 */
	private String getNewOrderInfo() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		sb.append("type=ptb&yxb=");
		sb.append(charge_money * 10);
		sb.append("&imeil=");
		sb.append(URLEncoder.encode(dm.imeil, "UTF-8"));
		sb.append("&appid=");
		sb.append(appid);
		sb.append("&agent=");
		sb.append(URLEncoder.encode(agentid, "UTF-8"));
		sb.append("&username=");
		sb.append(URLEncoder.encode(userinfo.username, "UTF-8"));
		sb.append("&roleid=");
		sb.append(URLEncoder.encode(roleid, "UTF-8"));
		sb.append("&serverid=");
		sb.append(URLEncoder.encode(serverid, "UTF-8"));
		sb.append("&gameid=");
		sb.append(gameid);
		sb.append("&productname=");
		sb.append(URLEncoder.encode(productname, "UTF-8"));
		sb.append("&productdesc=");
		sb.append(URLEncoder.encode(productdesc, "UTF-8"));
		sb.append("&attach=");
		sb.append(URLEncoder.encode(attach, "UTF-8"));
		sb.append("&memkey=");
		sb.append(URLEncoder.encode(ptbkey, "UTF-8"));
		return new String(sb);
	}

	/**
	 * Time of the last refresh that returned a result; it starts at 0, so the first tap always
	 * passes the three-second check.
	 */
	private long lasttime;
	/**
	 * Counts taps rejected inside the current window, and only the first of them shows the toast.
	 */
	private int count = 1;

	private void refreshTTB() {
		// Example: a tap 2000 ms after the last refresh is rejected. lasttime and count reset only
		// when a refresh returns a non-null result.
		if (System.currentTimeMillis() - lasttime <= 3000) {
			if (count == 1)
				Toast.makeText(instance, "您点击频率太快，请休息几秒钟", Toast.LENGTH_SHORT).show();
			count++;
		} else {
			new AsyncTask<Void, Void, ResultCode>() {
				@Override
				protected ResultCode doInBackground(Void... params) {
					// The request keys a, b and c carry appid, username and gameid.
					JSONObject json = new JSONObject();
					try {
						json.put("a", appid);
						json.put("b", userinfo.username);
						json.put("c", gameid);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ResultCode result = GetDataImpl.getInstance(instance).getYXB(json.toString());

					return result;
				}

				@Override
				protected void onPostExecute(ResultCode result) {
					if (result != null) {
						String msg = "";
						// Code 1 stores the returned yxb, and code -2 sets the balance to 0 and
						// still reports success. Any other code leaves yxb unchanged and reports
						// failure.
						if (result.code == 1) {
							try {
								yxb = result.yxb;
								msg = "余额刷新成功";
							} catch (NumberFormatException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (result.code == -2) {
							yxb = 0;
							msg = "余额刷新成功";
						} else {
							msg = "余额刷新失败";
						}
						Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
						tv_ttb_rest.setText(String.valueOf(yxb));
						lasttime = System.currentTimeMillis();
						count = 1;
					}

				}
			}.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing so it is not left attached to the destroyed
		// activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity, and ChargeActivity then receives the
		// same order extras, as with the back icon.
		super.onBackPressed();
		Intent intent = new Intent(this, ChargeActivity.class);
		intent.putExtra("roleid", roleid);
		intent.putExtra("money", charge_money);
		intent.putExtra("serverid", serverid);
		intent.putExtra("productname", productname);
		intent.putExtra("productdesc", productdesc);
		intent.putExtra("fcallbackurl", fcallbackurl);
		intent.putExtra("attach", attach);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		instance.finish();
	}
}
