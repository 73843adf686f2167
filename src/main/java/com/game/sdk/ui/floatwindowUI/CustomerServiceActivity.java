/*
 * Shows the customer-service contacts and passes a tap on any of them to KeFuUtil. The QQ, phone
 * and WeChat texts come from static fields on YXFAppService; the web-service text keeps whatever
 * the layout holds. The "to" extra records where the screen was opened from. When it is "charge",
 * the payment extras are copied in and later sent back unchanged to ChargeActivity, so that screen
 * gets its order again; from any other entry the screen returns to FloatActivity. The close button
 * and the back key share this routing.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.ui.mainUI.ChargeActivity;
import com.game.sdk.util.KeFuUtil;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;

public class CustomerServiceActivity extends Activity implements
		View.OnClickListener {
	private static final String TAG = "-----CustomerServiceActivity-----";
	private Activity instance;
	private RelativeLayout title_cancel;
	private LinearLayout qq_ll, phone_ll, wechat_ll, net_ll;
	private String title;
	private TextView qq, phone, wechat, net;
	/**
	 * Holds the "to" extra, and only "charge" changes behaviour. A missing extra is null, which
	 * "charge".equals treats as false, so it takes the FloatActivity path.
	 */
	private String toActivity;
	private String roleid, serverid;
	/**
	 * Defaults to 0 when the "money" extra is absent. Like the string fields below, it is filled
	 * only for a "charge" entry; otherwise the strings stay null and the int stays 0.
	 */
	private int charge_money;
	private String productname, productdesc, fcallbackurl, attach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout",
				"yxf_activity_customer_service"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(this, 240, 20);
		title = "客服中心";
		initView();
		initData();
		// initView must fill the fields before initData writes text into them and before
		// initOnClick attaches listeners.
		initOnClick();
	}

	private void initOnClick() {
		qq.setOnClickListener(this);
		phone.setOnClickListener(this);
		wechat.setOnClickListener(this);
		net.setOnClickListener(this);

		qq_ll.setOnClickListener(this);
		phone_ll.setOnClickListener(this);
		wechat_ll.setOnClickListener(this);
		net_ll.setOnClickListener(this);
		title_cancel.setOnClickListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		toActivity = intent.getStringExtra("to");//通过此变量来区分是从哪个界面跳转过来的。如果是支付过来的则需要将支付页面需要的参数传回去
		// No text is set on the net view here, so its later click hands KeFuUtil the text from the
		// layout.
		qq.setText(YXFAppService.service_qq);
		phone.setText(YXFAppService.service_tel);
		wechat.setText(YXFAppService.wechat);
		// The extras are captured only on the charge path, because only that path needs them for
		// the return trip. For example, "money" 600 arriving here is sent back to ChargeActivity
		// as 600.
		if ("charge".equals(toActivity)) {
			roleid = intent.getStringExtra("roleid");
			serverid = intent.getStringExtra("serverid");
			charge_money = intent.getIntExtra("money", 0);
			productname = intent.getStringExtra("productname");
			productdesc = intent.getStringExtra("productdesc");
			fcallbackurl = intent.getStringExtra("fcallbackurl");
			attach = intent.getStringExtra("attach");
		}
	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id",
				"title_cancel"));
		qq = (TextView) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_qq"));
		phone = (TextView) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_phone"));
		wechat = (TextView) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_wechat"));
		net = (TextView) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_net"));
		qq_ll = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_qq_ll"));
		phone_ll = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_phone_ll"));
		wechat_ll = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_wechat_ll"));
		net_ll = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id",
				"kefu_net_ll"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent;
			// This block duplicates the one in onBackPressed. Any payment extra added to one must
			// be added to the other, or ChargeActivity loses it on that exit path.
			if ("charge".equals(toActivity)) {
				intent = new Intent(instance,
						ChargeActivity.class);
				intent.putExtra("roleid", roleid);
				intent.putExtra("money", charge_money);
				intent.putExtra("serverid", serverid);
				intent.putExtra("productname", productname);
				intent.putExtra("productdesc", productdesc);
				intent.putExtra("fcallbackurl", fcallbackurl);
				intent.putExtra("attach", attach);
			} else {
				intent = new Intent(instance,
						FloatActivity.class);
			}
			instance.startActivity(intent);
			instance.finish();
		
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"kefu_qq")
				|| v.getId() == MResource.getIdentifier(instance, "id",
						"kefu_qq_ll")) {
			// For each channel, the text view and the row around it hit the same branch. The value
			// passed is the trimmed text the user sees, not the YXFAppService field read again.
			KeFuUtil.initQQ(instance, qq.getText().toString().trim());
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"kefu_phone")
				|| v.getId() == MResource.getIdentifier(instance, "id",
						"kefu_phone_ll")) {
			KeFuUtil.initPhone(instance, phone.getText().toString().trim());
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"kefu_wechat")
				|| v.getId() == MResource.getIdentifier(instance, "id",
						"kefu_wechat_ll")) {
			KeFuUtil.initWeChat(instance, wechat.getText().toString().trim());
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"kefu_net")
				|| v.getId() == MResource.getIdentifier(instance, "id",
						"kefu_net_ll")) {
			KeFuUtil.initNet(instance, net.getText().toString().trim());
		}
	}

	/**
	 * The result is only logged; the contact actions started through KeFuUtil feed nothing back
	 * into this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.getInstance(TAG).d("kefu-----requestCode = " + requestCode);
		LogUtil.getInstance(TAG).d("kefu-----resultCode = " + resultCode);
		LogUtil.getInstance(TAG).d("kefu-----data = " + data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.getInstance(TAG).d("onResume");
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first, and the same routing as the close
		// button then starts the previous screen.
		super.onBackPressed();
		Intent intent;
		if ("charge".equals(toActivity)) {
			intent = new Intent(instance,
					ChargeActivity.class);
			intent.putExtra("roleid", roleid);
			intent.putExtra("money", charge_money);
			intent.putExtra("serverid", serverid);
			intent.putExtra("productname", productname);
			intent.putExtra("productdesc", productdesc);
			intent.putExtra("fcallbackurl", fcallbackurl);
			intent.putExtra("attach", attach);
		} else {
			intent = new Intent(instance,
					FloatActivity.class);
		}
		instance.startActivity(intent);
		instance.finish();
	}
}
