/*
 * Builds a RoleInfo from five text fields and submits it through the SDK manager's getRoleInfo,
 * with the pressed button choosing the type argument 1 to 5. Each tap clears the static info view
 * and writes the submitted parameters there. The static setInfo methods then append results to
 * that text while the activity exists. onDestroy nulls info, after which setInfo does nothing, and
 * RoleListener only logs success or failure.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RoleResult;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;

public class GetInfoActivity extends Activity implements OnClickListener {
	private static final String TAG = "-----GetInfoActivity-----";
	private Activity instance;
	private Button one;
	private Button two;
	private Button three;
	private Button four;
	private Button five;

	private EditText role_name;
	private EditText level;
	private EditText service_id;
	private EditText service_name;
	private EditText vip;

	/**
	 * Static so that setInfo can reach the current screen's view; it is usable only between
	 * onCreate and onDestroy.
	 */
	private static TextView info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_getinfo"));
		instance = this;
		one = (Button) findViewById(MResource.getIdentifier(instance, "id", "one"));
		two = (Button) findViewById(MResource.getIdentifier(instance, "id", "two"));
		three = (Button) findViewById(MResource.getIdentifier(instance, "id", "three"));
		four = (Button) findViewById(MResource.getIdentifier(instance, "id", "four"));
		five = (Button) findViewById(MResource.getIdentifier(instance, "id", "five"));

		role_name = (EditText) findViewById(MResource.getIdentifier(instance, "id", "role_name"));
		level = (EditText) findViewById(MResource.getIdentifier(instance, "id", "level"));

		service_id = (EditText) findViewById(MResource.getIdentifier(instance, "id", "service_id"));
		service_name = (EditText) findViewById(MResource.getIdentifier(instance, "id", "service_name"));
		vip = (EditText) findViewById(MResource.getIdentifier(instance, "id", "vip"));

		info = (TextView) findViewById(MResource.getIdentifier(instance, "id", "info"));

		one.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Cleared first and then refilled with the parameters, so results from setInfo append to
		// the latest submission only.
		info.setText("");
		RoleInfo rolegameinfo = new RoleInfo();
		rolegameinfo.setRoleName(role_name.getText().toString());
		rolegameinfo.setRoleVIP(vip.getText().toString());
		rolegameinfo.setRoleLevel(level.getText().toString());
		rolegameinfo.setServerID(service_id.getText().toString());
		rolegameinfo.setServerName(service_name.getText().toString());
		info.setText("传递参数 = " + "\n" + rolegameinfo.toString());

		// Buttons one to five map to type 1 to 5, and each tap gets a new RoleListener.
		if (one != null && one.getId() == v.getId()) {
			YXFSDKManager.getInstance(instance).getRoleInfo(instance, rolegameinfo, 1, new RoleListener());
		}
		if (two != null && two.getId() == v.getId()) {
			YXFSDKManager.getInstance(instance).getRoleInfo(instance, rolegameinfo, 2, new RoleListener());
		}
		if (three != null && three.getId() == v.getId()) {
			YXFSDKManager.getInstance(instance).getRoleInfo(instance, rolegameinfo, 3, new RoleListener());
		}
		if (four != null && four.getId() == v.getId()) {
			YXFSDKManager.getInstance(instance).getRoleInfo(instance, rolegameinfo, 4, new RoleListener());
		}
		if (five != null && five.getId() == v.getId()) {
			YXFSDKManager.getInstance(instance).getRoleInfo(instance, rolegameinfo, 5, new RoleListener());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the static reference releases the destroyed activity's view and makes later
		// setInfo calls do nothing.
		info = null;
	}

	public class RoleListener implements onRoleListener {

		@Override
		public void onSuccess(RolecallBack roleResult) {
			LogUtil.getInstance(TAG).d("提交用户信息成功" + roleResult.toString());
		}

		@Override
		public void onError(RolecallBack roleResult) {
			LogUtil.getInstance(TAG).d("提交用户信息失败" + roleResult.toString());
		}

	}

	/**
	 * Appends the result under a label below the current text. If the view is empty, it is set to
	 * empty instead, so nothing shows unless onClick wrote the parameters first.
	 */
	public static void setInfo(RoleResult result) {
		String text = "";
		if (info != null) {
			if (!TextUtils.isEmpty(info.getText().toString())) {
				text = info.getText().toString() + '\n';
				text += "返回结果 = " + '\n' + result.toString();
			}
			info.setText(text);
		}
	}

	/**
	 * Behaves like the RoleResult version but appends the string as it is, without a label.
	 */
	public static void setInfo(String result) {
		String text = "";
		if (info != null) {
			if (!TextUtils.isEmpty(info.getText().toString())) {
				text = info.getText().toString() + '\n';
				text += result;
			}
			info.setText(text);
		}
	}

}
