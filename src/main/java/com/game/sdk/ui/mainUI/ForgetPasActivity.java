/*
 * Asks the server which recovery contacts an entered username has. On success it opens
 * `ForgetPasChooseActivity` with the username, phone and email. Submit checks the network and that
 * the username is not empty, shows a progress dialog, and starts `ForGetPasAsyTask` from a pool
 * thread. That task posts the "forgetPwd" JSON, checks the result, and on code 1 hands it to
 * `mHandler`, which builds the next Intent. Cancel and back both return to `LoginActivity`.
 */
package com.game.sdk.ui.mainUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.game.sdk.util.ThreadPoolManager;
import com.game.sdk.util.Tip;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class ForgetPasActivity extends Activity implements  View.OnClickListener{
	private EditText username;
	private TextView submit;
	private Activity instance;
	private RelativeLayout title_cancel;
	private static final String TAG = "-----ForgetPasActivity-----";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout","yxf_activity_forget_pas"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240,20);
		initView();
		initData();
		initOnClick();
	}

	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	private void initData() {
		// Opening this screen clears the quick-login flag on `LoginActivity` before the user goes
		// back there.
		LoginActivity.isShowQuikLogin = false;
	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id","title_cancel"));
		username = (EditText) findViewById(MResource.getIdentifier(instance, "id","username"));
		submit  = (TextView) findViewById(MResource.getIdentifier(instance, "id","submit"));
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == MResource.getIdentifier(instance, "id","title_cancel")){
			Intent intent = new Intent(instance,LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			instance.startActivity(intent);
			finish();
		}else if(v.getId() == MResource.getIdentifier(instance, "id","submit")){
			// The username is trimmed once and captured as a final so the `Runnable` and the task
			// all use the same value.
			final String user = username.getText().toString().trim();
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(user)) {
				Toast.makeText(instance, Tip.USERNAME_EMPTY, Toast.LENGTH_SHORT).show();
				return;
			}
			DialogUtil.showDialog(instance, "正在查询，请稍候...");
			ThreadPoolManager.getInstance().addTask(new Runnable() {
				@Override
				public void run() {
					// The task receives the username as a value, so its background thread does not
					// read the `EditText`.
					new ForGetPasAsyTask(user).execute();
				}
			});
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance,LoginActivity.class);
		// This opens the login screen in a new task, and this screen is then finished.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		instance.startActivity(intent);
		finish();
	}

	private class ForGetPasAsyTask extends AsyncTask<Void, Void, ResultCode> {
		String user;

		public ForGetPasAsyTask(String user) {
			super();
			this.user = user;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", user);
				object.put("appid", YXFAppService.appid);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("forgetPwd", object);
				LogUtil.getInstance(TAG).d("忘记密码-----jsonObject = "+jsonObject);
				code = GetDataImpl.getInstance(instance).ForGetPas(
						jsonObject.toString());
				if(code != null){
					LogUtil.getInstance(TAG).d("忘记密码-----code = "+code.code);
					LogUtil.getInstance(TAG).d("忘记密码-----phone = "+code.phone);
					LogUtil.getInstance(TAG).d("忘记密码-----email = "+code.email);
					LogUtil.getInstance(TAG).d("忘记密码-----msg = "+code.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode code) {
			// 判断网络请求结果
			if (null != code && (DialogUtil.flag == false|| code.code == 1)) {
				super.onPostExecute(code);
				if (code.code == 1) {
					Message message = new Message();
					message.what = 1;
					message.obj = code;
					mHandler.sendMessage(message);
				} else {
					// The handler is not reached on a non-1 code, so the dialog must be dismissed
					// here.
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (null == code.msg || "".equals(code.msg)) {
						code.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Message 1 carries the successful `ResultCode`. The dialog is dismissed before the next
	 * screen opens.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode code = (ResultCode) msg.obj;
				Intent intent = new Intent(instance, ForgetPasChooseActivity.class);
				// This re-reads the field and lowercases it, so the next screen gets a lowercased
				// name even if the user typed capitals.
				intent.putExtra("username", username.getText().toString().trim().toLowerCase());
				// A missing or empty phone or email is passed as "", so `ForgetPasChooseActivity`
				// always receives both extras as non-null strings.
				if(null != code.phone && !"".equals(code.phone)){
					intent.putExtra("phone", code.phone);
				}else{
					intent.putExtra("phone", "");
				}
				if(null != code.email && !"".equals(code.email)){
					intent.putExtra("email", code.email);
				}else{
					intent.putExtra("email", "");
				}
				startActivity(intent);
				instance.finish();
				break;
			default:
				break;
			}
		};
	};

}
