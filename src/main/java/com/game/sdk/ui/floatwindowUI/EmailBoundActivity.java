/*
 * Implements the screen that binds an email address to the current account, using a two-step flow.
 * Asking for a code posts the new address on a background task. The handler then stores the
 * returned session id and starts a two-minute resend countdown. Submitting checks the typed
 * password against the stored user info and posts session id, code, email and password. On success
 * it records the email locally and returns to the user center. Both tasks report back through
 * mHandler or toasts, and the shared state is the sessionId view, which the first step fills and
 * the second reads.
 */
package com.game.sdk.ui.floatwindowUI;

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
 * Handles its own clicks; which button fired is found by comparing the view id with resource ids
 * looked up by name through MResource.
 */
public class EmailBoundActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "-----EmailBoundActivity-----";
	/**
	 * Holds this activity for the inner tasks, handler and timer to use as their Context.
	 */
	private Activity instance;
	private RelativeLayout title_cancel;
	private TextView submit, get_code;
	private TextView sessionId;
	private EditText code, new_email, pas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_email_bound"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(this, 240, 20);
		// The order matters: views are found first, because initData writes to sessionId and
		// initOnClick attaches listeners to the found views.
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
		// Builds a 120000 ms timer that ticks every 1000 ms, so after a code is sent the button
		// stays locked for about two minutes; it is only started by the SENDCODE handler.
		time = new TimeCount(120000, 1000);
		// Clears the session id, so a submit made before any code request sends an empty
		// sessionid.
		sessionId.setText("");
	}

	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		submit = (TextView) findViewById(MResource.getIdentifier(instance, "id", "submit"));
		get_code = (TextView) findViewById(MResource.getIdentifier(instance, "id", "get_code"));
		sessionId = (TextView) findViewById(MResource.getIdentifier(instance, "id", "sessionid"));
		code = (EditText) findViewById(MResource.getIdentifier(instance, "id", "code"));
		new_email = (EditText) findViewById(MResource.getIdentifier(instance, "id", "new_email"));
		pas = (EditText) findViewById(MResource.getIdentifier(instance, "id", "pas"));
	}

	@Override
	public void onClick(View v) {
		// Cancel goes back to the user center with extra "page" 4, the same target used by
		// back-press and successful binding.
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance, UserCenterActivity.class);
			intent.putExtra("page", 4);
			startActivity(intent);
			instance.finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "get_code")) {
			// Before asking for a code, a connection and a well-formed address are required; a bad
			// address is also wiped from the field.
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else if (!Util.isEmail(new_email.getText().toString().trim())) {
				Toast.makeText(instance, Tip.EMAIL_FALSE, Toast.LENGTH_SHORT).show();
				new_email.setText("");
			} else {
				DialogUtil.showDialog(instance, Tip.SEND_CODE);
				new getCodeAsyTask().execute();
			}
		}

		// The checks run in order and the first failure shows its toast and stops, so no request
		// is sent.
		if (v.getId() == MResource.getIdentifier(instance, "id", "submit")) {
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else if (!Util.isEmail(new_email.getText().toString().trim())) {
				Toast.makeText(instance, Tip.EMAIL_FALSE, Toast.LENGTH_SHORT).show();
				new_email.setText("");
			} else if (TextUtils.isEmpty(new_email.getText().toString().trim())) {
				Toast.makeText(instance, Tip.EMAIL_EMPTY, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(code.getText().toString().trim())) {
				Toast.makeText(instance, Tip.SEND_CODE_EMPTY, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(pas.getText().toString().trim())) {
				Toast.makeText(instance, Tip.PASSWORD_EMPTY, Toast.LENGTH_SHORT).show();
			} else if (!YXFAppService.userinfo.password.equals(pas.getText().toString().trim())) {
				Toast.makeText(instance, Tip.PASSWORD_FAIL, Toast.LENGTH_SHORT).show();
				pas.setText("");
			} else {
				DialogUtil.showDialog(instance, "正在绑定，请稍候...");
				new SubmitAsyTask().execute();
			}
		}
	}

	private class SubmitAsyTask extends
			AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			// Stays null if building the JSON throws or if EmailBound returns null; onPostExecute
			// treats null as a network failure.
			ResultCode resultCode = null;
			try {
				JSONObject jsonObject = new JSONObject();
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("appid", YXFAppService.appid);
				object.put("sessionid", sessionId.getText().toString().trim());
				object.put("emailcode", code.getText().toString().trim());
				object.put("email", new_email.getText().toString().trim());
				object.put("userpwd", pas.getText().toString().trim());
				object.put("unbund", "0");
				jsonObject.put("userBindEmail", object);
				// 请求中含密码，日志只记录邮箱
				LogUtil.getInstance(TAG).d(
						"邮箱绑定-----email = " + object.optString("email"));
				resultCode = GetDataImpl.getInstance(instance).EmailBound(
						jsonObject.toString());
				if (resultCode != null) {
					LogUtil.getInstance(TAG).d("邮箱绑定-----code = " + resultCode.code);
					LogUtil.getInstance(TAG).d("邮箱绑定-----msg = " + resultCode.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(final ResultCode result) {
			// A null result, or a result whose code is not 1 while DialogUtil.flag is set, shows
			// the generic network toast. Otherwise a code of 1 is passed to the handler, and any
			// other code shows the server message.
			if (result == null || (DialogUtil.flag && result.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE,
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				super.onPostExecute(result);
				if (result.code == 1) {
					Message message = new Message();
					message.what = BOUND;
					message.obj = result;
					mHandler.sendMessage(message);
				} else {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// An empty or missing server message falls back to the network-error tip, so
					// the toast always has text.
					if (result.msg == null || "".equals(result.msg)) {
						result.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back behaves like the cancel button and reopens the user center on page 4 after the
		// default finish.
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

	/**
	 * The message what-codes are fixed ints, not generated; they only need to differ from each
	 * other within mHandler.
	 */
	private final int BOUND = 1001;

	/**
	 * 获取邮箱验证码
	 */
	private final int SENDCODE = 1003;
	/**
	 * Runs on the main thread and finishes both flows. It dismisses the progress dialog, then acts
	 * on the ResultCode carried in msg.obj.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SENDCODE:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode result = (ResultCode) msg.obj;
				// The session id is stored even when the code request failed, and the next submit
				// sends whatever is here.
				sessionId.setText(result.sessionId);
				if (result.code == 1) {
					// The countdown starts only on code 1, so a failed send leaves the button
					// clickable.
					time.start();
					Toast.makeText(instance, Tip.SEND_EMAIL_CODE_SUCCESS,
							Toast.LENGTH_SHORT).show();
				} else {
					if (result.msg == null || "".equals(result.msg)) {
						result.msg = Tip.SEND_CODE_FAIL;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case BOUND:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode resultBound = (ResultCode) msg.obj;
				if (resultBound.msg == null || resultBound.msg.equals("")) {
					resultBound.msg = "绑定成功";
				}
				Toast.makeText(instance, resultBound.msg, Toast.LENGTH_SHORT).show();
				// Copies the bound address into the in-memory user info so the user center shows
				// it without reloading.
				YXFAppService.userinfo.email = new_email.getText().toString().trim();
				Intent intent = new Intent(instance, UserCenterActivity.class);
				intent.putExtra("page", 4);
				startActivity(intent);
				instance.finish();
				break;

			default:
				break;
			}
		};
	};
	/**
	 * Created in initData and cancelled in onDestroy; onDestroy assumes onCreate has run so this
	 * is not null.
	 */
	TimeCount time;

	private class getCodeAsyTask extends
			AsyncTask<Void, Void, ResultCode> {
		@Override
		protected ResultCode doInBackground(Void... params) {
			// Null on a JSON error or a null response; onPostExecute shows the network tip for
			// that case.
			ResultCode code = null;
			try {
				JSONObject jsonObject = new JSONObject();
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("appid", YXFAppService.appid);
				object.put("email", new_email.getText().toString().trim());
				// Builds the code request under the key "getEmailCode". Unlike the submit body,
				// "unbund" is the int 0 here, and "operatetype" is 3.
				object.put("unbund", 0);
				object.put("operatetype", 3);
				jsonObject.put("getEmailCode", object);
				LogUtil.getInstance(TAG).d("邮箱绑定-----jsonObject = " + jsonObject);
				code = GetDataImpl.getInstance(instance).getEmailCode(
						jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("邮箱绑定-----code = " + code.code);
					LogUtil.getInstance(TAG).d("邮箱绑定-----msg = " + code.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(final ResultCode result) {
			if (result == null) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE,
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (DialogUtil.flag && result.code != 1) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.SEND_CODE_FAIL,
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				super.onPostExecute(result);
				Message message = new Message();
				message.what = SENDCODE;
				message.obj = result;
				mHandler.sendMessage(message);
			}
		}
	}
	
	/**
	 * Drives the get_code button while a code is pending. Ticks keep it unclickable and show the
	 * seconds left, and finishing restores it.
	 */
	class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
        	// Relabels the button as resend and re-enables it, so a new code request is allowed
        	// once the countdown runs out.
        	get_code.setText("重新发送");
        	get_code.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished){// 计时过程显示
        	get_code.setClickable(false);
        	// Integer division floors the remainder, for example 119000 ms shows "119秒" and 1500
        	// ms shows "1秒".
        	get_code.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
