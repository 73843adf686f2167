/*
 * Runs a login screen where the user enters a phone number, requests an SMS code, and then logs in
 * with that number and code. Button clicks check the input and start AsyncTasks. Each task builds
 * a JSON request, calls GetDataImpl off the main thread, and posts the ResultCode to mHandler,
 * which chooses the next step. A login first asks loginAccount which accounts are bound to the
 * number: for -1 it falls back to smsLogin, for one account it runs userLogin with that account's
 * password, and for more it opens ChooseUserActivity. The session id returned by the code request
 * is kept as the text of sessionId and sent with later requests, so a code should be requested
 * before logging in. On success SaveDate stores the account locally, fills the static login state
 * in YXFAppService and calls the login listeners.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.DeviceMsg;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.fragment.RegisterFragmentManager;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;
import com.game.sdk.util.Util;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机登录
 */
public class TelLoginActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "-----TelLoginActivity-----";
	private Activity instance;
	private LinearLayout ll_usermsg_back;
	private EditText et_username, et_sendcode;
	private Button btn_sendcode;
	private Button btn_login;
	private SharedPreferences sp;
	/**
	 * Countdown started only after a code request succeeds; while it runs, the send-code button
	 * stays unclickable and shows the seconds left.
	 */
	TimeCount time;
	/**
	 * Shared static credentials: username is set on the login click and after an SMS login, and
	 * pwd is set by userLogin or an SMS login; SaveDate stores pwd with the account.
	 */
	public static String username, pwd;
	/**
	 * Holds the session id from the last code request; the login tasks read it back from the view
	 * text, so it acts as the session store between requests.
	 */
	private TextView sessionId;
	
	/**
	 * Message codes, one per async request, used by mHandler to decide how to handle the posted
	 * ResultCode.
	 */
	private static final int GETMOBILESMS = 1001;
	private static final int LOGINACCOUNT = 1002;
	private static final int SMSLOGIN = 1003;
	private static final int USERLOGIN = 1004;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation follows the SDK manager's landscape setting, so this screen matches the
		// game.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_tel_login"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		RegisterFragmentManager.isSelfRegister = false;//判断自己可关闭register(否)
		// Order matters: initData writes to sessionId and initOnClick registers listeners on the
		// views, so both need initView to have run first.
		initView(); //初始化控件
		initData(); //初始化数据
		initOnClick(); //初始化点击事件
	}
	
	private void initOnClick() {
		ll_usermsg_back.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_sendcode.setOnClickListener(this);
	}

	private void initData() {
		// Same "config" preferences file that SaveDate writes its login flags to and
		// initUserInfoData reads device info from.
		sp = instance.getSharedPreferences("config", Context.MODE_PRIVATE);
		// 120000 ms in total with a tick every 1000 ms; onTick shows whole seconds, so 45500 ms
		// left displays as "45秒".
		time = new TimeCount(120000, 1000);// 构造CountDownTimer对象
		// These static LoginActivity flags are persisted to preferences by SaveDate after a
		// successful login.
		LoginActivity.isRemeberPas = true; //首次安装手机登录后设置记住密码
		LoginActivity.isShowQuikLogin = false; //首次安装手机登录后设置游客登录不显示
		// Starts with an empty session id, so a login without a fresh code request sends an empty
		// sessionid.
		sessionId.setText("");
	}

	private void initView() {
		et_username = (EditText) findViewById(MResource.getIdentifier(instance, "id", "et_username"));
		et_sendcode = (EditText) findViewById(MResource.getIdentifier(instance, "id", "et_sendcode"));
		btn_sendcode = (Button) findViewById(MResource.getIdentifier(instance, "id", "btn_sendcode"));
		btn_login = (Button) findViewById(MResource.getIdentifier(instance, "id", "btn_login"));
		ll_usermsg_back = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_usermsg_back"));
		sessionId = (TextView) findViewById(MResource.getIdentifier(instance, "id", "sessionId"));
	}

	@Override
	public void onClick(View v) {
		// View ids are resolved by resource name through MResource at click time rather than
		// through R constants.
		if(v.getId() == MResource.getIdentifier(instance, "id", "ll_usermsg_back")) {
			Intent intent = new Intent(instance, LoginActivity.class);
			// Going back reopens LoginActivity in a new task and finishes this screen, the same as
			// onBackPressed.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			instance.startActivity(intent);
			instance.finish();
		} else if(v.getId() == MResource.getIdentifier(instance, "id", "btn_login")) {
			//登录
			username = et_username.getText().toString().trim();
			final String sendcode = et_sendcode.getText().toString().trim();
			// Checks run in order: network, empty number, then Util.isRule; a true result from
			// isRule is treated as an invalid number, and the field is cleared.
			if (!NetworkImpl.isNetWorkConneted(instance)) { //判断网络
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else if(TextUtils.isEmpty(username)) {
				Toast.makeText(instance, Tip.PHONE_EMPTY, Toast.LENGTH_SHORT).show();
			} else if(Util.isRule(username)) {
				Toast.makeText(instance, Tip.PHONE_FALSE, Toast.LENGTH_SHORT).show();
				et_username.setText("");
			} else if(TextUtils.isEmpty(sendcode)) {
				Toast.makeText(instance, Tip.SEND_CODE_EMPTY, Toast.LENGTH_SHORT).show();
			} else {
				// The dialog stays open across the chained requests; each branch in mHandler or in
				// the tasks' onPostExecute dismisses it when its chain ends.
				DialogUtil.showDialog(instance, "正在登录...");
				new UserLoginAccountAsyTask(username, sendcode).execute();
			}
		} else if(v.getId() == MResource.getIdentifier(instance, "id", "btn_sendcode")) {
			 //手机获取验证码
			String usertelephone = et_username.getText().toString().trim();
			if (!NetworkImpl.isNetWorkConneted(instance)) { //判断网络
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else if(TextUtils.isEmpty(usertelephone)) {
				Toast.makeText(instance, Tip.PHONE_EMPTY, Toast.LENGTH_SHORT).show();
			} else if(Util.isRule(usertelephone)) {
				Toast.makeText(instance, Tip.PHONE_FALSE, Toast.LENGTH_SHORT).show();
				et_username.setText("");
			} else {
				DialogUtil.showDialog(instance, Tip.SEND_CODE);
				// Only the trimmed number is passed; the task also sends the app id and
				// operatetype 1.
				new sendcodeAsyTask(usertelephone).execute();
			}
		}
	}
	
	
	/**
	 * Requests an SMS code for the given number and hands the result, including the session id, to
	 * mHandler.
	 */
	private class sendcodeAsyTask extends AsyncTask<Void, Void, ResultCode> {
		String usertelephone;

		public sendcodeAsyTask(String usertelephone) {
			this.usertelephone = usertelephone;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			try {
				JSONObject userinfo = new JSONObject();
				userinfo.put("username", "");
				userinfo.put("appid", YXFAppService.appid);
				userinfo.put("mobile", usertelephone);
				userinfo.put("operatetype", 1);
				
				JSONObject request = new JSONObject();
				request.put("getMobileSms", userinfo);
				
				LogUtil.getInstance(TAG).d("手机获取验证码------jsonStr = " + userinfo);
				// A null result means the request failed, and it stays null after a JSONException;
				// onPostExecute treats null as a network error.
				result = GetDataImpl.getInstance(instance).getMobileSms(request.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d("手机获取验证码-----code = " + result.code);
					LogUtil.getInstance(TAG).d("手机获取验证码-----msg = " + result.msg);
					LogUtil.getInstance(TAG).d("手机获取验证码-----sessionId = " + result.sessionId);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			if(result==null){
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				
				// The result reaches the handler when code is 1 or DialogUtil.flag is false; for
				// example, flag true with code 0 shows SEND_CODE_FAIL here, and sessionId is left
				// unchanged.
				if(!DialogUtil.flag||result.code==1){
					super.onPostExecute(result);
					Message msg = new Message();
					msg.what = GETMOBILESMS;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}else{
					try {
						DialogUtil.dismissDialog();
						Toast.makeText(instance, Tip.SEND_CODE_FAIL, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	/************************** 登录函数 ******************************/
	public class UserLoginAccountAsyTask extends AsyncTask<Void, Void, ResultCode> {
		/**
		 * These fields shadow the outer static username, so the request uses the value captured at
		 * click time.
		 */
		private String username; //帐号
		private String sendcode; //验证码
		public UserLoginAccountAsyTask(String username, String sendcode) {
			this.username = username;
			this.sendcode = sendcode;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			try {
				JSONObject userinfo = new JSONObject();
				userinfo.put("account", username);
				userinfo.put("appid", YXFAppService.appid);
				// Read from the view text set by the GETMOBILESMS branch; this is empty if no code
				// was requested on this screen.
				userinfo.put("sessionid", sessionId.getText().toString().trim());
				userinfo.put("smscode", sendcode);
				// Sent as the string "2", while the smsLogin and userLogin requests put the
				// integer 2.
				userinfo.put("device", "2");
				
				JSONObject request = new JSONObject();
				request.put("loginAccount", userinfo);
				
				LogUtil.getInstance(TAG).d("获取绑定的用户名-----jsonStr = " + userinfo);
				result = GetDataImpl.getInstance(instance).loginAccount(request.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d("获取绑定的用户名-----code = " + result.code);
					LogUtil.getInstance(TAG).d("获取绑定的用户名-----msg = " + result.msg);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			
			// With DialogUtil.flag set, only code 1 is passed on, so the handler's -1 (unbound)
			// branch can run only when the flag is false.
			if(result==null||(DialogUtil.flag&&result.code!=1)){
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				super.onPostExecute(result);
				Message msg = new Message();
				msg.what = LOGINACCOUNT;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Built while the activity is being constructed, so messages are handled on the main looper,
	 * where views and toasts may be touched.
	 */
	private Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			ResultCode result;
			switch (msg.what) {
			case GETMOBILESMS: //手机获取验证码
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				result = (ResultCode) msg.obj;
				// The session id is stored even when the code request fails, so a later login
				// sends whatever the server returned.
				sessionId.setText(result.sessionId);
				if (result.code == 1) { //获取验证码成功
					time.start(); //开始计时
					Toast.makeText(instance, Tip.SEND_SMS_CODE_SUCCESS, Toast.LENGTH_SHORT).show();
				} else {
					// An empty or null server message is replaced by the default failure text
					// before the toast is shown.
					if(result.msg==null||"".equals(result.msg)){
						result.msg=Tip.SEND_CODE_FAIL;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				}
				break;
			case LOGINACCOUNT: //登录 (有两种情况：1：返回了用户名 2：还没有绑定)
				result = (ResultCode) msg.obj;
				// Code -1 means no account is bound to the number, and 1 means at least one is;
				// other codes post nothing further from here.
				if(result.code==-1){//还没绑定账号
					//直接用手机登录
					new smsLoginAsyTask().execute();
				} else if(result.code == 1)  {//已绑定该帐号
					// With exactly one account, login continues with its stored credentials and
					// the dialog stays up until USERLOGIN. An empty or longer list goes to
					// ChooseUserActivity, which also needs userList to be Serializable at runtime.
					if(result.userList.size() == 1) { //只有一个用户帐号
						userLogin(result.userList.get(0).username, result.userList.get(0).password);
					} else { //有两个及以上用户帐号
						try {
							DialogUtil.dismissDialog();
							Intent intent = new Intent(TelLoginActivity.this, ChooseUserActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("userList", (Serializable) result.userList);
							intent.putExtras(bundle);
							instance.startActivity(intent);
							instance.finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;
			case SMSLOGIN:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				result = (ResultCode) msg.obj;
				if (result.code == 1) {
					// The SMS login response carries the account's username and password; they are
					// copied to the statics so that SaveDate stores this pwd.
					username = result.username;
					pwd = result.password;
					LogUtil.getInstance(TAG).d("SMSLOGIN-----username = " + username);
					// true tells LoginSuccess that this was an SMS login.
					SaveDate(result, true);
				} else {
					if(result.msg==null||"".equals(result.msg)){
						result.msg=Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				}
				break;
			case USERLOGIN:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				result = (ResultCode) msg.obj;
				if (result.code == 1) {//登录成功，缓存ptbkey
					// ptbkey is cached here, and SaveDate assigns it again from the same result.
					YXFAppService.ptbkey = result.ptbkey;
					LogUtil.getInstance(TAG).d("USERLOGIN-----username = " + username);
					LogUtil.getInstance(TAG).d("USERLOGIN-----code.username = " + result.username);
					SaveDate(result, false);
				} else {
					if(result.msg==null||"".equals(result.msg)){
						result.msg=Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				}
				break;
			}
			
		}
	};
	
	/**
	 * Logs in directly with the number and SMS code when no account is bound; it reports through
	 * the SMSLOGIN branch.
	 */
	private class smsLoginAsyTask extends AsyncTask<Void, Void, ResultCode> {
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			try {
				JSONObject userinfo = new JSONObject();
				// Reads the number and code from the views at run time, not the values checked at
				// click time.
				userinfo.put("mobile", et_username.getText().toString().trim());
				userinfo.put("device", 2);
				userinfo.put("gameid", YXFAppService.gameid);
				// Needs YXFAppService.dm to be already set; this task and userLoginAsyTask both
				// read the IMEI and device info from it.
				userinfo.put("imei", YXFAppService.dm.imeil);
				userinfo.put("agent", YXFAppService.agentid);
				userinfo.put("sessionid", sessionId.getText().toString().trim());
				userinfo.put("smscode", et_sendcode.getText().toString().trim());
				userinfo.put("appid", YXFAppService.appid);
				userinfo.put("deviceinfo", YXFAppService.dm.deviceinfo);
				JSONObject request = new JSONObject();
				request.put("smsLogin", userinfo);
				LogUtil.getInstance(TAG).d("未绑定过用户名smsLogin-----jsonStr = " + userinfo);
				result = GetDataImpl.getInstance(instance).smsLogin(request.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d("未绑定过用户名smsLogin-----code = " + result.code);
					LogUtil.getInstance(TAG).d("未绑定过用户名smsLogin-----msg = " + result.msg);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			if(result==null||(DialogUtil.flag&&result.code!=1)){
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				super.onPostExecute(result);
				Message msg = new Message();
				msg.what = SMSLOGIN;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}
	};
	
	/**
	 * pwd is set before the task starts, so SaveDate later saves the password that was actually
	 * used.
	 */
	private void userLogin(String username, String password) {
		pwd = password;
		new userLoginAsyTask(username, password).execute();
	}
	/**
	 * Logs in with an account name and password and reports through the USERLOGIN branch.
	 */
	private class userLoginAsyTask extends AsyncTask<Void, Void, ResultCode> {
		String username, password;
		public userLoginAsyTask(String username, String password) {
			this.username = username;
			this.password = password;
		}
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;

			try {

				JSONObject userinfo = new JSONObject();
				userinfo.put("username", username);
				userinfo.put("password", password);
				userinfo.put("device", 2);
				userinfo.put("gameid", YXFAppService.gameid);
				userinfo.put("imei", YXFAppService.dm.imeil);
				userinfo.put("agent", YXFAppService.agentid);
				userinfo.put("appid", YXFAppService.appid);
				userinfo.put("deviceinfo", YXFAppService.dm.deviceinfo);
				JSONObject request = new JSONObject();
				request.put("userLogin", userinfo);

				result = GetDataImpl.getInstance(instance).userLogin(request.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d("绑定过用户名调用userLogin-----code = " + result.code);
					LogUtil.getInstance(TAG).d("绑定过用户名调用userLogin-----msg = " + result.msg);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			if(result==null||(DialogUtil.flag&&result.code!=1)){
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				super.onPostExecute(result);
				Message msg = new Message();
				msg.what = USERLOGIN;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}
	};
	
	/**
	 * Finishes any successful login: it updates the local account store, the preference flags and
	 * the global state, then notifies both listeners and hands off to the SDK manager. It runs
	 * from mHandler, so it is on the main thread.
	 */
	private void SaveDate(ResultCode result, boolean isSmsLogin) {
		LogincallBack logincallback = new LogincallBack();
		LogUtil.getInstance(TAG).d("username = " + result.username);
		// An existing entry is deleted and saved again, so the username is never stored twice;
		// either way it is saved with the current static pwd.
		if (!(UserLoginInfodao.getInstance(instance).findUserLoginInfoByName(result.username))) { //如果本地没有对应用户名，证明还没有该用户
			LogUtil.getInstance(TAG).d("没有该帐号信息");
			UserLoginInfodao.getInstance(instance).saveUserLoginInfo(result.username, pwd);
		} else { //如果本地已存在该用户，须先删除再添加
			LogUtil.getInstance(TAG).d("有该帐号信息");
			UserLoginInfodao.getInstance(instance).deleteUserLoginByName(result.username);
			UserLoginInfodao.getInstance(instance).saveUserLoginInfo(result.username, pwd);//把刚登陆成功的帐号密码保存本地
		}
		
		SharedPreferences.Editor edit = sp.edit();
		// Marks first install as done and saves the remember-password and quick-login flags that
		// initData set; commit writes synchronously.
		edit.putBoolean("isfirst_install_config", false);
		edit.putBoolean("is_show_quik_login", LoginActivity.isShowQuikLogin);
		edit.putBoolean("is_remeber_pas", LoginActivity.isRemeberPas);
		edit.commit();
		// The result's isok value is copied into the manager's static isIdentity and into the
		// callback.
		YXFSDKManager.isIdentity = result.isok;
		UserInfo userinfo = new UserInfo();
		userinfo.username = result.username;
		userinfo.agent = YXFAppService.agentid;
		userinfo.password = pwd;
		userinfo.userid = result.userid;
		userinfo.imeil = YXFAppService.dm.imeil;
		userinfo.deviceinfo = YXFAppService.dm.deviceinfo;
		userinfo.phone = result.phone;
		userinfo.email = result.email;
		userinfo.gameName = result.gameName;
		userinfo.choice = result.choice;
		// One specific icon URL from the server is treated as no icon and cleared to an empty
		// string.
		if ("http://www.sdk-portal.example".equals(result.userIcon)) {
			result.userIcon = "";
		}
		userinfo.userIcon = result.userIcon;
		// From here on, YXFAppService holds the logged-in user, the login flag and ptbkey for the
		// rest of the SDK.
		YXFAppService.userinfo = userinfo;
		YXFAppService.isLogin = true;
		YXFAppService.ptbkey = result.ptbkey;

		logincallback.logintime = result.logintime;
		logincallback.sign = result.sign;
		logincallback.username = result.username;
		logincallback.isok = result.isok;
		logincallback.userId = result.userid;
		LogUtil.getInstance(TAG).d("SMSLOGIN------loginCallback-----logintime = " + result.logintime);
		LogUtil.getInstance(TAG).d("SMSLOGIN------loginCallback-----sign = " + result.sign);
		LogUtil.getInstance(TAG).d("SMSLOGIN------loginCallback-----username = " + result.username);
		YXFAppService.logincallBack = logincallback;
		// LoginActivity.loginListener must already be set, because it is called without a null
		// check.
		LoginActivity.loginListener.loginSuccess(logincallback);

		// LoginResult copies the same fields for the manager's listener, and also carries code and
		// msg.
		LoginResult loginResult = new LoginResult();
		loginResult.setCode(result.code);
		loginResult.setMsg(result.msg);
		loginResult.setUsername(result.username);
		loginResult.setUserId(result.userid);
		loginResult.setLogintime(result.logintime);
		loginResult.setIsok(result.isok);
		loginResult.setSign(result.sign);

		YXFSDKManager.getInstance(instance).mListener.onLoginResult(loginResult);
		// The window is hidden before LoginSuccess, and isSmsLogin tells it which login path ran.
		instance.setVisible(false);
		YXFSDKManager.getInstance(instance).LoginSuccess(instance, isSmsLogin); //isSmsLogin:true为短信登录，false为帐号密码登录
	}
	/**
	 * 手机登录倒数计时
	 * 
	 */
	class TimeCount extends CountDownTimer {
		/**
		 * Both arguments are in milliseconds and are passed straight to CountDownTimer.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When time runs out, the button shows the resend text and can be clicked again.
			btn_sendcode.setText("重新发送");
			btn_sendcode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// The button is made unclickable on each tick, so it stays disabled for the whole
			// countdown.
			btn_sendcode.setClickable(false);
			btn_sendcode.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * 手机登录获取的deviceMsg
	 * 
	 */
	private void initUserInfoData() {
		// On the first run it collects device info, publishes it to YXFAppService.dm and saves it
		// through saveDmInfo; on later runs it rebuilds dm from the saved preference strings,
		// using "" for any missing key.
		SharedPreferences sp = instance.getSharedPreferences("config", Context.MODE_PRIVATE);
		LogUtil.getInstance(TAG).d("isFirstSaveDM = " + sp.getBoolean("isFirstSaveDM", false));
		DeviceMsg deviceMsg = new DeviceMsg();
		if (!sp.getBoolean("isFirstSaveDM", false)) {
			try {
				TelephonyManager phoneMgr = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
				deviceMsg.imeil = phoneMgr.getDeviceId();
				// String concatenation turns a null line number into the text "null", so with
				// release "10" this gives "null||android10".
				deviceMsg.deviceinfo = phoneMgr.getLine1Number() + "||" + "android" + Build.VERSION.RELEASE;
				deviceMsg.userua = Util.getUserUa(instance);
				deviceMsg.mac = NetworkImpl.getLocalMacAddressFromWifiInfo(instance);
				deviceMsg.android_id = Settings.Secure.getString(instance.getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
				// If reading the telephony data throws, imeil and deviceinfo become empty strings;
				// the other fields are still read again.
				deviceMsg.imeil = "";
				deviceMsg.deviceinfo = "";
				deviceMsg.userua = Util.getUserUa(instance);
				deviceMsg.mac = NetworkImpl.getLocalMacAddressFromWifiInfo(instance);
				deviceMsg.android_id = Settings.Secure.getString(instance.getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			YXFAppService.dm = deviceMsg;
			LogUtil.getInstance(TAG).d("首次获取设备信息 = " + deviceMsg.toString());
			YXFSDKManager.getInstance(instance).saveDmInfo(deviceMsg);
		} else {
			LogUtil.getInstance(TAG).d("imeil = " + sp.getString("imeil", ""));
			LogUtil.getInstance(TAG).d("deviceinfo = " + sp.getString("deviceinfo", ""));
			LogUtil.getInstance(TAG).d("userua = " + sp.getString("userua", ""));
			LogUtil.getInstance(TAG).d("mac = " + sp.getString("mac", ""));
			LogUtil.getInstance(TAG).d("android_id = " + sp.getString("android_id", ""));
			deviceMsg.imeil = sp.getString("imeil", "");
			deviceMsg.deviceinfo = sp.getString("deviceinfo", "");
			deviceMsg.userua = sp.getString("userua", "");
			deviceMsg.mac = sp.getString("mac", "");
			deviceMsg.android_id = sp.getString("android_id", "");
			YXFAppService.dm = deviceMsg;
			LogUtil.getInstance(TAG).d("从SharePreferences中设备信息 = " + deviceMsg.toString());

		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown so its ticks stop updating the button after the activity is gone.
		time.cancel(); //离开页面时停止倒数计时
	}

	@Override
	public void onBackPressed() {
		// After the default handling, LoginActivity is reopened, matching the back button in
		// onClick.
		super.onBackPressed();
		Intent intent = new Intent(instance, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		instance.startActivity(intent);
		instance.finish();
	}
}
