/*
 * Resets a forgotten password with an SMS code sent to the phone number passed in the launching
 * Intent. Tapping get_code runs get_codeAsyTask, which sends a getMobileSms request. When it
 * returns code 1, mHandler stores the returned sessionId in the sessionId view and starts a
 * 120-second countdown. Tapping submit checks the inputs, then SubmitAsyTask sends the sessionId,
 * SMS code and new password. When that returns code 1, mHandler rewrites the saved login entry
 * with an empty password and opens LoginActivity. The sessionId view is the state the two requests
 * share, and Cancel and Back both return to ForgetPasActivity.
 */
package com.game.sdk.ui.mainUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.ThreadPoolManager;
import com.game.sdk.util.Tip;
import com.game.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class FPPhoneActivity extends Activity implements View.OnClickListener{
	private TextView username,phoneNum,get_code,submit,sessionId;
	private EditText code,new_pas;
	/**
	 * Created in initData and started only after a code request succeeds, so the button stays
	 * clickable until then.
	 */
	TimeCount time;
	private Activity instance;
	private RelativeLayout title_cancel;
	private String phone;
	/**
	 * Values for Message.what, sent by the two AsyncTasks and switched on in mHandler.
	 */
	private static final int SENDCODE = 1001, SUBMIT =1002;
	private static final String TAG = "-----FPPhoneActivity-----";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation is locked from the SDK setting before the layout is inflated.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		// Layouts and view ids are looked up by name at runtime through MResource, not through
		// generated R constants.
		setContentView(MResource.getIdentifier(this, "layout","yxf_activity_fp_phone"));
		// This must be set before initView, because every MResource lookup there passes instance.
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240,20);
		initView();
		initData();
		initOnClick();
	}

	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		get_code.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	private void initData() {
		Intent i = getIntent();
		username.setText(i.getStringExtra("username"));
		// phone is sent unmasked in both requests; only the displayed copy goes through
		// Util.SpiltPhone.
		phone = i.getStringExtra("phone");
		phoneNum.setText(Util.SpiltPhone(phone));
		// Runs 120000 ms in all and ticks every 1000 ms; onTick shows whole seconds left, so 45500
		// ms displays 45秒.
		time = new TimeCount(120000, 1000);
		// Starting with an empty sessionId makes submit refuse the form until a code request has
		// succeeded.
		sessionId.setText("");
	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id","title_cancel"));
		username = (TextView) findViewById(MResource.getIdentifier(instance, "id","username"));
		phoneNum = (TextView) findViewById(MResource.getIdentifier(instance, "id","phone"));
		get_code = (TextView) findViewById(MResource.getIdentifier(instance, "id","get_code"));
		submit  = (TextView) findViewById(MResource.getIdentifier(instance, "id","submit"));
		sessionId = (TextView)findViewById(MResource.getIdentifier(instance, "id","sessionId"));
		code = (EditText) findViewById(MResource.getIdentifier(instance, "id","code"));
		new_pas = (EditText) findViewById(MResource.getIdentifier(instance, "id","new_pas"));
	}

	@Override
	public void onClick(View v) {
		// Click ids are compared against the same runtime lookups, since no R constants are used.
		if(v.getId() == MResource.getIdentifier(instance, "id","title_cancel")){
			Intent intent = new Intent(instance,ForgetPasActivity.class);
			instance.startActivity(intent);
			finish();
		}else if(v.getId() == MResource.getIdentifier(instance, "id","get_code")){
			//判断网络链接
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}
			// This dialog is closed either by mHandler or by the failure branch of
			// get_codeAsyTask.onPostExecute.
			DialogUtil.showDialog(instance, Tip.SEND_CODE);
			ThreadPoolManager.getInstance().addTask(new Runnable() {

				@Override
				public void run() {
					new get_codeAsyTask().execute();
				}
			});
		}else if(v.getId() == MResource.getIdentifier(instance, "id","submit")){
			// 判断网络链接
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}
			//判断验证码是否为空
			if (TextUtils.isEmpty(sessionId.getText().toString().trim())) {
				Toast.makeText(instance, "验证码错误,请重新输入",Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(code.getText().toString().trim())) {
				Toast.makeText(instance, Tip.SEND_CODE_EMPTY, Toast.LENGTH_SHORT).show();
				return;
			}
			//判断密码是否为空
			if ((TextUtils.isEmpty(new_pas.getText().toString().trim()))) {
				Toast.makeText(instance, Tip.PASSWORD_EMPTY, Toast.LENGTH_SHORT).show();
				return;
			}
			//判断密码长度及规则
			if (new_pas.getText().toString().trim().length() < 6
					|| new_pas.getText().toString().trim().length() > 16||Util.isRule(new_pas.getText().toString().trim())) {
				Toast.makeText(instance, "密码只能由6至16位英文或数字组成，请重新输入", Toast.LENGTH_SHORT).show();
				new_pas.setText("");
				return;
			}
			DialogUtil.showDialog(instance, "正在提交，请稍候...");
			ThreadPoolManager.getInstance().addTask(new Runnable() {
				
				@Override
				public void run() {
					new SubmitAsyTask().execute();
				}
			});
		}
	}

	/**
	 * While counting, each tick keeps get_code unclickable and shows the seconds left; onFinish
	 * re-enables it with resend text.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			get_code.setText("重新发送");
			get_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			get_code.setClickable(false);
			get_code.setText(millisUntilFinished / 1000 + "秒");
		}
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				DialogUtil.dismissDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
			switch (msg.what) {
			case SENDCODE:
				ResultCode smsResult = (ResultCode)msg.obj;
				// The view holds the sessionId so SubmitAsyTask can read it back later.
				sessionId.setText(smsResult.sessionId);
				LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----获取验证码-----sessionId = "+sessionId.getText().toString().trim());
				time.start();
				Toast.makeText(instance, Tip.SEND_SMS_CODE_SUCCESS, Toast.LENGTH_SHORT)
				.show();
				break;
			case SUBMIT:
				ResultCode submitResult= (ResultCode)msg.obj;
				Toast.makeText(instance, submitResult.msg, Toast.LENGTH_SHORT).show();
				// Removes the stored entry for this user, then saves the username again with an
				// empty password.
				UserLoginInfodao.getInstance(instance).deleteUserLoginByName(username.getText().toString());
				UserLoginInfodao.getInstance(instance).saveUserLoginInfo(username.getText().toString(), "");
				Intent login_int = new Intent(instance,LoginActivity.class);
				// The new-task flag goes on the login Intent before this activity finishes.
				login_int.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				instance.startActivity(login_int);
				instance.finish();
			default:
				break;
			}
		}
	};

	@Override
	public void onBackPressed() {
		// super finishes the activity; ForgetPasActivity is then started in its place, matching
		// the cancel button.
		super.onBackPressed();
		Intent intent = new Intent(instance,ForgetPasActivity.class);
		instance.startActivity(intent);
		finish();
	}
	private class get_codeAsyTask extends AsyncTask<Void, Void, ResultCode> {
		@Override
		protected ResultCode doInBackground(Void... params) {
			// Stays null, and null is returned, when a JSONException occurs or when GetDataImpl
			// returns null.
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", username.getText().toString().trim());
				object.put("appid", YXFAppService.appid);
				object.put("mobile", phone);
				// The request has the shape {"getMobileSms":{username, appid, mobile,
				// operatetype:4}}.
				object.put("operatetype", 4);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("getMobileSms", object);
				LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----获取验证码-----jsonObject = "+jsonObject);
				code = GetDataImpl.getInstance(instance).getMobileSms(
						jsonObject.toString());
				if(code != null){
					LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----获取验证码-----code = "+code.code);
					LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----获取验证码-----sessionId = "+code.sessionId);
					LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----获取验证码-----msg = "+code.msg);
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
				// Only code 1 reaches mHandler. Other codes show the server msg, or SEND_CODE_FAIL
				// when msg is null or empty.
				if (code.code == 1) {
					Message message = new Message();
					message.obj = code;
					message.what = SENDCODE;
					mHandler.sendMessage(message);
				} else {
					if (null == code.msg || "".equals(code.msg)) {
						code.msg = Tip.SEND_CODE_FAIL;
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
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
	private class SubmitAsyTask extends AsyncTask<Void, Void, ResultCode> {
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode resultCode = null;
			try {
				JSONObject object = new JSONObject();
				// Sent as {"getUserPwd":{...}} with type "mobile" and device "2", plus the
				// sessionId and SMS code from the first request.
				object.put("type", "mobile");
				object.put("username", username.getText().toString().trim());
				object.put("mobile", phone);
				object.put("appid", YXFAppService.appid);
				object.put("sessionid", sessionId.getText().toString().trim());
				object.put("smscode", code.getText().toString().trim());
				object.put("newpwd", new_pas.getText().toString().trim());
				object.put("device", "2");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("getUserPwd", object);
				resultCode = GetDataImpl.getInstance(instance).getUserPwdMobile(
						jsonObject.toString());
				if(resultCode != null){
					LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----code = "+resultCode.code);
					LogUtil.getInstance(TAG).d("忘记密码-----手机找回-----msg = "+resultCode.msg);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(ResultCode code) {
			// 判断网络请求结果
			if (null != code && (DialogUtil.flag == false|| code.code == 1)) {
				super.onPostExecute(code);
				// Code 1 goes to mHandler, which ends this screen. Other codes show the server
				// msg, falling back to NET_WORSE.
				if (code.code == 1) {
					Message message = new Message();
					message.what = SUBMIT;
					message.obj = code;
					mHandler.sendMessage(message);
				} else {
					if (null == code.msg || "".equals(code.msg)) {
						code.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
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
}
