/*
 * Unbinds the signed-in user's email in two steps, and the steps must run in this order. Tapping
 * get_code runs getCodeAsyTask, which asks the server for a code. mHandler's SENDCODE branch then
 * writes the returned sessionId into the sessionId TextView and starts a 120-second resend
 * countdown. Tapping submit checks the inputs, and SubmitAsyTask sends that sessionId with the
 * code and password. On success the BOUND branch clears the cached email in the static
 * YXFAppService.userinfo and returns to UserCenterActivity on page 4.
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
 * The activity is its own click listener, so title_cancel, get_code and submit all go through
 * onClick, which tells them apart by resolved id.
 */
public class EmailUnbundActivity extends Activity implements View.OnClickListener{
	private static final String TAG = "-----EmailUnbundActivity-----";
	private Activity instance;
	private RelativeLayout title_cancel;//标题返回
	private TextView username,old_email,submit,get_code, sessionId;
	private EditText code,pas;
	
	/**
	 * These codes tell mHandler which branch to run. BOUND is used only for a successful unbind,
	 * and SENDCODE for any forwarded code-request result.
	 */
	private final int BOUND = 1001;
	private final int SENDCODE = 1003;
	
	/**
	 * The timer is created in initData but started only when the code request returns code 1.
	 */
	TimeCount time;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation is set before setContentView, following the SDK manager's landscape
		// setting.
		if(YXFSDKManager.getInstance(this).isLandscape()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		// The layout and every view id are looked up by name through MResource, not through R
		// constants.
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_email_unbound"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		// initView must run first, because initData and initOnClick both use the views it finds
		// and would hit null fields otherwise.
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
		// With 120000 ms total and 1000 ms ticks, the label counts down from about 120 seconds in
		// one-second steps.
		time = new TimeCount(120000, 1000);
		username.setText(YXFAppService.userinfo.username);
		old_email.setText(Util.SpiltEmail(YXFAppService.userinfo.email));
		// The session id starts empty, so a submit made before any code request sends an empty
		// sessionid.
		sessionId.setText("");
	}

	private void initView() {
		title_cancel = (RelativeLayout)findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		username = (TextView)findViewById(MResource.getIdentifier(instance, "id", "username"));
		old_email = (TextView)findViewById(MResource.getIdentifier(instance, "id", "old_email"));
		submit = (TextView)findViewById(MResource.getIdentifier(instance, "id", "submit"));
		get_code = (TextView)findViewById(MResource.getIdentifier(instance, "id", "get_code"));
		sessionId = (TextView)findViewById(MResource.getIdentifier(instance, "id", "sessionid"));
		code = (EditText)findViewById(MResource.getIdentifier(instance, "id", "code"));
		pas = (EditText)findViewById(MResource.getIdentifier(instance, "id", "pas"));
	}

	@Override
	public void onClick(View v) {
		// The back button, this cancel button and a successful unbind all reopen
		// UserCenterActivity with page 4 and finish this screen.
		if(v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")){//标题返回
			Intent intent = new Intent(instance,UserCenterActivity.class);
			intent.putExtra("page", 4);
			startActivity(intent);
			instance.finish();
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "get_code")){//已有邮箱，点击发送验证码到原邮箱
			// The network is checked before the progress dialog opens, so an offline tap shows
			// only a toast.
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}
			DialogUtil.showDialog(instance, Tip.SEND_CODE);
			new getCodeAsyTask().execute();
		}
		if(v.getId() == MResource.getIdentifier(instance, "id", "submit")){//已有邮箱，填写验证码，提交解绑
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}
			// Checks run in order: network, then a non-empty code, then a non-empty password, then
			// a match with the cached password. The first failure stops the submit.
			if(TextUtils.isEmpty(code.getText().toString().trim())){
				Toast.makeText(instance, Tip.SEND_CODE_EMPTY, Toast.LENGTH_SHORT).show();
				return;
			}
			if(TextUtils.isEmpty(pas.getText().toString().trim())){
				Toast.makeText(instance, Tip.PASSWORD_EMPTY, Toast.LENGTH_SHORT).show();
				return;
			}
			// The trimmed input is compared with the cached userinfo.password. On a mismatch the
			// field is cleared and no request is sent.
			if(!YXFAppService.userinfo.password.equals(pas.getText().toString().trim())){
				Toast.makeText(instance, Tip.PASSWORD_FAIL, Toast.LENGTH_SHORT).show();
				pas.setText("");
				return;
			}
			DialogUtil.showDialog(instance, "正在解绑，请稍候...");
			new SubmitAsyTask().execute();
		}	
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance,UserCenterActivity.class);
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
	 * The Handler is built as the activity is constructed on the main thread, so handleMessage can
	 * touch views and start activities.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case BOUND://原始邮箱-邮箱解绑
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode re_code = (ResultCode)msg.obj;
				// An empty or null server message is replaced with a default success text before
				// the toast.
				if(re_code.msg == null || re_code.msg.equals("")){
					re_code.msg = "解绑成功";
				}
				Toast.makeText(instance, re_code.msg,
						Toast.LENGTH_SHORT).show();
				// The cached email is cleared so that screens reading userinfo afterwards see no
				// bound email.
				YXFAppService.userinfo.email = "";
				Intent intent = new Intent(instance,UserCenterActivity.class);
				intent.putExtra("page", 4);
				startActivity(intent);
				instance.finish();
				break;
			case SENDCODE://已有邮箱获取验证码
				try {
					DialogUtil.dismissDialog();	
				} catch (Exception e) {
					e.printStackTrace();
				}	
				ResultCode codes = (ResultCode)msg.obj;	
				// The session id is stored whatever the result code is. Only code 1 starts the
				// countdown.
				sessionId.setText(codes.sessionId);		
				if(codes.code == 1){
					time.start();
					Toast.makeText(instance, Tip.SEND_EMAIL_CODE_SUCCESS, Toast.LENGTH_SHORT).show();
				}else{
					if(codes.msg == null || "".equals(codes.msg)){
						codes.msg = Tip.SEND_CODE_FAIL;
					}
					Toast.makeText(instance, codes.msg, Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};
	
	//解绑提交
	private class SubmitAsyTask extends AsyncTask<Void, Void, ResultCode>{
	
		@Override
		protected ResultCode doInBackground(Void... params) {
			// result stays null if JSON building throws, and onPostExecute then reports a network
			// failure.
			ResultCode result = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("appid", YXFAppService.appid);
				// The sessionid is read from the TextView filled by the SENDCODE branch.
				object.put("sessionid", sessionId.getText().toString().trim());
				object.put("emailcode", code.getText().toString().trim());
				// The unbind request sends an empty email and unbund as the string "1". The code
				// request sends unbund as the integer 1.
				object.put("email", "");
				object.put("userpwd", pas.getText().toString().trim());
				object.put("unbund", "1");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userBindEmail", object);
				// The payload is nested under the key userBindEmail before it is serialized and
				// sent.
				result = GetDataImpl.getInstance(instance).EmailBound(jsonObject.toString());
				if(result != null){
					LogUtil.getInstance(TAG).d("邮箱解绑-----code = " + result.code);
					LogUtil.getInstance(TAG).d("邮箱解绑-----msg = " + result.msg);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}
	
		@Override
		protected void onPostExecute(ResultCode result) {
			// A null result, or a non-1 code while DialogUtil.flag is true, shows the generic
			// network toast. For example, code 0 with the flag false instead shows the server's
			// msg, or NET_WORSE if that msg is empty.
			if(result == null || (DialogUtil.flag && result.code != 1)){//如果网络异常就做网络异常处理
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else {
				super.onPostExecute(result);
				if(result.code == 1){
					// Success is passed to mHandler, so the dialog dismissal and the navigation
					// both happen in the BOUND branch.
					Message message = new Message();
					message.what = BOUND;
					message.obj = result;
					mHandler.sendMessage(message);
				}else{
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(result.msg == null || result.msg.equals("")){
						result.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg,
							Toast.LENGTH_SHORT).show();
				}
				
			}
		}
	}
	/*
	 * 邮箱验证码
	 */
	private class getCodeAsyTask extends AsyncTask<Void, Void, ResultCode>{
	
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("appid", YXFAppService.appid);
				object.put("email", YXFAppService.userinfo.email);
				object.put("unbund", 1);
				object.put("operatetype", 3);
				JSONObject jsonObject = new JSONObject();
				// The code request is wrapped under the key getEmailCode. Its email field comes
				// from the cached, unmasked userinfo.email.
				jsonObject.put("getEmailCode", object);
				LogUtil.getInstance(TAG).d("邮箱解绑-----jsonObject = " + jsonObject);
				result = GetDataImpl.getInstance(instance).getEmailCode(jsonObject.toString());
				if(result!= null){
					LogUtil.getInstance(TAG).d("邮箱解绑-----code = " + result.code);
					LogUtil.getInstance(TAG).d("邮箱解绑-----msg = " + result.msg);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}	
			return result;
		}
	
		@Override
		protected void onPostExecute(ResultCode result) {
			// The same failure test as in SubmitAsyTask applies. A non-null result that passes it
			// goes to SENDCODE even when its code is not 1, and the handler decides which toast to
			// show.
			if(result== null || (DialogUtil.flag && result.code != 1)){//如果网络异常就做网络异常处理
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else {
				super.onPostExecute(result);
				Message message = new Message();
				message.what = SENDCODE;
				message.obj = result;
				mHandler.sendMessage(message);
			}
		}
	}
	
	//倒计时
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, get_code becomes clickable again for another request.
			get_code.setText("重新发送");
			get_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick keeps get_code disabled and shows whole seconds left. For example, 119500
			// ms divides to 119.
			get_code.setClickable(false);
			get_code.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
