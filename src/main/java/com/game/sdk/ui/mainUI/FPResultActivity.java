/*
 * Shows the result of a reset lookup, chosen by the Intent's "type" extra. "phone" and "email"
 * show the wrong-icon with a contact-support message, and "success" shows the true-icon with a
 * check-your-mail message. Both cancel and back return to `ForgetPasActivity`.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.util.MResource;

public class FPResultActivity extends Activity  implements View.OnClickListener{

	private Activity instance;
	private static final String TAG = "-----FPResultActivity-----";
	private RelativeLayout title_cancel;
	private TextView fasle_text;
	private ImageView fp_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout","yxf_activity_fp_false"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240,20);
		initView();
		initData();
		initOnClick();
	}


	private void initOnClick() {
		title_cancel.setOnClickListener(this);
	}

	private void initData() {
		// If "type" is missing or holds any other value, none of the branches match, and the image
		// and text keep their layout defaults.
		String type = getIntent().getStringExtra("type");
		if("phone".equals(type)){
			fp_img.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_wrong"));
			fasle_text.setText("账号未绑定手机，请联系客服");
		}else if("email".equals(type)){
			fp_img.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_wrong"));
			fasle_text.setText("账号未绑定邮箱，请联系客服");
		}else if("success".equals(type)){
			fp_img.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_true"));
			fasle_text.setText("邮件发送成功，请登录邮箱查看");
		}
	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id","title_cancel"));
		fasle_text = (TextView) findViewById(MResource.getIdentifier(instance, "id","fasle_text"));
		fp_img = (ImageView) findViewById(MResource.getIdentifier(instance, "id","fp_img"));
	}


	@Override
	public void onClick(View v) {
		// Cancel goes back to `ForgetPasActivity` and finishes this screen.
		if(v.getId() == MResource.getIdentifier(instance, "id","title_cancel")){
			Intent intent = new Intent(instance,ForgetPasActivity.class);
			instance.startActivity(intent);
			finish();
		}
	}


	@Override
	public void onBackPressed() {
		// Back does the same as the title cancel button and reopens `ForgetPasActivity`.
		super.onBackPressed();
		Intent intent = new Intent(instance,ForgetPasActivity.class);
		instance.startActivity(intent);
		finish();
	}

}
