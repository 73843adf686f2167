/*
 * Lets a player pick one of several accounts passed in by the launching screen and log in with it.
 * initData fills the list and preselects the first entry, and each row tap overwrites the static
 * username and password fields that the background login task reads. The button click checks the
 * network, shows a progress dialog and runs userLoginAsyTask. Failures go back to LoginActivity,
 * and other results reach mHandler on the main thread. On success the handler stores the account
 * locally, fills the static YXFAppService login state and notifies both
 * LoginActivity.loginListener and the SDK manager's listener.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.adapter.ChooseUserAdapter;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseUserActivity extends Activity implements OnClickListener {

	private static final String TAG = "-----ChooseUserActivity-----";
	/**
	 * Message id that userLoginAsyTask uses to hand its ResultCode to mHandler.
	 */
	private static final int USERLOGIN = 1004;
	private Activity instance;
	private Button btn_goin;
	private ListView choose_user_list;
	private ChooseUserAdapter adapter;
	public List<UserInfo> userList;
	/**
	 * Static so the item listener and the async task share the current selection; initData sets it
	 * to the first entry and each row tap replaces it.
	 */
	public static String username;
	public static String password;
	private SharedPreferences sp;
	/**
	 * Runs on the main thread; only USERLOGIN is handled, and other what values are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case USERLOGIN:// 用户登陆
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {

					e.printStackTrace();
				}
				ResultCode code = (ResultCode) msg.obj;
				// Code 1 means the login succeeded; any other code shows the server message.
				if (code.code == 1) {
					LogincallBack loginCallback = new LogincallBack();
					LogUtil.getInstance(TAG).d("username = " + code.username);
					// The stored password stays empty unless the login screen's remember-password
					// flag is set, so the local record otherwise keeps only the name.
					String pwd = "";
					if (LoginActivity.isRemeberPas) {
						pwd = password;

					}
					// An existing record is deleted and saved again rather than updated, so both
					// branches end with one record holding the current pwd value.
					boolean isSaved = UserLoginInfodao.getInstance(instance)
							.findUserLoginInfoByName(code.username);
					if (!isSaved) {
						LogUtil.getInstance(TAG).d("没有该帐号信息");
						UserLoginInfodao
								.getInstance(instance)
								.saveUserLoginInfo(code.username, pwd);
					} else {
						LogUtil.getInstance(TAG).d("有该帐号信息");
						UserLoginInfodao.getInstance(instance)
								.deleteUserLoginByName(code.username);
						UserLoginInfodao
								.getInstance(instance)
								.saveUserLoginInfo(code.username, pwd);

					}
					// Clears the first-install flag in the private config preferences; commit
					// writes synchronously before login continues.
					sp = instance.getSharedPreferences("config",
							Context.MODE_PRIVATE);
					Editor edit = sp.edit();
					edit.putBoolean("isfirst_install_config", false);
					edit.commit();

					UserInfo userInfo = new UserInfo();
					userInfo.username = code.username;
					userInfo.agent = YXFAppService.agentid;
					// Unlike the local record, the in-memory user info keeps the real password
					// whatever the remember flag says.
					userInfo.password = password;
					userInfo.userid = code.userid;
					userInfo.imeil = YXFAppService.dm.imeil;
					userInfo.deviceinfo = YXFAppService.dm.deviceinfo;
					userInfo.phone = code.phone;
					userInfo.email = code.email;
					userInfo.gameName = code.gameName;
					userInfo.choice = code.choice;
					// A server icon equal to the portal's bare address is treated as no icon and
					// stored as an empty string.
					if ("http://www.gameportal.example".equals(code.userIcon)) {
						code.userIcon = "";
					}
					userInfo.userIcon = code.userIcon;
					// Publishes the session into the static YXFAppService fields and marks the
					// user as logged in.
					YXFAppService.userinfo = userInfo;
					YXFAppService.ptbkey = code.ptbkey;
					YXFAppService.isLogin = true;

					loginCallback.logintime = code.logintime;
					loginCallback.sign = code.sign;
					loginCallback.username = code.username;
					loginCallback.userId = code.userid;
					YXFAppService.logincallBack = loginCallback;

					// Both the login screen's listener and the SDK manager's listener are notified
					// with the same username, user id, login time and sign.
					LoginActivity.loginListener.loginSuccess(loginCallback);
					LoginResult result = new LoginResult();
					result.setCode(code.code);
					result.setMsg(code.msg);
					result.setUsername(code.username);
					result.setUserId(code.userid);
					result.setLogintime(code.logintime);
					result.setSign(code.sign);
					YXFSDKManager.getInstance(instance).mListener
							.onLoginResult(result);
					// Hides this window before handing control to the manager's LoginSuccess.
					instance.setVisible(false);
					YXFSDKManager.getInstance(instance).LoginSuccess(instance,
							false);
				} else {
					// An empty or missing server message falls back to the generic network tip.
					if (code.msg == null || code.msg.equals("")) {
						code.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT)
							.show();
				}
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
				"yxf_activity_choose_user"));
		instance = this;
        YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		initData();
		initOnClick();
	}

	private void initOnClick() {
		btn_goin.setOnClickListener(this);
	}

	/**
	 * The intent must carry a non-empty userList extra: get(0) preselects the first account and
	 * throws on an empty list.
	 */
	private void initData() {
		userList = (List<UserInfo>) getIntent().getSerializableExtra("userList");
		adapter = new ChooseUserAdapter(instance, userList);
		choose_user_list.setAdapter(adapter);
		username = userList.get(0).username;
		password = userList.get(0).password;
		choose_user_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				username = userList.get(position).username;
				password = userList.get(position).password;
				// Marks the tapped row, then invalidates the list so the adapter redraws it.
				adapter.setSelectItem(position);
				adapter.notifyDataSetInvalidated();
			}
		});

	}

	private void initView() {
		btn_goin = (Button) this.findViewById(MResource.getIdentifier(instance,
				"id", "btn_goin"));
		choose_user_list = (ListView) this.findViewById(MResource
				.getIdentifier(instance, "id", "choose_user_list"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdentifier(instance, "id", "btn_goin")) {
			// Without a connection the user is sent back to LoginActivity and this screen closes.
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
						.show();
				Intent intent = new Intent(instance, LoginActivity.class);
				instance.startActivity(intent);
				instance.finish();

			} else {
				DialogUtil.showDialog(instance, "正在登录...");
				new userLoginAsyTask().execute();
			}
		}
	}

	private class userLoginAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				// The request body nests the credentials, device data and app ids under a
				// userLogin key; device is fixed at 2.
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
				jsonObject.put("userLogin", jsonStr);
				// A null result and a JSONException both leave code null, which onPostExecute
				// handles as a failure.
				code = GetDataImpl.getInstance(instance).userLogin(
						jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d(
							"绑定过用户名调用userLogin-----code = " + code.code);
					LogUtil.getInstance(TAG).d(
							"绑定过用户名调用userLogin-----msg = " + code.msg);
				}

			} catch (JSONException e) {

				e.printStackTrace();

			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode code) {

			// Null results, and non-1 codes while DialogUtil.flag is set, return to LoginActivity
			// with the network tip; when the flag is clear, a failed code goes to the handler,
			// which shows the server message instead.
			if (code == null || (DialogUtil.flag && code.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
					Intent intent = new Intent(instance, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					instance.startActivity(intent);
					instance.finish();
				} catch (Exception e) {

					e.printStackTrace();
				}

			} else {
				super.onPostExecute(code);
				Message message = new Message();
				message.what = USERLOGIN;
				message.obj = code;
				mHandler.sendMessage(message);
			}
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// Back returns to LoginActivity and finishes this screen.
		Intent intent = new Intent(instance, LoginActivity.class);
		instance.startActivity(intent);
		instance.finish();

	}

}
