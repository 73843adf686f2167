/*
 * A screen with two recharge choices. Each choice opens ChargeWebActivity through
 * YXFSDKManager.web, passing a page title and an address built by YXFSDKManager.url. The close
 * button and the back key both reopen FloatActivity and close this screen. View ids are looked up
 * by resource name through MResource at runtime, so the layout must define "title_cancel",
 * "gamepay_type" and "fan".
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.util.MResource;

public class ChooseChargeActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "-----ChooseChargeActivity-----";
	private Activity instance;
	private LinearLayout fan,gamepay_type;
	private ImageView title_cancel;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation follows the SDK's landscape flag. The sensor variants still let the
		// device turn the screen over within that orientation.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_choose_charge"));
		instance =this;
		YXFSDKManager.getInstance(instance).getWindow(this, 240, 20);
		// initView must run before initOnclick, because the listeners are attached to the fields
		// that initView fills; in the other order those fields are null.
		initView();
		initData();
		initOnclick();
	}

	private void initOnclick() {
		title_cancel.setOnClickListener(this);
		gamepay_type.setOnClickListener(this);
		fan.setOnClickListener(this);
	}

	private void initData() {
	}

	private void initView() {
		title_cancel = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		gamepay_type=(LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "gamepay_type"));
		fan = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "fan"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance, FloatActivity.class);
			instance.startActivity(intent);
			instance.finish();
		}
		//专属的fan团充值
		else if(v.getId() == MResource.getIdentifier(instance, "id", "gamepay_type")){
			// This screen stays open under the web page, so closing the page returns here rather
			// than to the float menu.
			YXFSDKManager.getInstance(instance).web(instance, ChargeWebActivity.class, "专属Fan团充值",
					YXFSDKManager.getInstance(instance).url("https://api.gamepay.example/apppay/zypay.php"));
		}
		//通用的饭团充值
		else if (v.getId() == MResource.getIdentifier(instance, "id", "fan")) {
			YXFSDKManager.getInstance(instance).web(instance, ChargeWebActivity.class, "通用饭团充值",
					YXFSDKManager.getInstance(instance).url("https://api.gamepay.example/apppay/pay2.php"));
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; FloatActivity is then started
		// explicitly so that back leads to the float menu.
		super.onBackPressed();
		Intent intent = new Intent(instance,
				FloatActivity.class);
		instance.startActivity(intent);
		instance.finish();
	}
}
