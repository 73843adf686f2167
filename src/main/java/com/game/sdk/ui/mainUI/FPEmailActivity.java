/*
 * Screen for recovering a password by email. It shows the account name and a display form of the
 * address received in the intent, and sends a recovery request when the send button is pressed.
 * The click checks the network, shows a progress dialog and runs send_emailAsyTask off the main
 * thread. A result of code 1 posts SENDCODE to mHandler, which dismisses the dialog and opens
 * FPResultActivity with type success. Other outcomes show a toast and keep this screen open, while
 * cancel and back return to ForgetPasActivity.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;
import com.game.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class FPEmailActivity extends Activity implements OnClickListener {

	private static final String TAG = "-----FPEmailActivity-----";
	/**
	 * The only message id mHandler acts on; it is sent after a successful request.
	 */
	private static final int SENDCODE = 1001;
	private Activity instance;
	private RelativeLayout title_cancel;
	private TextView username;
	private TextView email;
	private TextView send_email;
	/**
	 * The raw address from the intent; the request sends this value, not the text shown in the
	 * email view.
	 */
	private String emailAddress;
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				// The dialog is dismissed for every message before dispatch, and any exception
				// from it is only logged.
				DialogUtil.dismissDialog();
			} catch (Exception e) {

				e.printStackTrace();
			}
			switch (msg.what) {
			case SENDCODE:// 发送验证码
				Intent intent = new Intent(instance, FPResultActivity.class);
				intent.putExtra("type", "success");
				instance.startActivity(intent);
				instance.finish();

				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout",
				"yxf_activity_fp_email"));
		instance = this;

		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		initData();
		initOnClick();
	}

	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		send_email.setOnClickListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		username.setText(intent.getStringExtra("username"));
		emailAddress = intent.getStringExtra("email");
		// The visible text passes through Util.SpiltEmail, while emailAddress keeps the original
		// for the request.
		email.setText(Util.SpiltEmail(emailAddress));
	}

	private void initView() {
		title_cancel = (RelativeLayout) this.findViewById(MResource
				.getIdentifier(instance, "id", "title_cancel"));
		username = (TextView) this.findViewById(MResource.getIdentifier(
				instance, "id", "username"));
		email = (TextView) this.findViewById(MResource.getIdentifier(instance,
				"id", "email"));
		send_email = (TextView) this.findViewById(MResource.getIdentifier(
				instance, "id", "send_email"));
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance, ForgetPasActivity.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"send_email")) {
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
						.show();
			} else {
				DialogUtil.showDialog(instance, Tip.SEND_CODE);
				new send_emailAsyTask().execute();
			}
		}

	}

	private class send_emailAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("type", "email");
				// The username is read back from the TextView that initData filled, then trimmed.
				object.put("username", username.getText().toString().trim());
				object.put("operatetype", 4);
				object.put("email", emailAddress);
				object.put("appid", YXFAppService.appid);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("getUserPwd", object);
				LogUtil.getInstance(TAG).d("忘记密码-----邮箱找回-----jsonObject = " + jsonObject);
				code = GetDataImpl.getInstance(instance).getUserPwdEmail(
						jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d(
							"忘记密码-----邮箱找回-----code = " + code.code);
					LogUtil.getInstance(TAG).d(
							"忘记密码-----邮箱找回-----msg = " + code.msg);
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}

			return code;
		}

		@Override
		protected void onPostExecute(ResultCode code) {
			// Null results, and non-1 codes while DialogUtil.flag is set, get only the generic
			// network tip. Otherwise code 1 proceeds, and other codes show the server message, or
			// that tip when it is empty.
			if (code == null || (DialogUtil.flag && code.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {

					e.printStackTrace();
				}

			} else {
				super.onPostExecute(code);
				if (code.code == 1) {

					// Hands off to the handler, which closes the dialog and opens the result
					// screen.
					mHandler.sendEmptyMessage(SENDCODE);
				} else {
					if (code.msg == null || "".equals(code.msg)) {
						code.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT)
							.show();
				}
			}

		}

	}

	@Override
	public void onBackPressed() {

		// Returns to ForgetPasActivity, as the cancel title does.
		super.onBackPressed();
		Intent intent = new Intent(instance, ForgetPasActivity.class);
		startActivity(intent);
		finish();
	}
}
