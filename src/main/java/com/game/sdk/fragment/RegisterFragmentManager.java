/*
 * Shows one of three registration forms (phone number with SMS code, typed username, or one-tap
 * with generated values), checks the input, sends it to the server in a background task and, on
 * success, stores the account and signs the user in. onCreateView loads device details into
 * YXFAppService.dm and picks the form from position. Button handlers validate and start an
 * AsyncTask, whose onPostExecute either shows a network toast or posts the ResultCode to mHandler.
 * mHandler finishes the flow: it starts the resend countdown after an SMS request, or saves
 * credentials and fires the login and registration callbacks after a register. The activity sits
 * in a static field shared by every instance, and setPosition must be called before the view is
 * created.
 */
package com.game.sdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.DeviceMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.RegisterResult;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.ui.mainUI.LoginActivity;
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
 * The lint check is silenced because of the Activity-taking constructor; when the system recreates
 * the fragment it uses the no-argument one, and onAttach then supplies the activity.
 */
@SuppressLint("ValidFragment")
public class RegisterFragmentManager extends Fragment {

	/**
	 * Selects the form in onCreateView: 0 is phone registration, 1 is username registration and 2
	 * is one-tap registration; it defaults to 0.
	 */
	private int position;
	private View mView;
	private static final String TAG = "-----RegisterFragmentManager-----";

	/**
	 * Static, so it holds whichever activity was passed or attached last, and mHandler and all
	 * three tasks use that one.
	 */
	private static Activity activity;

	/**
	 * Set to true only when register is called with 0 (the one-tap form), and later handed to
	 * LoginSuccess.
	 */
	private boolean isOneReigster = false;
	private EditText et_username;
	private EditText et_pwd;
	/**
	 * Receives the session id from the SMS-code response and is read back into the phone register
	 * request as "sessionid"; it stays empty until a code has been requested.
	 */
	private TextView sessionId;
	private EditText et_code;
	/**
	 * what codes for mHandler: GETMOBILESMS carries the SMS-code result, and PHONE_REGISTER
	 * carries the result of either register task.
	 */
	private static final int GETMOBILESMS = 1001;
	private static final int PHONE_REGISTER = 1002;
	private Button btn_send_code;
	private Button btn_game_in;
	/**
	 * Filled on a successful register: username from the server reply, pwd from the password
	 * field, not from the value that was sent.
	 */
	public static String pwd;
	public static String username;
	/**
	 * Set to true whenever a PHONE_REGISTER message is handled, before its result code is looked
	 * at.
	 */
	public static boolean isSelfRegister = false; // true：自主注册
													// false：非自主注册

	private SharedPreferences sp;

	/**
	 * Stores the activity statically, before the fragment is attached.
	 */
	public RegisterFragmentManager(Activity activity) {
		RegisterFragmentManager.activity = activity;
	}

	/** 系统重建时使用 (activity在onAttach中取得, position从保存的状态取回) */
	public RegisterFragmentManager() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		RegisterFragmentManager.activity = activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Without this, a recreated fragment would fall back to position 0 and show the phone
		// form.
		outState.putInt("position", position);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// time exists only after the phone form was built; cancelling stops onTick and onFinish
		// from touching the button after destroy.
		if (time != null) {
			time.cancel();
		}
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Does the UI work for results that the tasks' onPostExecute posts once they have passed their
	 * own null and failure check.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case GETMOBILESMS:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				ResultCode code = (ResultCode) msg.obj;
				// The session id is written even when the code is not 1.
				sessionId.setText(code.sessionId);
				// Code 1 means the SMS was sent; the 120-second countdown then keeps the send
				// button disabled.
				if (code.code == 1) {
					time.start();
					Toast.makeText(RegisterFragmentManager.activity,
							Tip.SEND_SMS_CODE_SUCCESS, Toast.LENGTH_SHORT)
							.show();
				} else {
					// An empty or missing server message is replaced with the network tip, so the
					// toast never shows blank text.
					if (code.msg == null || code.msg.equals("")) {
						code.msg = Tip.NET_WORSE;
					}
					Toast.makeText(RegisterFragmentManager.activity, code.msg,
							Toast.LENGTH_SHORT).show();
				}
				break;
			case PHONE_REGISTER:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				RegisterFragmentManager.isSelfRegister = true; // 自主注册用户
				ResultCode register = (ResultCode) msg.obj;
				// On success the order is: store credentials locally, write the config flags,
				// publish UserInfo and login state on YXFAppService, notify the login listener,
				// notify the game's register listener, then hide the activity and call
				// LoginSuccess.
				if (register.code == 1) {
					RegisterFragmentManager.username = register.username;
					RegisterFragmentManager.pwd = et_pwd.getText().toString()
							.trim();
					YXFAppService.ptbkey = register.ptbkey;
					LogincallBack logincallback = new LogincallBack();
					// Delete-then-save keeps a single stored row per username, holding the newest
					// password.
					if (!UserLoginInfodao
							.getInstance(RegisterFragmentManager.activity)
							.findUserLoginInfoByName(register.username)) { // 保存用户账号密码
						UserLoginInfodao
								.getInstance(RegisterFragmentManager.activity)
								.saveUserLoginInfo(register.username, pwd);
					} else {
						// 已存在该用户则删除后重新保存
						UserLoginInfodao
								.getInstance(RegisterFragmentManager.activity)
								.deleteUserLoginByName(register.username);
						UserLoginInfodao
								.getInstance(RegisterFragmentManager.activity)
								.saveUserLoginInfo(register.username, pwd);
					}

					// 保存初次安装配置到sp中
					Editor editor = sp.edit();
					// sp is assigned in onCreateView, so this path needs the view to have been
					// created; it marks the first-install config as done and stores the two
					// LoginActivity flags.
					editor.putBoolean("isfirst_install_config", false);
					editor.putBoolean("is_show_quik_login",
							LoginActivity.isShowQuikLogin);
					editor.putBoolean("is_remeber_pas",
							LoginActivity.isRemeberPas);
					editor.commit();

					UserInfo userinfo = new UserInfo();
					userinfo.username = register.username;
					userinfo.agent = YXFAppService.agentid;
					userinfo.password = pwd;
					userinfo.userid = register.userid;
					userinfo.imeil = YXFAppService.dm.imeil;
					userinfo.deviceinfo = YXFAppService.dm.deviceinfo;
					userinfo.phone = register.phone;
					userinfo.email = register.email;
					userinfo.gameName = register.gameName;
					userinfo.choice = register.choice;
					// An icon equal to this fixed address string is cleared to "" before being
					// copied into userinfo.
					if ("http://www.sdkhost.example".equals(register.userIcon)) {// 字符串相等，则赋值为空
						register.userIcon = "";
					}
					userinfo.userIcon = register.userIcon;

					// Global session state that the rest of the SDK reads after login.
					YXFAppService.userinfo = userinfo;
					YXFAppService.isLogin = true;

					// The callback carries the server's login time and sign, so the game can check
					// this login.
					logincallback.logintime = register.logintime;
					logincallback.sign = register.sign;
					logincallback.username = register.username;
					logincallback.userId = register.userid;
					YXFAppService.logincallBack = logincallback;
					// login成功接口
					LoginActivity.loginListener.loginSuccess(logincallback);

					// 注册结果回调到游戏
					RegisterResult registerresult = new RegisterResult();
					// The register result repeats the server's code, message, user id, login time
					// and sign for the game's onRegitserResult callback.
					registerresult.setCode(register.code);
					registerresult.setMsg(register.msg);
					registerresult.setUsername(register.username);
					registerresult.setUserId(register.userid);
					registerresult.setLogintime(register.logintime);
					registerresult.setSign(register.sign);
					YXFSDKManager
							.getInstance(RegisterFragmentManager.activity).mListener
							.onRegitserResult(registerresult);

					// isOneReigster tells LoginSuccess whether the account came from the one-tap
					// form.
					activity.setVisible(false);
					YXFSDKManager.getInstance(RegisterFragmentManager.activity)
							.LoginSuccess(RegisterFragmentManager.activity,
									isOneReigster);
				} else {
					if (register.msg == null || register.msg.equals("")) {
						register.msg = Tip.NET_WORSE;
					}
					Toast.makeText(RegisterFragmentManager.activity,
							register.msg, Toast.LENGTH_SHORT).show();
				}
				break;

			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Restores the saved form, because a recreated fragment's position field starts at 0.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position");
		}

		/**
		 * 读取本地配置，初次安装时获取设备信息并保存到本地，
		 * 非初次安装则直接读取本地保存的设备信息
		 */
		sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Must run before any task starts, since every request reads YXFAppService.dm for imei and
		// deviceinfo.
		initUserInfoData();

		// Any other value inflates nothing, and mView stays null on first creation.
		switch (position) {
		case 0:
			mView = View.inflate(activity, MResource.getIdentifier(activity,
					"layout", "yxf_fragment_tel_register"), null);
			initPhoneRegister(mView);

			break;
		case 1:
			mView = View.inflate(activity, MResource.getIdentifier(activity,
					"layout", "yxf_fragment_user_register"), null);
			initUserRegister(mView);

			break;
		case 2:

			mView = View.inflate(activity, MResource.getIdentifier(activity,
					"layout", "yxf_fragment_user_register"), null);
			initOneRegister(mView);

			break;
		}
		return mView;
	}

	/**
	 * Fills YXFAppService.dm either from the device (when the "isFirstSaveDM" flag is absent or
	 * false) or from strings stored in the "config" preferences.
	 */
	private void initUserInfoData() {
		SharedPreferences sp2 = activity.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		LogUtil.getInstance(TAG).d(
				"isFirstSaveDM = " + sp2.getBoolean("isFirstSaveDM", false));
		DeviceMsg dm = new DeviceMsg();
		// First-run branch: deviceinfo is the line number, "||android" and the release, so a null
		// number with release 11 gives "null||android11".
		if (!sp2.getBoolean("isFirstSaveDM", false)) {
			TelephonyManager tm = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			dm.imeil = tm.getDeviceId();
			dm.deviceinfo = tm.getLine1Number() + "||android"
					+ Build.VERSION.RELEASE;

			// 默认安装时获取本机的useragence
			dm.userua = Util.getUserUa(activity);
			dm.mac = NetworkImpl
					.getLocalMacAddressFromWifiInfo(activity);// 获取设备的mac地址
			dm.android_id = Settings.Secure.getString(activity
					.getBaseContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// Published before saveDmInfo so the current session can use it even before the values
			// are stored.
			YXFAppService.dm = dm;
			LogUtil.getInstance(TAG).d("首次获取设备信息 = " + dm.toString());
			// 将设备信息保存到本地，下次直接读取
			YXFSDKManager.getInstance(activity).saveDmInfo(dm);
		} else {
			LogUtil.getInstance(TAG).d("imeil = " + sp2.getString("imeil", ""));
			LogUtil.getInstance(TAG).d(
					"deviceinfo = " + sp2.getString("deviceinfo", ""));
			LogUtil.getInstance(TAG).d("userua = " + sp2.getString("userua", ""));
			LogUtil.getInstance(TAG).d("mac = " + sp2.getString("mac", ""));
			LogUtil.getInstance(TAG).d(
					"android_id = " + sp2.getString("android_id", ""));

			// Each missing key falls back to "", so dm never holds null from this branch.
			dm.imeil = sp2.getString("imeil", "");
			dm.deviceinfo = sp2.getString("deviceinfo", "");
			dm.userua = sp2.getString("userua", "");
			dm.mac = sp2.getString("mac", "");
			dm.android_id = sp2.getString("android_id", "");
			YXFAppService.dm = dm;
			LogUtil.getInstance(TAG).d("从SharePreferences中设备信息 = " + dm.toString());
		}
	}

	/**
	 * 一键注册
	 * 
	 * @param view
	 */
	private void initOneRegister(View view) {

		// Builds the one-tap form on the username layout, with both fields filled and locked.
		et_username = (EditText) view.findViewById(MResource.getIdentifier(
				activity, "id", "et_username"));
		et_pwd = (EditText) view.findViewById(MResource.getIdentifier(activity,
				"id", "et_pwd"));
		btn_game_in = (Button) view.findViewById(MResource.getIdentifier(
				activity, "id", "btn_game_in"));
		// Both fields are made non-focusable, so the values sent are the generated ones.
		et_username.setCursorVisible(false);
		et_username.setFocusable(false);
		et_username.setFocusableInTouchMode(false);
		et_pwd.setCursorVisible(false);
		et_pwd.setFocusable(false);
		et_pwd.setFocusableInTouchMode(false);
		// Util.initNum is called once per field, so username and password each get their own
		// value.
		et_username.setText(Util.initNum());
		et_pwd.setText(Util.initNum());

		btn_game_in.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both values are lowercased; because register gets 0, the username checks are
				// skipped and only the password rules apply.
				String username = et_username.getText().toString().trim()
						.toLowerCase();
				String password = et_pwd.getText().toString().trim()
						.toLowerCase();
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
					return;
				}
				register(username, password, 0);
			}
		});
	}

	/**
	 * 用户名注册
	 * 
	 * @param view
	 */
	private void initUserRegister(View view) {
		et_username = (EditText) view.findViewById(MResource.getIdentifier(
				activity, "id", "et_username"));
		et_pwd = (EditText) view.findViewById(MResource.getIdentifier(activity,
				"id", "et_pwd"));
		btn_game_in = (Button) view.findViewById(MResource.getIdentifier(
				activity, "id", "btn_game_in"));
		// 设置注册页面得到焦点
		et_pwd.setFocusable(true);
		et_pwd.setFocusableInTouchMode(true);
		et_pwd.requestFocus();
		et_pwd.findFocus();
		// Username asks for focus last, so it ends up with the focus rather than the password
		// field.
		et_username.setFocusable(true);
		et_username.setFocusableInTouchMode(true);
		et_username.requestFocus();
		et_username.findFocus();

		btn_game_in.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String username = et_username.getText().toString().trim()
						.toLowerCase();
				// Unlike the one-tap form, the password keeps its case.
				String password = et_pwd.getText().toString().trim();
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
					return;
				}
				register(username, password, 1);
			}

		});
	}

	/**
	 * 注册
	 * 
	 * @param username
	 * @param password
	 */
	private void register(String username, String password, int position) {
		// 3. 判断用户名密码不能为空
		if (position == 1) {
			// Username checks run only for position 1; the one-tap form sends its generated name
			// unchecked.
			if (TextUtils.isEmpty(username)) {
				Toast.makeText(activity, Tip.USERNAME_EMPTY, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			//3.3 用户名为6-16字母或者数字组成
			if (Util.isRule(username) || username.length() < 6
					|| username.length() > 16) {
				// Rejected when Util.isRule returns true or the length is outside 6 to 16; for
				// example "abc12" (5 characters) fails and the field is cleared.
				Toast.makeText(activity, "用户名只能由6至16位英文或数字组成，请重新输入",
						Toast.LENGTH_SHORT).show();
				et_username.setText("");
				return;
			}

		}
		if (position == 0) {
			// Recorded before the password checks, so a one-tap attempt that fails validation
			// still leaves the flag true.
			isOneReigster = true;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(activity, Tip.PASSWORD_EMPTY, Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// Same rule for every form: "pass1" (5 characters) or a 17-character value is rejected
			// and the field emptied, while "pass12" passes as long as Util.isRule returns false.
			if (password.length() < 6 || password.length() > 16
					|| Util.isRule(password)) {
				Toast.makeText(activity, "密码只能由6至16位英文或数字组成，请重新输入",
						Toast.LENGTH_SHORT).show();
				et_pwd.setText("");
				return;
			}
		}
		// The dialog is closed either by onPostExecute on failure or by mHandler when it handles
		// the result.
		DialogUtil.showDialog(activity, "正在注册账号...");
		new registerAsyTask(username, password).execute();
	}

	/**
	 * 手机号注册
	 * 
	 * @param view
	 */
	private void initPhoneRegister(View view) {
		et_username = (EditText) view.findViewById(MResource.getIdentifier(
				activity, "id", "et_username"));
		et_pwd = (EditText) view.findViewById(MResource.getIdentifier(activity,
				"id", "et_pwd"));
		et_code = (EditText) view.findViewById(MResource.getIdentifier(
				activity, "id", "et_code"));
		sessionId = (TextView) view.findViewById(MResource.getIdentifier(
				activity, "id", "sessionId"));
		btn_send_code = (Button) view.findViewById(MResource.getIdentifier(
				activity, "id", "btn_send_code"));
		btn_game_in = (Button) view.findViewById(MResource.getIdentifier(
				activity, "id", "btn_game_in"));
		// 设置注册页面得到焦点
		et_pwd.setFocusable(true);
		et_pwd.setFocusableInTouchMode(true);
		et_pwd.requestFocus();
		et_pwd.findFocus();
		et_username.setFocusable(true);
		et_username.setFocusableInTouchMode(true);
		et_username.requestFocus();
		et_username.findFocus();
		// Cleared so a register sent before any code request carries an empty session id.
		sessionId.setText("");

		// 120000 ms counted down in 1000 ms steps, started only once the SMS request succeeds.
		time = new TimeCount(120000, 1000);

		btn_send_code.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 1. 判断网络
				String usertelephone = et_username.getText().toString().trim();
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// 2. 判断手机号不能为空
				if (TextUtils.isEmpty(usertelephone)) {
					Toast.makeText(activity, Tip.PHONE_EMPTY,
							Toast.LENGTH_SHORT).show();
					return;
				}
				//3.判断手机号合法性
				if (Util.isRule(usertelephone)) {
					// The phone number is checked only with Util.isRule; no length limit is
					// applied here.
					Toast.makeText(activity, Tip.PHONE_FALSE,
							Toast.LENGTH_SHORT).show();
					et_username.setText("");
					return;
				}

				// The dialog stays up until onPostExecute or mHandler closes it.
				DialogUtil.showDialog(activity, Tip.SEND_CODE);
				new PhoneSendCodeAsyTask(usertelephone).execute();
			}
		});

		btn_game_in.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String username = et_username.getText().toString().trim();
				String password = et_pwd.getText().toString().trim();
				String sendcode = et_code.getText().toString().trim();

				// 0.判断网络
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// 1. 判断手机号不能为空
				if (TextUtils.isEmpty(username)) {
					Toast.makeText(activity, Tip.PHONE_EMPTY,
							Toast.LENGTH_SHORT).show();
					return;
				}
				//2.判断手机号合法性
				if (Util.isRule(username)) {
					Toast.makeText(activity, Tip.PHONE_FALSE,
							Toast.LENGTH_SHORT).show();
					et_username.setText("");
					return;
				}

				// 3. 判断密码不能为空
				if (TextUtils.isEmpty(password)) {
					Toast.makeText(activity, Tip.PASSWORD_EMPTY,
							Toast.LENGTH_SHORT).show();
					return;
				}
				// 3.1 密码为6-16位字母数字组成
				if (password.length() < 6 || password.length() > 16
						|| Util.isRule(password)) {
					// The password passes only if it is 6 to 16 characters and Util.isRule returns
					// false.
					Toast.makeText(activity, "密码只能由6至16位英文或数字组成，请重新输入",
							Toast.LENGTH_SHORT).show();
					et_pwd.setText("");
					return;
				}

				// 3. 判断验证码不能为空
				if (TextUtils.isEmpty(sendcode)) {
					Toast.makeText(activity, Tip.SEND_CODE_EMPTY,
							Toast.LENGTH_SHORT).show();
					return;
				}

				DialogUtil.showDialog(activity, "正在注册账号...");
				// The session id is not passed in; the task reads it from the sessionId view.
				new PhoneReigsterAsyTask(username, password, sendcode)
						.execute();

			}
		});
	}

	/**
	 * Sends the phone registration request under the "mobileRegister" key, and its result shares
	 * the PHONE_REGISTER handling with the username and one-tap registrations.
	 */
	private class PhoneReigsterAsyTask extends AsyncTask<Void, Void, ResultCode> {

		String username;
		String password;
		String sendcode;

		public PhoneReigsterAsyTask(String username, String password,
				String sendcode) {
			this.username = username;
			this.password = password;
			this.sendcode = sendcode;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {

			ResultCode result = null;
			try {
				JSONObject jsonStr = new JSONObject();
				jsonStr.put("mobile", username);
				jsonStr.put("password", password);
				jsonStr.put("device", 2);
				jsonStr.put("gameid", YXFAppService.gameid);
				jsonStr.put("imei", YXFAppService.dm.imeil);
				jsonStr.put("agent", YXFAppService.agentid);
				jsonStr.put("appid", YXFAppService.appid);
				jsonStr.put("deviceinfo", YXFAppService.dm.deviceinfo);
				// Links this request to the session id returned by the earlier SMS-code call.
				jsonStr.put("sessionid", sessionId.getText().toString().trim());
				jsonStr.put("smscode", sendcode);
				jsonStr.put("device", "2");

				JSONObject jsonObject = new JSONObject();
				// The server call expects the fields wrapped in an object whose single key names
				// the operation.
				jsonObject.put("mobileRegister", jsonStr);

				// 日志中不输出密码
				JSONObject logJson = new JSONObject(jsonStr.toString());
				// Removing from a copy keeps the password in jsonStr, which is the object that is
				// sent.
				logJson.remove("password");
				LogUtil.getInstance(TAG).d("手机注册帐号-----" + "jsonStr = " + logJson);
				result = GetDataImpl.getInstance(activity).Register(
						jsonObject.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d(
							"手机注册帐号-----" + "code = " + result.code);
					LogUtil.getInstance(TAG).d("手机注册帐号-----" + "msg = " + result.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Null when building the JSON throws or when Register returns null; onPostExecute
			// turns either into the network toast.
			return result;

		}

		@Override
		protected void onPostExecute(ResultCode result) {
			// A null result, or a code other than 1 while DialogUtil.flag is true, ends here with
			// the generic tip; when the flag is false, a failed code goes on to mHandler, which
			// shows the server's own message.
			if (result == null || (DialogUtil.flag && result.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}

			super.onPostExecute(result);
			Message msg = new Message();
			msg.what = PHONE_REGISTER;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Requests an SMS code for one phone number; mHandler stores the returned session id and
	 * starts the countdown.
	 */
	private class PhoneSendCodeAsyTask extends AsyncTask<Void, Void, ResultCode> {

		private String usertelephone;

		public PhoneSendCodeAsyTask(String usertelephone) {
			this.usertelephone = usertelephone;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			try {
				JSONObject jsonStr = new JSONObject();
				// The request goes out with an empty username and operatetype 0.
				jsonStr.put("username", "");
				jsonStr.put("appid", YXFAppService.appid);
				jsonStr.put("mobile", usertelephone);
				jsonStr.put("operatetype", 0);

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("getMobileSms", jsonStr);

				// This request has no password, so it is logged in full.
				LogUtil.getInstance(TAG).d("手机获取验证码-----" + "jsonStr = " + jsonStr);
				result = GetDataImpl.getInstance(activity).getMobileSms(
						jsonObject.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d(
							"手机获取验证码-----" + "code = " + result.code);
					LogUtil.getInstance(TAG).d("手机获取验证码-----" + "msg = " + result.msg);
					LogUtil.getInstance(TAG).d(
							"手机获取验证码-----" + "sessionId = " + result.sessionId);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			// Same gate as the register tasks: a null result, or a failed code while
			// DialogUtil.flag is true, never reaches mHandler.
			if (result == null || (DialogUtil.flag && result.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}

			super.onPostExecute(result);
			Message msg = new Message();
			msg.what = GETMOBILESMS;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * Sends the username or one-tap registration under the "userAndOneRegister" key; both forms
	 * build the same request and differ only in the checks done in register.
	 */
	private class registerAsyTask extends AsyncTask<Void, Void, ResultCode> {

		private String username;
		private String password;

		public registerAsyTask(String username, String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {

			ResultCode result = null;
			try {
				JSONObject jsonStr = new JSONObject();
				jsonStr.put("username", username);
				jsonStr.put("password", password);
				jsonStr.put("device", 2);
				jsonStr.put("gameid", YXFAppService.gameid);
				jsonStr.put("imei", YXFAppService.dm.imeil);
				jsonStr.put("agent", YXFAppService.agentid);
				jsonStr.put("appid", YXFAppService.appid);
				jsonStr.put("deviceinfo", YXFAppService.dm.deviceinfo);

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userAndOneRegister", jsonStr);

				// 日志中不输出密码
				JSONObject logJson = new JSONObject(jsonStr.toString());
				logJson.remove("password");
				LogUtil.getInstance(TAG).d("用户名注册帐号-----" + "jsonStr = " + logJson);
				result = GetDataImpl.getInstance(activity).Register(
						jsonObject.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d(
							"用户名注册帐号-----" + "code = " + result.code);
					LogUtil.getInstance(TAG).d("用户名注册帐号-----" + "msg = " + result.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			if (result == null || (DialogUtil.flag && result.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
			super.onPostExecute(result);
			Message msg = new Message();
			// Uses the same what code as the phone task, so both kinds of registration finish
			// through one success path.
			msg.what = PHONE_REGISTER;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Created only in initPhoneRegister and cancelled in onDestroy.
	 */
	TimeCount time;

	/**
	 * Drives the send-code button: it keeps the button unclickable and shows the seconds left,
	 * then re-enables it with resend text.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btn_send_code.setText("重新发送");
			btn_send_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btn_send_code.setClickable(false);
			// Integer division truncates, so 119999 ms left shows "119秒".
			btn_send_code.setText(millisUntilFinished / 1000 + "秒");
		}
	}

}
