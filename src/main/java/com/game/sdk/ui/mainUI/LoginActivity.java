/*
 * Runs the SDK's account-and-password login screen: it either shows the login form or, when quick
 * login is on and an account is stored, starts a delayed automatic login with that account. A
 * login runs in two stages. UserLoginAccountAsyTask asks the server for the user names bound to
 * the entered account, and mHandler either logs in the single result through LoginAsyTask or
 * passes a list to ChooseUserActivity. On success, SaveDate stores the account, persists the flags
 * and publishes the result to YXFAppService and both listeners. Shared state is userInfo, the
 * is_cut_login flag, the static option flags and which of the two panels is visible.
 */
package com.game.sdk.ui.mainUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.fragment.RegisterFragmentManager;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.ThreadPoolManager;
import com.game.sdk.util.Tip;
import com.game.sdk.util.Util;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click itself; each click is matched by comparing the view id with ids resolved at
 * runtime through MResource.
 */
public class LoginActivity extends Activity implements OnClickListener{
	private static final String TAG = "-----LoginActivity-----";
	/**
	 * This activity, used as the Context for lookups and toasts and as the target for finish and
	 * startActivity.
	 */
	private Activity instance;
	private RelativeLayout rl_login;
	private LinearLayout ll_tellogin_back;
	private LinearLayout ll_telregister_back;
	private LinearLayout ll_change_name;
	private TextView tv_quick_username;
	private TextView btn_forget;
	private TextView btn_login;
	private EditText et_username;
	private EditText et_pwd;
	private LinearLayout ll_is_quick_login;
	private ImageView is_quick_login;
	private LinearLayout ll_is_remeber_pas;
	private ImageView is_remeber_pas;
	private RelativeLayout ll_quick_login;
	private ImageView iv_loadingtu;
	private LinearLayout change_user;
	private ImageView iv_userselect;
	private PopupWindow pw_select_user;
	private PwAdapter pw_adapter;
	/**
	 * Set to true once the user switches to the form or a lookup fails. UserLoginAccountAsyTask
	 * checks it so that a result arriving late is discarded and not turned into a login.
	 */
	private boolean is_cut_login = false;
	
	private List<UserInfo> userLoginInfos;
	
	/**
	 * userInfo holds the account being logged in. It is seeded by initUserInfoData, overwritten by
	 * login() and the account drop-down, and completed in SaveDate. userinfo_select is the last
	 * row picked in the drop-down.
	 */
	private UserInfo userInfo, userinfo_select;
	/**
	 * The "config" preferences, assigned in initData. Methods that read or write sp need initData
	 * to have run first.
	 */
	private SharedPreferences sp;
	
	/**
	 * Static, so a listener set by other code before this screen opens is kept; onCreate installs
	 * a logging default only when none is set.
	 */
	public static OnLoginListener loginListener;
	/**
	 * Static option flags shared across instances: read in initData, toggled in onClick and
	 * persisted only in SaveDate.
	 */
	public static boolean isShowQuikLogin;
	public static boolean isRemeberPas;
	
	/**
	 * Message codes for mHandler: the bound-account lookup result and the final user-login result.
	 */
	private static final int LOGINACCOUNT = 1002;
	private static final int USERLOGIN = 1004;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(YXFSDKManager.getInstance(this).isLandscape()){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		this.setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_login"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance,240, 20);
		
		// Installing a default listener keeps the loginSuccess and loginError calls in SaveDate
		// and mHandler from reaching a null listener.
		if(loginListener == null){
			loginListener = new OnLoginListener() {
				
				@Override
				public void loginSuccess(LogincallBack logincallback) {
					LogUtil.getInstance(TAG).d("\u767b\u5f55\u6210\u529f = " + logincallback.toString());
				}
				
				@Override
				public void loginError(LoginErrorMsg errorMsg) {
					LogUtil.getInstance(TAG).d("\u767b\u5f55\u5931\u8d25 = " + errorMsg.toString());
				}
			};
		}
		
		// getSqliteUser reads this flag to choose between the registration values and the stored
		// account. Clearing it here makes the stored account win unless other code sets it again
		// before that task finishes.
		RegisterFragmentManager.isSelfRegister = false;
		// The order matters: initView must bind the views before initUserInfoData reads
		// et_username and before initData sets the checkbox drawables and reads the stored
		// account.
		initView();
		initUserInfoData();
		initData();
	}
	
	private void initData(){
		sp = instance.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Turning on quick login also forces remember-password, because quick login needs a stored
		// password and SaveDate saves the password only when isRemeberPas is true.
		if(isShowQuikLogin){
			is_quick_login.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_true"));
			isRemeberPas = true;
		}else{
			is_quick_login.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_false"));
		}
		if(isRemeberPas){
			is_remeber_pas.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_true"));
		}else{
			is_remeber_pas.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_false"));
		}
		// Runs only after sp is assigned, because isLoadUserLogin and login() both read it.
		isLoadUserLogin();
	}
	
	private void initView(){
		ll_quick_login = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_quick_login"));
		rl_login = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "rl_login"));
		iv_loadingtu = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "iv_loadingtu"));
		iv_userselect = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "iv_userselect"));
		change_user = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "change_user"));
		ll_change_name = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_change_name"));
		ll_tellogin_back = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_tellogin_back"));
		ll_telregister_back = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_telregister_back"));
		tv_quick_username = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tv_quick_username"));
		btn_forget = (TextView) findViewById(MResource.getIdentifier(instance, "id", "btn_forget"));
		btn_login = (TextView) findViewById(MResource.getIdentifier(instance, "id", "btn_login"));
		et_username = (EditText) findViewById(MResource.getIdentifier(instance, "id", "et_username"));
		et_pwd = (EditText) findViewById(MResource.getIdentifier(instance, "id", "et_pwd"));
		ll_is_quick_login = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_is_quick_login"));
		is_quick_login = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "is_quick_login"));
		ll_is_remeber_pas = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "ll_is_remeber_pas"));
		is_remeber_pas = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "is_remeber_pas"));
		
		// Full width with 20 dp margins on the left, top and right, and no bottom margin, for the
		// quick-login panel.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(DimensionUtil.dip2px(instance, 20), 
						  DimensionUtil.dip2px(instance, 20), 
						  DimensionUtil.dip2px(instance, 20), 
						  0);
		ll_quick_login.setLayoutParams(params);
		
		change_user.setOnClickListener(this);
		ll_change_name.setOnClickListener(this);
		iv_userselect.setOnClickListener(this);
		btn_forget.setOnClickListener(this);
		ll_telregister_back.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		ll_tellogin_back.setOnClickListener(this);
		ll_is_quick_login.setOnClickListener(this);
		is_quick_login.setOnClickListener(this);
		ll_is_remeber_pas.setOnClickListener(this);
		is_remeber_pas.setOnClickListener(this);
		
		// any edit of the username clears the password field
		et_username.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// This also fires on programmatic setText. That is why the code that fills the
				// form (getSqliteUser and the drop-down) sets the username before the password;
				// the reverse order would wipe the password just set.
				et_pwd.setText("");
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	@SuppressLint("MissingPermission")
	private void initUserInfoData() {
		userInfo = new UserInfo();
		// Reading the telephony values can throw, for example without the phone permission. Any
		// exception leaves both fields empty instead of stopping the screen. deviceinfo joins the
		// line number, "||android" and the OS release, so a release of 10 gives
		// "<number>||android10".
		try {
			TelephonyManager tm = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
			userInfo.imeil = tm.getDeviceId();
			userInfo.deviceinfo = tm.getLine1Number() + "||android" + Build.VERSION.RELEASE;
		} catch (Exception e) {
			userInfo.imeil = "";
			userInfo.deviceinfo = "";
		}
		userInfo.agent = YXFAppService.agentid;
		String username = et_username.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();
		// Blank fields become null. In onCreate the form is still empty, so both stay null until
		// login() or the drop-down fills them.
		userInfo.username = TextUtils.isEmpty(username) ? null : username;
		userInfo.password = TextUtils.isEmpty(pwd) ? null : pwd;
	}
	
	@SuppressLint({ "HandlerLeak", "MissingPermission" })
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case LOGINACCOUNT:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode code = (ResultCode) msg.obj;
				// A code of 1 means success. With exactly one bound user name, that name and its
				// password replace the entered ones and LoginAsyTask runs straight away. Any other
				// list size opens ChooseUserActivity with the serialized list and closes this
				// screen; for example, three bound names open the chooser.
				if(code.code == 1 && code.userList != null){
					if(code.userList.size() == 1 && code.userList != null){
						userInfo.username = code.userList.get(0).username;
						userInfo.password = code.userList.get(0).password;
						new LoginAsyTask(code.userList.get(0).username,code.userList.get(0).password).execute();
					}else{
						Intent intent = new Intent(LoginActivity.this, ChooseUserActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("userList", (Serializable)code.userList);
						intent.putExtras(bundle);
						instance.startActivity(intent);
						instance.finish();
					}
				}else{
					// On failure, marking the login as cut stops any later lookup result from
					// continuing the login. The form is shown again with the server's message.
					is_cut_login = true;
					showlogin();
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
				}
				break;
				
			case USERLOGIN:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode result = (ResultCode) msg.obj;
				// On success, control passes to SaveDate. On failure, the listener gets the
				// server's original message, and only the toast replaces an empty or null message
				// with the network warning.
				if(result.code == 1){
					SaveDate(result, 1);
				}else{
					showlogin();
					LoginErrorMsg errorMsg = new LoginErrorMsg(result.code,result.msg);
					loginListener.loginError(errorMsg);
					if(result.msg == null || "".equals(result.msg)){
						result.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Stores the logged-in account and publishes the login result.
	 */
	private void SaveDate(ResultCode result,int touch) {
		LogincallBack logincallback = new LogincallBack();
		LogUtil.getInstance(TAG).d("username = "+userInfo.username);
		LogUtil.getInstance(TAG).d("password = "+(TextUtils.isEmpty(userInfo.password) ? "" : "***"));
		LogUtil.getInstance(TAG).d("memkey = "+result.ptbkey);
		LogUtil.getInstance(TAG).d("isok = "+result.isok);
		LogUtil.getInstance(TAG).d("isRemeberPas = "+isRemeberPas);
		// The identity flag returned by the server is published on the manager before anything
		// else.
		YXFSDKManager.isIdentity = result.isok;
		String password = "";
		// the password is only kept when "remember password" is on
		if(isRemeberPas){
			password = userInfo.password;
		}else{
			password = "";
		}
		LogUtil.getInstance(TAG).d("password = "+(TextUtils.isEmpty(password) ? "" : "***"));
		// An existing row for the name is deleted and saved again rather than kept, so the stored
		// password always matches the current remember-password choice; with the option off, the
		// empty string replaces any saved password.
		if(!UserLoginInfodao.getInstance(instance).findUserLoginInfoByName(userInfo.username)){
			LogUtil.getInstance(TAG).d("\u6ca1\u6709\u8be5\u5e10\u53f7\u4fe1\u606f");
			UserLoginInfodao.getInstance(instance).saveUserLoginInfo(userInfo.username, password);
		}else{
			LogUtil.getInstance(TAG).d("\u6709\u8be5\u5e10\u53f7\u4fe1\u606f");
			UserLoginInfodao.getInstance(instance).deleteUserLoginByName(userInfo.username);
			UserLoginInfodao.getInstance(instance).saveUserLoginInfo(userInfo.username, password);
		}
		Editor editor = sp.edit();
		// Clearing the first-install flag means the next open of this screen skips the initial
		// form display in isLoadUserLogin.
		editor.putBoolean("isfirst_install_config", false);
		editor.putBoolean("is_show_quik_login", isShowQuikLogin);
		editor.putBoolean("is_remeber_pas", isRemeberPas);
		editor.commit();
		userInfo.agent = YXFAppService.agentid;
		userInfo.userid = result.userid;
		// The device fields now come from YXFAppService.dm, replacing the telephony values read in
		// initUserInfoData.
		userInfo.imeil = YXFAppService.dm.imeil;
		userInfo.deviceinfo = YXFAppService.dm.deviceinfo;
		userInfo.phone = result.phone;
		userInfo.email = result.email;
		userInfo.gameName = result.gameName;
		userInfo.choice = result.choice;
		userInfo.isok = result.isok;
		// the bare site address means the user has no icon
		if("http://www.gamehost.example".equals(result.userIcon)){
			result.userIcon = "";
		}
		userInfo.userIcon = result.userIcon;
		YXFAppService.userinfo = userInfo;
		YXFAppService.ptbkey = result.ptbkey;
		YXFAppService.isLogin = true;
		logincallback.logintime = result.logintime;
		logincallback.sign = result.sign;
		// Username, user id, login time, sign and identity flag come from the server result, not
		// from the text typed into the form.
		logincallback.username = result.username;
		logincallback.userId = result.userid;
		logincallback.isok = result.isok;
		YXFAppService.logincallBack = logincallback;
		loginListener.loginSuccess(logincallback);
		LoginResult loginResult = new LoginResult();
		loginResult.setCode(result.code);
		loginResult.setMsg(result.msg);
		loginResult.setUsername(result.username);
		loginResult.setUserId(result.userid);
		loginResult.setLogintime(result.logintime);
		loginResult.setIsok(result.isok);
		loginResult.setSign(result.sign);
		YXFSDKManager.getInstance(instance).mListener.onLoginResult(loginResult);
		// The window is hidden before LoginSuccess is called, so the login UI is no longer visible
		// once the manager takes over.
		instance.setVisible(false);
		YXFSDKManager.getInstance(instance).LoginSuccess(instance, false);
	}

	// quick login with the stored account
	private void autoLogin() {
		// Reads the form fields that getSqliteUser has just filled from the stored account, then
		// passes flag true to login() so the delayed quick path is used.
		String username = et_username.getText().toString().trim();
		String password = et_pwd.getText().toString().trim();
		login(username, password, true);
	}

	private void showlogin() {
		// The two panels are mutually exclusive. login() treats a visible rl_login as a sign that
		// the user has left quick login.
		rl_login.setVisibility(View.VISIBLE);
		ll_quick_login.setVisibility(View.GONE);
	}

	private void showquick() {
		rl_login.setVisibility(View.GONE);
		ll_quick_login.setVisibility(View.VISIBLE);
		// The spinning image shows that the delayed quick login is in progress.
		iv_loadingtu.startAnimation(DialogUtil.rotaAnimation());
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == MResource.getIdentifier(instance, "id", "change_user")){
			// Cancels quick login. Together with the visible form, this stops the delayed task in
			// login() and makes UserLoginAccountAsyTask discard a result that has already started.
			is_cut_login = true;
			showlogin();
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "ll_is_remeber_pas") 
				|| v.getId() == MResource.getIdentifier(instance, "id", "is_remeber_pas")){
			// Only the static field and its icon change here; the preference is written later, in
			// SaveDate.
			if(isRemeberPas){
				isRemeberPas = false;
				is_remeber_pas.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_false"));
			}else{
				isRemeberPas = true;
				is_remeber_pas.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_true"));
			}
			// Logs the persisted preference, which still holds the value from the last successful
			// login, not the value just toggled.
			LogUtil.getInstance(TAG).d("\u662f\u5426\u8bb0\u4f4f\u5bc6\u7801-----\u70b9\u51fb-----sp = " + sp.getBoolean("is_remeber_pas", true));
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "ll_is_quick_login") 
				|| v.getId() == MResource.getIdentifier(instance, "id", "is_quick_login")){
			if(isShowQuikLogin){
				isShowQuikLogin = false;
				is_quick_login.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_false"));
			}else{
				isShowQuikLogin = true;
				is_quick_login.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "yxf_is_quick_login_true"));
			}
			LogUtil.getInstance(TAG).d("\u662f\u5426\u81ea\u52a8\u767b\u5f55-----\u70b9\u51fb-----sp = "+sp.getBoolean("is_show_quik_login", true));
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "ll_change_name")){
			is_cut_login = true;
			showlogin();
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "iv_userselect")){
			userselect(v);
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "btn_forget")){
			// Forgot password, register and phone login each need a network connection, and each
			// closes this screen after opening the next one.
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance, ForgetPasActivity.class);
				startActivity(intent);
				finish();
			}
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "ll_telregister_back")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance, RegisterActivity.class);
				startActivity(intent);
				finish();
			}
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "ll_tellogin_back")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance, TelLoginActivity.class);
				startActivity(intent);
				finish();
			}
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "btn_login")){
			String username = et_username.getText().toString().trim();
			String password = et_pwd.getText().toString().trim();
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}else{
				// Validation runs in order: not empty, 6 to 24 characters, and, for a name that is
				// not an email, Util.isRule must return false; true means rejected. For example,
				// "abc" fails the length check and the field is cleared.
				if(TextUtils.isEmpty(username)){
					Toast.makeText(instance, Tip.USERNAME_EMPTY, Toast.LENGTH_SHORT).show();
					return;
				}else if((username.length() < 6 || username.length() > 24)){
					Toast.makeText(instance, Tip.USERNAME_OR_PASSWORD_FALSE, Toast.LENGTH_SHORT).show();
					et_username.setText("");
					return;
				}else if(!Util.isEmail(username)){
					LogUtil.getInstance(TAG).d("username-----\u4e0d\u662f\u90ae\u7bb1");
					if(Util.isRule(username)){
						LogUtil.getInstance(TAG).d("username-----\u4e0d\u7b26\u5408\u89c4\u5219");
						Toast.makeText(instance, Tip.USERNAME_OR_PASSWORD_FALSE, Toast.LENGTH_SHORT).show();
						et_username.setText("");
						return;
					}
				}
				LogUtil.getInstance(TAG).d("username-----final = " + username);
				if(TextUtils.isEmpty(password)){
					Toast.makeText(instance, Tip.PASSWORD_EMPTY, Toast.LENGTH_SHORT).show();
					return ;
				}else if((password.length() < 6 || password.length() > 16) || Util.isRule(password)){
					Toast.makeText(instance, Tip.USERNAME_OR_PASSWORD_FALSE, Toast.LENGTH_SHORT).show();
					et_pwd.setText("");
					return ;
				}
				if (userInfo == null) {
					initUserInfoData();
				}
				// Clearing the cut flag lets this manual login's result pass the check in
				// UserLoginAccountAsyTask.
				is_cut_login = false;
				login(username, password, false);
			}
		}
	}

	/**
	 * Decides whether to show the login form or try the stored account.
	 */
	private void isLoadUserLogin(){
		LogUtil.getInstance(TAG).d("\u662f\u5426\u7b2c\u4e00\u6b21\u5b89\u88c5-----isLoadUserLogin-----sp = "+sp.getBoolean("isfirst_install_config", true));
		if (!NetworkImpl.isNetWorkConneted(instance)) {
			Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			showlogin();
		} else {
			if (sp.getBoolean("isfirst_install_config", true)) {
				showlogin();
				getSqliteUser();
			} else {
				getSqliteUser();
			}
		}
	}
	
	/**
	 * Loads the last stored account from the database and fills the form.
	 */
	@SuppressLint("MissingPermission")
	private void getSqliteUser() {
		new AsyncTask<Void, Void, UserInfo>() {
			@Override
			protected UserInfo doInBackground(Void... params) {
				UserInfo userInfo = null;
				try {
					userInfo = UserLoginInfodao.getInstance(instance).getUserInfoLast();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return userInfo;
			}
			@Override
			protected void onPostExecute(UserInfo result) {
				LogUtil.getInstance(TAG).d("isSelfRegister = "+RegisterFragmentManager.isSelfRegister);
				if (result != null && !TextUtils.isEmpty(result.username) && !TextUtils.isEmpty(result.password)) {
					// Right after a self-registration, the name and password just registered are
					// shown instead of the stored ones.
					if(RegisterFragmentManager.isSelfRegister){
						et_username.setText(RegisterFragmentManager.username);
						et_pwd.setText(RegisterFragmentManager.pwd);
						tv_quick_username.setText(RegisterFragmentManager.username);
					}else{
						et_username.setText(result.username);
						et_pwd.setText(result.password);
						tv_quick_username.setText(result.username);
					}

					// Names of 11 or more characters scroll as a marquee, which also needs the
					// view to be focusable.
					if (tv_quick_username.getText().toString().trim().length() >= 11) {
						tv_quick_username.setHorizontallyScrolling(true);
						tv_quick_username.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						tv_quick_username.setFocusable(true);
						tv_quick_username.setFocusableInTouchMode(true);
					}
					LogUtil.getInstance(TAG).d("\u662f\u5426\u5feb\u901f\u767b\u5f55 = "+isShowQuikLogin);
					// Quick login fills the panel and starts the delayed login; otherwise the
					// filled form waits for the user.
					if (isShowQuikLogin) {
						showquick();
						autoLogin();
					} else {
						showlogin();
					}

				}else{
					LogUtil.getInstance(TAG).d("showlogin()\u6267\u884c\u4e86\u5417");
					showlogin();
				}
				super.onPostExecute(result);
			}
		}.execute();
	}
	
	public void login(String username, String password, boolean flag) {
		// The name is lowercased before use, so "Player01" is sent and later stored as "player01".
		userInfo.username = username.toLowerCase();
		userInfo.password = password;
		Editor editor = sp.edit();
		editor.putBoolean("isfirst_install_config", false);
		editor.commit();
		// A manual login shows a dialog and starts the lookup at once. A quick login waits 2500 ms
		// first and then starts the lookup only if the form is still hidden, which leaves time to
		// pick "change user".
		if(!flag){
			DialogUtil.showDialog(instance, "\u6b63\u5728\u767b\u5f55...");
			new UserLoginAccountAsyTask(flag).execute();
		}else{
			// quick login waits so the user can still switch to the form
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						Thread.sleep(2500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					return null;
				}
				@Override
				protected void onPostExecute(Void result) {
					if (rl_login.getVisibility() == View.GONE) {
						new UserLoginAccountAsyTask(flag).execute();
					}
					super.onPostExecute(result);
				}
			}.execute();
		}
	}

	/**
	 * Shows or hides the drop-down of stored accounts.
	 */
	private void userselect(View v) {
		if (pw_select_user != null && pw_select_user.isShowing()) {
			pw_select_user.dismiss();
		} else {
			if (userLoginInfos != null) {
				// The adapter reads the userLoginInfos field directly, so assigning the new list
				// to the field is what later refreshes show.
				userLoginInfos.clear();
			}
			userLoginInfos = UserLoginInfodao.getInstance(this).getUserLoginInfo();
			LogUtil.getInstance(TAG).d("userLoginInfos = "+userLoginInfos.size());
			if (userLoginInfos != null) {
				if (pw_adapter == null) {
					pw_adapter = new PwAdapter();
				}
				int pwidth = 0;
				if(YXFSDKManager.getInstance(instance).isLandscape()){
					// The popup width is the screen width minus a fixed dp margin, which is larger
					// in landscape. The x offset of minus that width plus 10 dp moves the popup
					// left of the anchor icon.
					pwidth = DimensionUtil.getWidth(instance) - DimensionUtil.dip2px(instance, 345);
				}else{
					pwidth = DimensionUtil.getWidth(instance) - DimensionUtil.dip2px(instance, 145);
				}
				if (pw_select_user == null) {
					View view = LayoutInflater.from(instance).inflate(MResource.getIdentifier(instance, "layout", "ttw_pw_list"), null);
					ListView lv_pwlist = (ListView) view.findViewById(MResource.getIdentifier(instance, "id", "lv_pw"));
					lv_pwlist.setCacheColorHint(Color.TRANSPARENT);
					lv_pwlist.setAdapter(pw_adapter);
					lv_pwlist.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterview, View view, int position, long row) {
							pw_select_user.dismiss();
							userinfo_select = userLoginInfos.get(position);
							et_username.setText(userinfo_select.username);
							et_pwd.setText(userinfo_select.password);
							et_username.setEnabled(true);
							// userInfo is updated together with the form so that a login started
							// from the selection uses the same account.
							userInfo.username = userinfo_select.username;
							userInfo.password = userinfo_select.password;
						}
					});
					pw_select_user = new PopupWindow(view, pwidth,LayoutParams.WRAP_CONTENT, true);
					pw_select_user.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					pw_select_user.setContentView(view);
				} else {
					pw_adapter.notifyDataSetChanged();
				}
				pw_select_user.showAsDropDown(v,-pwidth + DimensionUtil.dip2px(instance, 10), 0);
			}
		}
	}

	/**
	 * Every method reads the activity's userLoginInfos field. A delete therefore changes the list
	 * that getCount and getView use on the next refresh.
	 */
	private class PwAdapter extends BaseAdapter {
		private ImageView iv_delete;
		@Override
		public int getCount() {
			return userLoginInfos.size();
		}
		@Override
		public Object getItem(int position) {
			return userLoginInfos.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@SuppressLint("MissingPermission")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(instance).inflate(MResource.getIdentifier(instance, "layout", "ttw_pw_list_item"), null);
			}
			TextView tv = (TextView) convertView.findViewById(MResource.getIdentifier(instance, "id", "tv_username"));
			iv_delete = (ImageView) convertView.findViewById(MResource.getIdentifier(instance, "id", "ib_delete"));
			iv_delete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deleting the account shown in the form also clears the form, and the row is
					// removed from both the database and the list. The position captured when the
					// row was bound stays valid because notifyDataSetChanged rebinds every row
					// after the removal.
					if (et_username.getText().toString().trim().equals(userLoginInfos.get(position).username)) {
						et_username.setText("");
						et_pwd.setText("");
					}
					UserLoginInfodao.getInstance(LoginActivity.this).deleteUserLoginByName(userLoginInfos.get(position).username);
					userLoginInfos.remove(position);
					if (pw_adapter != null) {
						pw_adapter.notifyDataSetChanged();
					}
				}
			});
			tv.setText(userLoginInfos.get(position).username);
			return convertView;
		}
	}
	
	/**
	 * Looks up the accounts bound to the entered account name.
	 */
	public class UserLoginAccountAsyTask extends AsyncTask<Void, Void, ResultCode> {
		private boolean flag;
		public UserLoginAccountAsyTask(boolean mark) {
			flag = mark;
		}
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			JSONObject jsonObject = null;
			try {
				JSONObject jsonStr = new JSONObject();
				jsonStr.put("account", userInfo.username);
				jsonStr.put("password", userInfo.password);
				jsonStr.put("appid", YXFAppService.appid);
				jsonObject = new JSONObject();
				jsonObject.put("loginAccount",jsonStr);
				LogUtil.getInstance(TAG).d("\u83b7\u53d6\u7ed1\u5b9a\u7684\u7528\u6237\u540d-----account = " + userInfo.username);
				result = GetDataImpl.getInstance(instance).loginAccount(jsonObject.toString());
				if(result != null){
					LogUtil.getInstance(TAG).d("\u83b7\u53d6\u7ed1\u5b9a\u7684\u7528\u6237\u540d-----code = " + result.code);
					LogUtil.getInstance(TAG).d("\u83b7\u53d6\u7ed1\u5b9a\u7684\u7528\u6237\u540d-----msg = " + result.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}
		@Override
		protected void onPostExecute(ResultCode result) {
			// With Java precedence, this branch runs when a manual login's dialog has already been
			// closed, or when the login was cut. If the server had already accepted the account, a
			// loginOut request runs on the thread pool. A missing result, or a failure while
			// DialogUtil.flag is set, returns the user to the form with a network warning.
			if (!flag && !DialogUtil.isShowing() || is_cut_login) {
				// the login was abandoned: log the account out again
				if (result != null && result.code == 1) {
					ThreadPoolManager.getInstance().addTask(new Runnable() {
						@Override
						public void run() {
							try {
								userInfo.username = result.username;
								YXFAppService.userinfo = userInfo;
								JSONObject json = userInfo.outInfoToJson();
								GetDataImpl.getInstance(instance).loginOut(json.toString());
								LogUtil.getInstance(TAG).d("\u7528\u6237\u53d6\u6d88\u767b\u5f55...");
							} catch (NullPointerException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
				if (result == null || (DialogUtil.flag && result.code != 1)) {
					is_cut_login = true;
					showlogin();
					try {
						DialogUtil.dismissDialog();
						Toast.makeText(instance, Tip.NET_WORSE,Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if(result != null && (!DialogUtil.flag || result.code == 1)){
				super.onPostExecute(result);
				Message message = new Message();
				message.what = LOGINACCOUNT;
				message.obj = result;
				mHandler.sendMessage(message);
			}else{
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE,Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Logs in with a bound user name.
	 */
	private class LoginAsyTask extends AsyncTask<Void, Void, ResultCode> {
		String username;
		String password;

		public LoginAsyTask(String username,String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode result = null;
			JSONObject jsonObject = null;
			try {
				JSONObject jsonStr = new JSONObject();
				jsonStr.put("username", username);
				jsonStr.put("password", password);
				jsonStr.put("device", 2);
				jsonStr.put("gameid", YXFAppService.gameid);
				jsonStr.put("imei", YXFAppService.dm.imeil);
				jsonStr.put("agent", YXFAppService.agentid);
				jsonStr.put("appid", YXFAppService.appid);
				jsonStr.put("deviceinfo",YXFAppService.dm.deviceinfo);
				jsonObject = new JSONObject();
				jsonObject.put("userLogin", jsonStr);
				LogUtil.getInstance(TAG).d("\u7ed1\u5b9a\u8fc7\u7528\u6237\u540d\u8c03\u7528userLogin-----username = "+ username);
				result = GetDataImpl.getInstance(instance).userLogin(jsonObject.toString());
				if (result != null) {
					LogUtil.getInstance(TAG).d("\u7ed1\u5b9a\u8fc7\u7528\u6237\u540d\u8c03\u7528userLogin-----code = " + result.code);
					LogUtil.getInstance(TAG).d("\u7ed1\u5b9a\u8fc7\u7528\u6237\u540d\u8c03\u7528userLogin-----msg = " + result.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			// The same acceptance rule as the lookup applies. Anything else marks the login as cut
			// and returns to the form with a network warning.
			if(result != null && (!DialogUtil.flag || result.code == 1)){
				super.onPostExecute(result);
				Message message = new Message();
				message.what = USERLOGIN;
				message.obj = result;
				mHandler.sendMessage(message);
			}else{
				is_cut_login = true;
				showlogin();
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Leaving with Back closes the screen without calling loginListener or mListener.
	 */
	public void onBackPressed(){
		super.onBackPressed();
		finish();
	};
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
