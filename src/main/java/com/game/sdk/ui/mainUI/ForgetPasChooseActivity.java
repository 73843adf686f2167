/*
 * Lets a user who has forgotten a password choose phone or email recovery. initData reads the
 * username, phone and email from intent extras. onClick forwards to the phone or email screen when
 * that value is present, or to the result screen with a type extra when it is null or empty.
 * onCreate must run initView before initOnClick, because the listeners are set on the views
 * initView looks up. Cancelling or pressing back returns to ForgetPasActivity and finishes this
 * screen.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;

/**
 * @category 忘记密码选择界面
 * @next 根据是否绑定分别进入FPPhoneActivity、FPEmailActivity或FPResultActivity
 */

public class ForgetPasChooseActivity extends Activity implements OnClickListener {
	private static final String TAG = "-----ForgetPasChooseActivity-----";
	private RelativeLayout title_cancel;
	private LinearLayout phone_bound, email_bound;
	/**
	 * Set to this activity in onCreate before initView, which passes it to resource lookups; it is
	 * null until then.
	 */
	private Activity instance;
	private String username, phone, email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_forgetpas_chose"));

		// Assigned ahead of initView and onClick, since both resolve view ids through this
		// reference.
		instance = ForgetPasChooseActivity.this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();

		initData();
		initOnClick();
	}

	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		phone_bound.setOnClickListener(this);
		email_bound.setOnClickListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		// A missing extra leaves the field null, and onClick treats null and empty the same way.
		username = intent.getStringExtra("username");
		phone = intent.getStringExtra("phone");
		email = intent.getStringExtra("email");
		LogUtil.getInstance(TAG).d("忘记密码-----username = " + username);
		LogUtil.getInstance(TAG).d("忘记密码-----phone = " + phone);
		LogUtil.getInstance(TAG).d("忘记密码-----email = " + email);

	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		phone_bound = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "phone_bound"));
		email_bound = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "email_bound"));
	}

	@Override
	public void onClick(View v) {
		// Ids are resolved by name at click time through MResource, so each branch compares
		// against the runtime id of the named layout view.
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance, ForgetPasActivity.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "phone_bound")) {
			Intent intent;
			// With no bound phone, the result screen opens with type "phone" and the username is
			// not forwarded.
			if (phone == null || "".equals(phone)) {
				intent = new Intent(instance, FPResultActivity.class);
				intent.putExtra("type", "phone");
			} else {
				intent = new Intent(instance, FPPhoneActivity.class);
				intent.putExtra("username", username);
				intent.putExtra("phone", phone);
			}

			startActivity(intent);
			finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "email_bound")) {
			Intent intent;
			// The email branch mirrors the phone one: an empty or null email leads to the result
			// screen with type "email".
			if (email == null || "".equals(email)) {
				intent = new Intent(instance, FPResultActivity.class);
				intent.putExtra("type", "email");
			} else {
				intent = new Intent(instance, FPEmailActivity.class);
				intent.putExtra("username", username);
				intent.putExtra("email", email);
			}

			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity, and ForgetPasActivity is then started,
		// so back lands on the same screen as cancel.
		super.onBackPressed();
		Intent intent = new Intent(instance, ForgetPasActivity.class);
		startActivity(intent);
		finish();
	}
}
