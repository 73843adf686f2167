/*
 * The game's single entry point for setup, login, payment, role reports and the floating button.
 * The first getInstance reads manifest meta-data into YXFAppService's static fields. showLogin
 * records the game activity and orientation, loads device info once per process, and opens
 * LoginActivity after setting its static fields. LoginSuccess queues a task that fetches the badge
 * count and share flag, then posts showFloatView through mHandler. Role reports and logout also
 * run through ThreadPoolManager and answer the game's onRoleListener on the main looper.
 */
package com.game.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.game.sdk.domain.DeviceMsg;
import com.game.sdk.domain.LoginResult;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.OnSDKListener;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.RegisterResult;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RoleResult;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;
import com.game.sdk.ui.floatView.FloatManager;
import com.game.sdk.ui.mainUI.ChargeActivity;
import com.game.sdk.ui.mainUI.GetInfoActivity;
import com.game.sdk.ui.mainUI.LoginActivity;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.ThreadPoolManager;
import com.game.sdk.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 入口: 设置, 登录, 支付, 角色信息, 浮标。
 */
public class YXFSDKManager {
	private static final String TAG = "-----YXFSDKManager-----";
	private static YXFSDKManager instance;
	private static boolean isLandscape = false;
	/** 未读公告数 (浮标和菜单上的红点) */
	public static int redNoticesCount = 0;
	/** 是否已实名认证 */
	public static boolean isIdentity = false;

	/**
	 * Always an application context, replaced by each getInstance call; used for preferences,
	 * toasts and server calls.
	 */
	private Context mContext;
	/** 浮标所在的游戏界面 */
	private Activity mActivity;
	/**
	 * Null until showFloatView runs with an activity, so removeFloatView does nothing before then.
	 */
	private FloatManager mFloatManager;
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread, where the floating
	 * button and game callbacks are handled.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/** 游戏的结果接口, 游戏未设置时只打日志 */
	public OnSDKListener mListener = new OnSDKListener() {
		@Override
		public void onLoginResult(LoginResult result) {
			LogUtil.getInstance(TAG).d("onLoginResult code = " + result.getCode());
		}

		@Override
		public void onRegitserResult(RegisterResult result) {
			LogUtil.getInstance(TAG).d("onRegitserResult code = " + result.getCode());
		}

		@Override
		public void onPayResult(PayResult result) {
			LogUtil.getInstance(TAG).d("onPayResult code = " + result.getCode() + " msg = " + result.getMsg());
		}

		@Override
		public void onSwitchResult() {
			LogUtil.getInstance(TAG).d("onSwitchResult");
		}
	};

	private YXFSDKManager(Context context) {
		mContext = context.getApplicationContext();
		initSettings();
	}

	/**
	 * Builds the instance on the first call and swaps in the new application context on every
	 * call. The passed context becomes mActivity only if it is an Activity and the held one is
	 * null, finishing or destroyed. Example: a call from activity B while activity A is still
	 * running leaves mActivity as A.
	 */
	public static synchronized YXFSDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new YXFSDKManager(context);
		}
		instance.mContext = context.getApplicationContext();
		if (context instanceof Activity && (instance.mActivity == null || instance.mActivity.isFinishing()
				|| instance.mActivity.isDestroyed())) {
			instance.mActivity = (Activity) context;
		}
		return instance;
	}

	public static void setIsLandscape(boolean landscape) {
		isLandscape = landscape;
	}

	public static boolean isLandscape() {
		return isLandscape;
	}

	/** 清单中的 meta-data YXF_* 读入 YXFAppService */
	private void initSettings() {
		try {
			Bundle meta = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// With no meta-data block, every YXFAppService field keeps its earlier value.
			if (meta == null) {
				return;
			}
			YXFAppService.appid = meta(meta, "YXF_APPID");
			YXFAppService.gameid = meta(meta, "YXF_GAMEID");
			YXFAppService.agentid = meta(meta, "YXF_AGENTID");
			YXFAppService.service_qq = meta(meta, "YXF_SERVICE_QQ");
			YXFAppService.service_tel = meta(meta, "YXF_SERVICE_TEL");
			YXFAppService.wechat = meta(meta, "YXF_WECHAT");
			YXFAppService.bbs_url = meta(meta, "YXF_BBS_URL");
			String rate = meta(meta, "YXF_TTBRATE");
			// A missing YXF_TTBRATE gives 0, and spaces are trimmed, so " 15 " parses to 15.
			// Non-numeric text throws NumberFormatException, which is caught below; ttbrate keeps
			// its old value while the fields set above stay set.
			YXFAppService.ttbrate = rate == null ? 0 : Integer.parseInt(rate.trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the value whatever type the Bundle holds and turns it into text with String.valueOf;
	 * an absent key gives null, not the text "null".
	 */
	private static String meta(Bundle meta, String key) {
		Object value = meta.get(key);
		return value == null ? null : String.valueOf(value);
	}

	/** 窗口宽 = 屏宽 - 边距(dp, 横屏/竖屏), 高 = 屏高 */
	public void getWindow(Activity activity, int landscapeMargin, int portraitMargin) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// The margin follows the static landscape flag, not the activity's real orientation, so
		// showLogin or setIsLandscape should run first.
		params.width = DimensionUtil.getWidth(activity)
				- DimensionUtil.dip2px(activity, isLandscape ? landscapeMargin : portraitMargin);
		params.height = DimensionUtil.getHeight(activity);
		win.setAttributes(params);
	}

	/** 打开登录界面 */
	public void showLogin(Activity activity, boolean landscape, OnLoginListener listener) {
		// Kept so that showFloatView later attaches the button to this game activity.
		mActivity = activity;
		setIsLandscape(landscape);
		activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		// LoginActivity reads these static fields, so they are set before startActivity.
		LoginActivity.loginListener = listener;
		SharedPreferences sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
		LoginActivity.isShowQuikLogin = sp.getBoolean("is_show_quik_login", true);
		LoginActivity.isRemeberPas = sp.getBoolean("is_remeber_pas", true);
		// Device info is filled once per process; later logins reuse YXFAppService.dm.
		if (YXFAppService.dm == null) {
			initDeviceMsg(activity, sp);
		}
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}

	/** 设备信息: 首次从系统取并保存, 之后从 "config" 读 */
	@SuppressLint({ "MissingPermission", "HardwareIds" })
	private void initDeviceMsg(Activity activity, SharedPreferences sp) {
		DeviceMsg dm = new DeviceMsg();
		// saveDmInfo sets isFirstSaveDM, so the system is queried only while no set has been
		// stored; after that the stored values are read back.
		if (!sp.getBoolean("isFirstSaveDM", false)) {
			// A missing permission or telephony service makes these calls throw, and both fields
			// then fall back to empty strings. A null line number becomes the text "null" before
			// "||android".
			try {
				TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
				dm.imeil = tm.getDeviceId();
				dm.deviceinfo = tm.getLine1Number() + "||android" + Build.VERSION.RELEASE;
			} catch (Exception e) {
				dm.imeil = "";
				dm.deviceinfo = "";
			}
			dm.userua = Util.getUserUa(activity);
			dm.mac = NetworkImpl.getLocalMacAddressFromWifiInfo(activity);
			dm.android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			YXFAppService.dm = dm;
			saveDmInfo(dm);
		} else {
			dm.imeil = sp.getString("imeil", "");
			dm.deviceinfo = sp.getString("deviceinfo", "");
			dm.userua = sp.getString("userua", "");
			dm.mac = sp.getString("mac", "");
			dm.android_id = sp.getString("android_id", "");
			YXFAppService.dm = dm;
		}
	}

	/** 保存设备信息, 下次直接读取 */
	public void saveDmInfo(DeviceMsg dm) {
		Editor editor = mContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
		editor.putString("imeil", dm.imeil);
		editor.putString("deviceinfo", dm.deviceinfo);
		editor.putString("userua", dm.userua);
		editor.putString("mac", dm.mac);
		editor.putString("android_id", dm.android_id);
		editor.putBoolean("isFirstSaveDM", true);
		editor.commit();
	}

	/**
	 * 登录或注册成功后: 取余额, 公告红点和分享开关, 之后显示浮标; 关闭界面。
	 * 
	 * @param isOneRegister 一键注册 (提示用户记住生成的帐号和密码)
	 */
	public void LoginSuccess(Activity activity, boolean isOneRegister) {
		// The login_success extra tells YXFAppService that a login has just succeeded.
		Intent service = new Intent(activity, YXFAppService.class);
		service.putExtra("login_success", "login_success");
		activity.startService(service);
		if (isOneRegister && YXFAppService.userinfo != null) {
			Toast.makeText(activity, "请牢记您的帐号：" + YXFAppService.userinfo.username + "  密码："
					+ YXFAppService.userinfo.password, Toast.LENGTH_LONG).show();
		}
		// GetDataImpl returns its replies directly, so both requests run inside a
		// ThreadPoolManager task rather than on the caller's thread.
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				try {
					// userJson reads YXFAppService.userinfo. If it is null, the exception is
					// caught below, the badge count and share flag keep their earlier values, and
					// the button is still posted.
					JSONObject jsonStr = userJson();
					ResultCode red = GetDataImpl.getInstance(mContext)
							.redNotices(new JSONObject().put("redNotices", jsonStr).toString());
					// Only code 1 updates the count; a failed or null reply leaves it unchanged.
					if (red != null && red.code == 1) {
						redNoticesCount = red.redNoticesCount;
					}
					ResultCode share = GetDataImpl.getInstance(mContext)
							.userShare(new JSONObject().put("userShare", jsonStr).toString());
					if (share != null && share.code == 1) {
						// Only the exact string "1" turns sharing on; null or any other value
						// turns it off.
						YXFAppService.share = "1".equals(share.share);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// the button reads the badge count when it is made
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showFloatView();
					}
				});
			}
		});
		// Finishes the login screen at once. The queued task keeps running and shows the button on
		// mActivity, not on this activity.
		activity.finish();
	}

	/**
	 * Builds the common request body of username, appid and gameid; callers add their own fields
	 * and wrap it under the request name. YXFAppService.userinfo must be set.
	 */
	private JSONObject userJson() throws JSONException {
		JSONObject jsonStr = new JSONObject();
		jsonStr.put("username", YXFAppService.userinfo.username);
		jsonStr.put("appid", YXFAppService.appid);
		jsonStr.put("gameid", YXFAppService.gameid);
		return jsonStr;
	}

	/**
	 * 提交角色信息
	 * 
	 * @param type 1 创建角色, 2 进入服务器, 3 选择服务器, 4 角色升级, 5 退出游戏
	 */
	public void getRoleInfo(Context context, final RoleInfo info, final int type, final onRoleListener listener) {
		// Queues the report; submitRole answers the listener later on the main thread.
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				submitRole(info, type, listener);
			}
		});
	}

	/** 上报角色退出, 并退出登录 */
	public void LoginOut(final RoleInfo info, final int type, final onRoleListener listener) {
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				submitRole(info, type, listener);
				if (YXFAppService.userinfo != null) {
					try {
						GetDataImpl.getInstance(mContext).loginOut(YXFAppService.userinfo.outInfoToJson().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Cleared even when the logout request failed or no user was logged in.
				YXFAppService.isLogin = false;
			}
		});
	}

	/**
	 * Sends the getUserGameInfo request when a user is logged in, then always answers the listener
	 * through mHandler.
	 */
	private void submitRole(RoleInfo info, int type, final onRoleListener listener) {
		ResultCode result = null;
		if (YXFAppService.userinfo != null) {
			try {
				JSONObject jsonStr = userJson();
				jsonStr.put("type", type);
				jsonStr.put("rolename", info.getRoleName());
				jsonStr.put("rolevip", info.getRoleVIP());
				jsonStr.put("rolelevel", info.getRoleLevel());
				jsonStr.put("serverid", info.getServerID());
				jsonStr.put("servername", info.getServerName());
				result = GetDataImpl.getInstance(mContext)
						.getUserGameInfo(new JSONObject().put("getUserGameInfo", jsonStr).toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		final RolecallBack callBack = new RolecallBack();
		final RoleResult roleResult = new RoleResult();
		// RoleResult goes to GetInfoActivity and RolecallBack to the game; both carry the same
		// type, code and message.
		callBack.type = roleResult.type = type;
		callBack.code = roleResult.code = result == null ? 0 : result.code;
		// With no reply, the message is 未登录 when no user is set and 网络连接失败 otherwise. Example: a
		// logged-in user whose request returns null gets code 0 and 网络连接失败.
		callBack.msg = roleResult.msg = result == null ? (YXFAppService.userinfo == null ? "未登录" : "网络连接失败")
				: result.msg;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				GetInfoActivity.setInfo(roleResult);
				// Only code 1 counts as success; the 0 used for a missing reply goes to onError.
				// listener must not be null.
				if (callBack.code == 1) {
					listener.onSuccess(callBack);
				} else {
					listener.onError(callBack);
				}
			}
		});
	}

	/** 支付: 打开收银台 */
	public void showPay(Activity activity, String roleid, int money, String serverid, String productname,
			String productdesc, String fcallbackurl, String attach, OnPaymentListener listener) {
		// This is a static field read by ChargeActivity, so a later showPay replaces the listener
		// of an earlier one.
		ChargeActivity.paymentListener = listener;
		Intent intent = new Intent(activity, ChargeActivity.class);
		intent.putExtra("roleid", roleid);
		intent.putExtra("serverid", serverid);
		intent.putExtra("money", money);
		intent.putExtra("productname", productname);
		intent.putExtra("productdesc", productdesc);
		intent.putExtra("fcallbackurl", fcallbackurl);
		intent.putExtra("attach", attach);
		activity.startActivity(intent);
	}

	public void showFloatView() {
		if (mActivity != null) {
			mFloatManager = FloatManager.getInstance(mActivity);
			mFloatManager.showFloatView();
		}
	}

	public void removeFloatView() {
		if (mFloatManager != null) {
			mFloatManager.removeFloatView();
		}
	}

	/** 浮标拖到发射台后隐藏时的提示 */
	public void showTip() {
		Toast.makeText(mContext, "悬浮按钮已隐藏，重新进入游戏界面后会再次显示", Toast.LENGTH_LONG).show();
	}

	/** 打开网页界面 */
	public void web(Activity activity, Class<?> cls, String title, String url) {
		// cls is the screen to open, such as ChargeWebActivity, which reads the title and url
		// extras.
		Intent intent = new Intent(activity, cls);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	/** 网页地址加上登录用户的身份 */
	public String url(String url) {
		StringBuilder sb = new StringBuilder(url);
		// Joins with & when the address already has a query and starts one otherwise. Example:
		// "page?a=1" becomes "page?a=1&appid=...".
		sb.append(url.contains("?") ? "&" : "?");
		try {
			sb.append("appid=").append(encode(YXFAppService.appid));
			sb.append("&gameid=").append(encode(YXFAppService.gameid));
			if (YXFAppService.userinfo != null) {
				sb.append("&username=").append(encode(YXFAppService.userinfo.username));
				sb.append("&userid=").append(encode(YXFAppService.userinfo.userid));
			}
			if (YXFAppService.logincallBack != null) {
				sb.append("&sign=").append(encode(YXFAppService.logincallBack.sign));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Null becomes an empty value, giving "appid=" rather than "appid=null".
	 */
	private static String encode(String value) throws UnsupportedEncodingException {
		return value == null ? "" : URLEncoder.encode(value, "UTF-8");
	}
}
