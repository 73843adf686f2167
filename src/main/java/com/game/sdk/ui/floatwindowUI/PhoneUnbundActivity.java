/*
 * Lets the signed-in user unbind the phone number on their account by requesting an SMS code for
 * the currently bound number and then submitting that code with their login password. Each network
 * call runs in an AsyncTask whose onPostExecute either shows a failure toast itself or posts the
 * result to mHandler, which updates the views. The session id returned by the SMS request is kept
 * in the sessionId TextView and read back by the unbind task, so a code must be requested before
 * submitting for the server to receive a non-empty id. On success the cached phone in
 * YXFAppService.userinfo is cleared and the user center is reopened.
 */
package com.game.sdk.ui.floatwindowUI;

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

/**
 * @ClassName: PhoneUnbundActivity
 * @Description: 手机解绑
 */
public class PhoneUnbundActivity extends Activity implements View.OnClickListener{

	/**
	 * Log tag passed to LogUtil by both tasks and the handler.
	 */
	private static final String TAG = "-----PhoneUnbundActivity-----";
	/**
	 * Same object as this; used as the Context for toasts, dialogs, intents and resource lookups.
	 */
	private Activity instance;

	private RelativeLayout title_cancel;// 关闭
	private TextView username;// 用户名
	private TextView old_phone;// 当前手机号
	private EditText new_phone;// 输入新手机号
	private TextView get_code;// 获取验证码
	private EditText code;// 输入验证码
	private EditText pas;// 输入密码
	/**
	 * Holds the session id from the SMS request; initData sets it to an empty string, and
	 * submitAsyTask reads it back as the "sessionid" field.
	 */
	private TextView sessionId;// 获取验证码得到的sessionId
	private TextView submit;// 提交
	/**
	 * Created in initData, started only after the SMS request succeeds, and cancelled in
	 * onDestroy.
	 */
	TimeCount time;

	/**
	 * Message codes that onPostExecute sends to mHandler to pick the SMS branch or the
	 * unbind-success branch.
	 */
	private final int SENDCODE = 101;// 获取验证码
	private final int BOUND = 102;// 解绑

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_phone_unbound"));
		// Must be set before initView, because initView resolves every view id through this field.
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);// 设置activity大小
		initView();
		initData();
		initOnClick();

	}

	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		submit.setOnClickListener(this);
		get_code.setOnClickListener(this);
	}

	private void initData() {
		// 获取用户信息
		username.setText(YXFAppService.userinfo.username);// 获取用户名
		old_phone.setText(Util.SpiltPhone(YXFAppService.userinfo.phone));// 获取用户当前手机号（部分隐藏）
		// 120000 ms total with a 1000 ms tick gives a two-minute lockout on the resend button,
		// updated once per second.
		time = new TimeCount(120000, 1000);// 构造CountDownTimer对象
		sessionId.setText("");
	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));// 关闭
		username = (TextView) findViewById(MResource.getIdentifier(instance, "id", "username"));// 用户名
		old_phone = (TextView) findViewById(MResource.getIdentifier(instance, "id", "old_phone"));// 当前手机号
		get_code = (TextView) findViewById(MResource.getIdentifier(instance, "id", "get_code"));// 获取验证码
		submit = (TextView) findViewById(MResource.getIdentifier(instance, "id", "submit"));// 提交
		sessionId = (TextView) findViewById(MResource.getIdentifier(instance, "id", "sessionId"));// 获取验证码得到的sessionId的值
		new_phone = (EditText) findViewById(MResource.getIdentifier(instance, "id", "new_phone"));// 输入新手机号
		code = (EditText) findViewById(MResource.getIdentifier(instance, "id", "code"));// 输入从手机中服务端获取的验证码
		pas = (EditText) findViewById(MResource.getIdentifier(instance, "id", "pas"));// 输入密码：用以判断当前用户
	}

	@Override
	public void onClick(View v) {
		// Ids are looked up at runtime through MResource rather than compile-time constants, so
		// the branches use if/else instead of switch.
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance, UserCenterActivity.class);
			// Same extra as onBackPressed and the success path, so every exit reopens the user
			// center with the same page value.
			intent.putExtra("page", 4);
			startActivity(intent);
			finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "submit")) {
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(code.getText().toString().trim())) {
				Toast.makeText(instance, Tip.SEND_CODE_EMPTY, Toast.LENGTH_SHORT).show();// 验证码为空
			} else if (TextUtils.isEmpty(pas.getText().toString().trim())) {
				Toast.makeText(instance, Tip.PASSWORD_EMPTY, Toast.LENGTH_SHORT).show();// 密码为空
			} else if (!YXFAppService.userinfo.password.equals(pas.getText().toString().trim())) {
				Toast.makeText(instance, Tip.PASSWORD_FAIL, Toast.LENGTH_SHORT).show();// 登陆密码错误
				pas.setText("");
			} else {
				DialogUtil.showDialog(instance, "正在解绑，请稍候...");
				new submitAsyTask().execute();
			}
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "get_code")) {
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else {
				DialogUtil.showDialog(instance, Tip.SEND_CODE);// 正在发送验证码...
				new get_codeAsyTask().execute();
			}
		}
	}

	/**
	 * 返回时回到用户中心
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance, UserCenterActivity.class);
		intent.putExtra("page", 4);
		startActivity(intent);
		instance.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The resend countdown would otherwise run on over this closed screen's views.
		time.cancel();
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			get_code.setText("重新发送");
			// Re-enables the button that onTick kept disabled for the whole countdown.
			get_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Set on every tick, so the button stays disabled until onFinish.
			get_code.setClickable(false);
			// Integer division truncates, e.g. 45500 ms left shows "45秒".
			get_code.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 获取验证码
	 */
	private class get_codeAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			// This local shadows the EditText field also named code within this method.
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);// 用户名
				object.put("appid", YXFAppService.appid);// 游戏id
				// The code goes to the number already bound on the account, not to the new_phone
				// input.
				object.put("mobile", YXFAppService.userinfo.phone);// 手机号
				object.put("operatetype", 3);// 操作类型

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("getMobileSms", object);
				LogUtil.getInstance(TAG).d("手机解绑" + "-----获取验证码-----jsonObject = " + jsonObject);

				// A null result, either from this call or because a JSONException skipped it, is
				// treated as a failure in onPostExecute.
				code = GetDataImpl.getInstance(instance).getMobileSms(jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("手机解绑" + "-----获取验证码-----code = " + code.code);
					LogUtil.getInstance(TAG).d("手机解绑" + "-----获取验证码-----sessionId = " + code.sessionId);
					LogUtil.getInstance(TAG).d("手机解绑" + "-----获取验证码------msg = " + code.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode code) {

			// A null result always shows the network toast. A non-1 code shows the same toast when
			// DialogUtil.flag is set; otherwise it falls through to the handler, which shows the
			// server message. For example, code 0 with flag true toasts NET_WORSE and never
			// reaches the handler.
			if (code == null || (DialogUtil.flag && code.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// The dialog stays up here; the SENDCODE branch of mHandler dismisses it.
				super.onPostExecute(code);
				Message message = new Message();
				message.what = SENDCODE;
				message.obj = code;
				mHandler.sendMessage(message);
			}

		}
	}

	/**
	 * 解绑
	 */
	private class submitAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode resultCode = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);// 用户名
				object.put("appid", YXFAppService.appid);// 游戏id
				// If no code was requested, this sends the empty string set in initData, since
				// onClick checks only the code, password and network.
				object.put("sessionid", sessionId.getText().toString().trim());// 获取验证码得到的唯一id：来自手机验证码
				object.put("mobile", "");// 解绑为空
				object.put("smscode", code.getText().toString().trim());// 从手机获取的验证码
				object.put("userpwd", pas.getText().toString().trim());// 登陆密码：用以判断当前用户
				object.put("unbund", "1");// 解绑
				object.put("device", "2");// 操作平台来源：Android

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userBindMob", object);
				// 日志中隐藏密码和验证码
				JSONObject logObject = new JSONObject(object.toString());
				logObject.put("smscode", "***");
				logObject.put("userpwd", "***");
				LogUtil.getInstance(TAG).d("手机解绑" + "-----jsonObject = " + new JSONObject().put("userBindMob", logObject));

				resultCode = GetDataImpl.getInstance(instance).PhoneBound(jsonObject.toString());
				if (resultCode != null) {
					LogUtil.getInstance(TAG).d("手机解绑" + "-----code = " + resultCode.code);
					LogUtil.getInstance(TAG).d("手机解绑" + "-----msg = " + resultCode.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(ResultCode code) {
			// Same gate as the SMS task; a non-null, non-1 result with DialogUtil.flag unset
			// reaches the failure branch below and shows the server's own message.
			if (code == null || (DialogUtil.flag && code.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();// 手机解绑失败
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				super.onPostExecute(code);
				// Only code 1 counts as success; every other value stays on this screen so the
				// user can retry.
				if (code.code == 1) {// 解绑成功
					Message message = new Message();
					message.what = BOUND;
					message.obj = code;
					mHandler.sendMessage(message);
				} else {// 解绑失败
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// An empty or null server message is replaced with the network tip so the
					// toast is never blank.
					if (code.msg == null || "".equals(code.msg)) {
						code.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SENDCODE:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}

				ResultCode code = (ResultCode) msg.obj;
				// The session id is stored before the result code is checked, so a failed request
				// can replace an earlier id with whatever the server returned.
				sessionId.setText(code.sessionId);
				LogUtil.getInstance(TAG).d("手机解绑" + "-----获取验证码-----sessionId = " + sessionId.getText().toString().trim());
				if (code.code == 1) {
					// The countdown starts only after a confirmed send, which limits how often the
					// user can request another code.
					time.start();
					Toast.makeText(instance, Tip.SEND_SMS_CODE_SUCCESS, Toast.LENGTH_SHORT).show();// 短信已发送，请注意查收.
				} else {
					if (code.msg == null || "".equals(code.msg)) {
						code.msg = Tip.SEND_CODE_FAIL;// 获取验证码失败
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();// 获取验证码失败
				}
				break;

			case BOUND:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode codeUnbound = (ResultCode) msg.obj;
				if (codeUnbound.msg == null || codeUnbound.msg.equals("")) {
					codeUnbound.msg = "解绑成功";
				}
				Toast.makeText(instance, codeUnbound.msg, Toast.LENGTH_SHORT).show();// 手机解绑成功
				// Clears the cached number so later reads of userinfo.phone in this process see
				// the phone as unbound.
				YXFAppService.userinfo.phone = "";
				Intent intent = new Intent(instance, UserCenterActivity.class);
				intent.putExtra("page", 4);
				startActivity(intent);
				instance.finish();
				break;

			default:
				break;
			}
		}
	};

}
