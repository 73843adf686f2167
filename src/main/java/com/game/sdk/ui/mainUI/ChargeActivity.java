/*
 * Shows the payment-method screen for one charge request: it reads the order details from the
 * launching Intent, lets the user pick one of four pay rows, and forwards the same extras to the
 * matching pay activity before finishing. onCreate must run initView before initData, because
 * initData binds listeners on the views that initView looks up. The static paymentListener is
 * shared with the code that opens this screen, and leaving through the back image or onBackPressed
 * reports a 201 error to it. A popup from iv_ingame leads to a customer-service screen or a web
 * page, and a background task fetches YXFAppService.wechat_key while it is still empty.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.ui.floatwindowUI.ChargeWebActivity;
import com.game.sdk.ui.floatwindowUI.CustomerServiceActivity;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Tip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeActivity extends Activity implements OnClickListener {
	
	/**
	 * Tag passed to LogUtil for every debug line in this screen.
	 */
	private static final String TAG = "-----ChargeActivity-----";

	private ImageView tv_back;
	private ImageView iv_ingame;
	private TextView btn_goto_pay;
	private TextView tv_money;
	private TextView tv_username;

	// 支付宝 微信 翻 游戏币
	private ImageView img_check_alipy;
	private ImageView img_check_wechat;
	private ImageView img_check_fan;
	private ImageView img_check_gamepay;
	private LinearLayout alipy;
	private LinearLayout wechat;
	private LinearLayout fan;
	private LinearLayout gamepay;
	private TextView tv_pay_type;
	private TextView tv_wechat_type;
	private TextView tv_fan_type;
	private TextView tv_gamepay_type;

	// 当前选择的支付方式
	public String checkpay = "checkpay";

	private InputMethodManager im;

	private Activity instance;

	/**
	 * Static, so it outlives this activity; onCreate installs a logging-only default just when
	 * none was assigned, which keeps any listener set before launch.
	 */
	public static OnPaymentListener paymentListener; // 支付的接口

	/**
	 * Popup entries, added once on the first iv_ingame tap; the size check in onClick stops repeat
	 * taps from adding duplicates, and the adapter reads positions straight from this list.
	 */
	private List<String> menus = new ArrayList<String>();
	private PopupWindow popupWindow;
	private ChargeMenuSelectAdapter adapter;
	private String roleid;
	private String serverid;
	/**
	 * Is 0 when the Intent carries no "money" extra; it is passed unchanged to every next screen
	 * and to the 201 error message.
	 */
	private int charge_money;
	private String productname;
	private String productdesc;
	private String fcallbackurl;
	private String attach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks rotation to the sensor variant of whichever orientation the SDK manager reports,
		// so the screen can flip 180 degrees but never change between portrait and landscape.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		// Layouts and ids are looked up by name through MResource at runtime, not through
		// generated R constants.
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_sdk_charge"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance,240, 20);
		// Without this default, the back paths would call paymentError on a null listener when the
		// screen is opened directly.
		if (paymentListener == null) {
			paymentListener = new OnPaymentListener() {

				@Override
				public void paymentSuccess(PaymentCallback callbackInfo) {
					LogUtil.getInstance(TAG).d("充值成功 = " + callbackInfo.toString());
				}

				@Override
				public void paymentError(PaymentErrorMsg errorMsg) {
					LogUtil.getInstance(TAG).d("充值失败 = " + errorMsg.toString());
				}
			};
		}
		// initView must come first: initData calls setText and setOnClickListener on the fields it
		// fills.
		initView();
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		roleid = intent.getStringExtra("roleid");
		serverid = intent.getStringExtra("serverid");
		charge_money = intent.getIntExtra("money", 0);
		productname = intent.getStringExtra("productname");
		productdesc = intent.getStringExtra("productdesc");
		fcallbackurl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");
		
		
		// YXFAppService.userinfo is dereferenced directly, so a user must be logged in before this
		// screen opens.
		tv_username.setText(YXFAppService.userinfo.username);
		// Appending "" turns the int into text; TextView.setText(int) would treat 30 as a resource
		// id instead of showing "30".
		tv_money.setText(charge_money + "");
		// The fetch starts only while no key is cached, so reopening the screen after a successful
		// fetch makes no network call.
		if ("".equals(YXFAppService.wechat_key) || YXFAppService.wechat_key == null
				|| TextUtils.isEmpty(YXFAppService.wechat_key)) {
			new GetWechatKeyAsyTask().execute();
		}

		// Each row listener clears every mark and label colour first, then highlights its own row
		// and sets checkpay, so one row at most looks selected and checkpay holds the last tap.
		alipy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initDot();
				initTextColor();
				img_check_alipy.setVisibility(View.VISIBLE);
				tv_pay_type.setTextColor(Color.parseColor("#F62727"));
				checkpay = "alipay";
			}
		});

		wechat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initDot();
				initTextColor();
				img_check_wechat.setVisibility(View.VISIBLE);
				tv_wechat_type.setTextColor(Color.parseColor("#F62727"));
				checkpay = "nowpay";
			}
		});

		fan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initDot();
				initTextColor();
				img_check_fan.setVisibility(View.VISIBLE);
				tv_fan_type.setTextColor(Color.parseColor("#F62727"));
				checkpay = "ptb";
			}
		});

		gamepay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initDot();
				initTextColor();
				img_check_gamepay.setVisibility(View.VISIBLE);
				tv_gamepay_type.setTextColor(Color.parseColor("#F62727"));
				checkpay = "gamepay";
			}
		});

		// The three views share this activity's onClick, which tells them apart by their resolved
		// ids.
		tv_back.setOnClickListener(this);
		iv_ingame.setOnClickListener(this);
		btn_goto_pay.setOnClickListener(this);

	}

	private void initView() {
		tv_back = (ImageView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_back"));
		iv_ingame = (ImageView) this.findViewById(MResource.getIdentifier(instance, "id", "iv_ingame"));
		btn_goto_pay = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "btn_goto_pay"));
		tv_money = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_money"));
		tv_username = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_username"));

		img_check_alipy = (ImageView) this.findViewById(MResource.getIdentifier(instance, "id", "img_check_alipy"));
		img_check_wechat = (ImageView) this.findViewById(MResource.getIdentifier(instance, "id", "img_check_wechat"));
		img_check_fan = (ImageView) this.findViewById(MResource.getIdentifier(instance, "id", "img_check_fan"));
		img_check_gamepay = (ImageView) this.findViewById(MResource.getIdentifier(instance, "id", "img_check_gamepay"));
		alipy = (LinearLayout) this.findViewById(MResource.getIdentifier(instance, "id", "alipy"));
		wechat = (LinearLayout) this.findViewById(MResource.getIdentifier(instance, "id", "wechat"));
		fan = (LinearLayout) this.findViewById(MResource.getIdentifier(instance, "id", "fan"));
		gamepay = (LinearLayout) this.findViewById(MResource.getIdentifier(instance, "id", "gamepay"));
		tv_pay_type = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_pay_type"));
		tv_wechat_type = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_wechat_type"));
		tv_fan_type = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_fan_type"));
		tv_gamepay_type = (TextView) this.findViewById(MResource.getIdentifier(instance, "id", "tv_gamepay_type"));
	}

	/**
	 * Resets all four labels to white before a row applies its highlight colour.
	 */
	private void initTextColor() {
		tv_pay_type.setTextColor(Color.WHITE);
		tv_wechat_type.setTextColor(Color.WHITE);
		tv_fan_type.setTextColor(Color.WHITE);
		tv_gamepay_type.setTextColor(Color.WHITE);
	}

	/**
	 * INVISIBLE rather than GONE keeps each row's layout steady while its mark is hidden.
	 */
	private void initDot() {
		img_check_alipy.setVisibility(View.INVISIBLE);
		img_check_wechat.setVisibility(View.INVISIBLE);
		img_check_fan.setVisibility(View.INVISIBLE);
		img_check_gamepay.setVisibility(View.INVISIBLE);
	}

	/**
	 * The adapter is built once and reused, but the popup view and window are rebuilt on every
	 * call, so each tap shows a fresh popup.
	 */
	private void showPopupWindow(View parent) {
		if(adapter == null){
			adapter = new ChargeMenuSelectAdapter();
		}
		View view = getLayoutInflater().inflate(
				MResource.getIdentifier(instance, "layout", "yxf_layout_menu_list"), null);
		ListView lv_menu = (ListView) view.findViewById(MResource.getIdentifier(instance, "id", "lv_menu"));
		// Width is fixed at 100dp; the final true makes the popup focusable, so it takes key and
		// touch input while shown.
		popupWindow = new PopupWindow(view, DimensionUtil.dip2px(this, 100), LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that outside touches can dismiss the popup, as
		// setOutsideTouchable asks.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The offset places the popup's right edge 37dp (landscape) or 35dp (portrait) right of
		// the anchor's left edge; with 100dp at density 2, width is 200px and xPos = -200 + 74 =
		// -126.
		int xPos;
		if(YXFSDKManager.getInstance(instance).isLandscape()){
			xPos = -popupWindow.getWidth() + DimensionUtil.dip2px(this, 37);
		}else{
			xPos = -popupWindow.getWidth() + DimensionUtil.dip2px(this, 35);
		}
		LogUtil.getInstance(TAG).d("xPos = " + xPos);
		popupWindow.showAsDropDown(parent, xPos, 0);
		lv_menu.setCacheColorHint(Color.TRANSPARENT);
		lv_menu.setAdapter(adapter);
		lv_menu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View view, int position, long row) {
				// The position indexes menus directly, and its order is fixed by the adds in
				// onClick.
				String name = menus.get(position);
				popupWindow.dismiss();
				// The customer-service entry passes on every order extra plus "to"="charge", then
				// finishes this screen.
				if ("联系客服".equals(name)) {
					Intent intent = new Intent(instance, CustomerServiceActivity.class);
					intent.putExtra("to", "charge");
					intent.putExtra("roleid", roleid);
					intent.putExtra("money", charge_money);
					intent.putExtra("serverid", serverid);
					intent.putExtra("productname", productname);
					intent.putExtra("productdesc", productdesc);
					intent.putExtra("fcallbackurl", fcallbackurl);
					intent.putExtra("attach", attach);
					startActivity(intent);
					finish();
				} else if ("充值说明".equals(name)) {
					YXFSDKManager.getInstance(instance).web(instance, ChargeWebActivity.class, "充值说明",
							"http://api.paysdk.example/sdk/pay_des.html");
				}
			}

		});
	}

	@Override
	public void onClick(View v) {
		Intent pay_int;
		// Ids come from getIdentifier at runtime and are not compile-time constants, which is why
		// this is an if/else chain and not a switch.
		if (v.getId() == MResource.getIdentifier(instance, "id", "tv_back")) {
			// Leaving through the back image counts as a failed payment: code 201 with the
			// requested money goes to the listener, then the float view is shown again.
			PaymentErrorMsg msg_e = new PaymentErrorMsg();
			msg_e.code = 201;
			msg_e.msg = "支付失败";
			msg_e.money = charge_money;
			paymentListener.paymentError(msg_e);
			YXFSDKManager.getInstance(instance).showFloatView();
			instance.finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "iv_ingame")) {
			// Fills the menu only on the first tap, so the two entries appear once however often
			// the popup opens.
			if(menus.size() <= 0){
				menus.add("联系客服");
				menus.add("充值说明");
			}
			showPopupWindow(v);
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "btn_goto_pay")) {
			// "checkpay" is the initial value and means no row was chosen; a toast is shown and
			// the screen stays open.
			if (checkpay.equals("checkpay")) {
				Toast.makeText(ChargeActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
			} else if (checkpay.equals("alipay")) {
				pay_int = new Intent(ChargeActivity.this, AlipayActivity.class);
				pay_int.putExtra("roleid", roleid);
				pay_int.putExtra("money", charge_money);
				pay_int.putExtra("serverid", serverid);
				pay_int.putExtra("productname", productname);
				pay_int.putExtra("productdesc", productdesc);
				pay_int.putExtra("fcallbackurl", fcallbackurl);
				pay_int.putExtra("attach", attach);
				startActivity(pay_int);
				finish();
			} else if (checkpay.equals("ptb")) {
				pay_int = new Intent(ChargeActivity.this, PtbActivity.class);
				pay_int.putExtra("roleid", roleid);
				pay_int.putExtra("money", charge_money);
				pay_int.putExtra("serverid", serverid);
				pay_int.putExtra("productname", productname);
				pay_int.putExtra("productdesc", productdesc);
				pay_int.putExtra("fcallbackurl", fcallbackurl);
				pay_int.putExtra("attach", attach);
				startActivity(pay_int);
				finish();
			} else if (checkpay.equals("gamepay")) {
				pay_int = new Intent(ChargeActivity.this, GameCurrencyActivity.class);
				pay_int.putExtra("roleid", roleid);
				pay_int.putExtra("money", charge_money);
				pay_int.putExtra("serverid", serverid);
				pay_int.putExtra("productname", productname);
				pay_int.putExtra("productdesc", productdesc);
				pay_int.putExtra("fcallbackurl", fcallbackurl);
				pay_int.putExtra("attach", attach);
				startActivity(pay_int);
				finish();
			} else if (checkpay.equals("nowpay")) {
				LogUtil.getInstance(TAG).d("--------nowpay---------");
				pay_int = new Intent(ChargeActivity.this, NowPayActivity.class);
				pay_int.putExtra("roleid", roleid);
				pay_int.putExtra("money", charge_money);
				pay_int.putExtra("serverid", serverid);
				pay_int.putExtra("productname", productname);
				pay_int.putExtra("productdesc", productdesc);
				pay_int.putExtra("fcallbackurl", fcallbackurl);
				pay_int.putExtra("attach", attach);
				startActivity(pay_int);
				finish();
			}
		}
	}

	/**
	 * super.onBackPressed already finishes the activity; the lines after it report the 201 failure
	 * and restore the float view.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		PaymentErrorMsg msg_e = new PaymentErrorMsg();
		msg_e.code = 201;
		msg_e.msg = "支付失败";
		msg_e.money = charge_money;
		paymentListener.paymentError(msg_e);
		YXFSDKManager.getInstance(instance).showFloatView();
		instance.finish();
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Reads menus live, so entries added before setAdapter show without a notify call; item ids
	 * are just positions.
	 */
	private class ChargeMenuSelectAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return menus.size();
		}

		@Override
		public Object getItem(int position) {
			return menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row view when the list offers one and inflates only when none is
			// given.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						MResource.getIdentifier(instance, "layout", "yxf_layout_menu_list_item"), null);
			}
			TextView tv = (TextView) convertView.findViewById(MResource.getIdentifier(instance, "id", "tv_menuname"));
			tv.setText(menus.get(position));
			return convertView;
		}
	}

	/**
	 * Sends {"getWxInfo": {appid, serverid, gameid, userid, memkey, agent}} off the UI thread and
	 * caches the returned key in YXFAppService.
	 */
	private class GetWechatKeyAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			// Stays null if building the JSON throws or getWxInfo returns null; onPostExecute then
			// does nothing.
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("appid", YXFAppService.appid);
				object.put("serverid", serverid);
				object.put("gameid", YXFAppService.gameid);
				object.put("userid", YXFAppService.userinfo.userid);
				object.put("memkey", YXFAppService.ptbkey);
				object.put("agent", YXFAppService.agentid);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("getWxInfo", object);
				LogUtil.getInstance(TAG).d("获取key-----jsonObject = " + jsonObject);
				// Runs on the background thread, so the network call does not block the UI.
				code = GetDataImpl.getInstance(instance).getWxInfo(jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("获取key-----code = " + code.code);
					LogUtil.getInstance(TAG).d("获取key-----msg = " + code.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode code) {
			if(code != null){
				// The result is handled only when DialogUtil.flag is false or the code is 1; with
				// the flag set, failures show no toast.
				if(!DialogUtil.flag || code.code == 1){
					super.onPostExecute(code);
					// Code 1 means success: the key is stored globally, so later openings skip the
					// fetch.
					if (code.code == 1) {
						YXFAppService.wechat_key = code.wechat_key;
					} else {
						// An empty or null server message is replaced by Tip.NET_WORSE, so the
						// toast always has text.
						if(code.msg == null || "".equals(code.msg)){
							code.msg = Tip.NET_WORSE;
						}
						Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	/**
	 * Releasing the back key closes the screen and restores the float view; super.onKeyUp then
	 * reaches onBackPressed, which reports the 201 error. Other keys leave the screen open.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			YXFSDKManager.getInstance(instance).showFloatView();
			instance.finish();
		}
		return super.onKeyUp(keyCode, event);
	}
}
