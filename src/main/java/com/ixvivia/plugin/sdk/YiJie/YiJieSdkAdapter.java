/*
 * Connects the SFOnlineHelper SDK to the plugin's pay and user interfaces. Init registers an init
 * listener and a login listener, and their callbacks become event maps sent to ProxyUser. Login,
 * logout, exit and role-data calls are posted to the UI thread through
 * PluginManager.RunInGuiThread and return at once, so their results arrive later through those
 * listeners. Pay converts the price and hands the order to the SDK together with the shared
 * m_PayResultListener, which reports to ProxyPay. Lifecycle calls from PluginManager go to the
 * matching SFOnlineHelper method, using the activity the base class stored.
 */
package com.ixvivia.plugin.sdk.YiJie;

import android.app.Activity;
import android.util.Log;

import com.ixvivia.plugin.BaseSdkAdapter;
import com.ixvivia.plugin.PluginManager;
import com.ixvivia.plugin.pay.InterfacePay;
import com.ixvivia.plugin.pay.ProxyPay;
import com.ixvivia.plugin.user.InterfaceUser;
import com.ixvivia.plugin.user.ProxyUser;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results go to the proxies as maps with type and code: 1/100 init, 2/200 login success, 2/201
 * login failure, 3/300 logout, and 4/400 or 4/401 exit. Pay results go out through ProxyPay as
 * 4/402 paid or 4/403 failed.
 */
public class YiJieSdkAdapter extends BaseSdkAdapter implements InterfacePay, InterfaceUser {
    static final String TAG = "JiJieSdkAdapter";
    /**
     * AccountSwitch, EnterPlatform, IsNeedShowUserPlatform and RealNameRegister return -1 without
     * calling the SDK.
     */
    @Override
    public int AccountSwitch() {
        return -1;
    }
    @Override
    public int EnterPlatform() {
        return -1;
    }
    /**
     * Returns 1 as soon as the exit request is queued; the outcome comes later through the exit
     * listener.
     */
    @Override
    public int ExitGame() {
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.exit(GetActivity(), new SFOnlineExitListener() {
                    @Override
                    public void onNoExiterProvide() {
                        // Whenever this callback fires, Lua gets CallbackCode_SDKNoExitGame.
                        Log.d(TAG, " onNoExiterProvide ");
                        HashMap<String, Object> event = new HashMap<String, Object>();
                        event.put("type", ProxyUser.CallbackType_Other);
                        event.put("code", ProxyUser.CallbackCode_SDKNoExitGame);
                        ProxyUser.OnPluginEvent(event);
                    }
                    @Override
                    public void onSDKExit(boolean flag) {
                        Log.d(TAG, " onSDKExit " + flag);
                        if(flag) {
                            HashMap<String, Object> event = new HashMap<String, Object>();
                            event.put("type", ProxyUser.CallbackType_Other);
                            event.put("code", ProxyUser.CallbackCode_ExitGame);
                            ProxyUser.OnPluginEvent(event);
                        }
                    }
                });
            }
        });
        return 1;
    }
    @Override
    public String GetInterfaceName() {
        return "YiJie";
    }
    @Override
    public void Init(Activity activity) {
        // This must run first so that GetActivity returns this activity for every later SDK call.
        super.Init(activity);
        SFOnlineHelper.onCreate(activity, new SFOnlineInitListener() {
            @Override
            public void onResponse(String tag, String arg1) {
                Log.d(TAG, "onCreate tag:" + tag + " arg1:" + arg1);
                // The tag is compared without regard to case, and only "success" sends an event.
                // "fail" or any other tag sends nothing, so Lua gets no init result in that case.
                if (tag.equalsIgnoreCase("success")) {
                    OnInitSuccess();
                } else if (tag.equalsIgnoreCase("fail")) {
                }
            }
        });
        // This listener is registered once here and serves every later Login and Logout call.
        SFOnlineHelper.setLoginListener(activity, new SFOnlineLoginListener() {
            @Override
            public void onLoginFailed(String arg0, Object arg1) {
                // Both SDK arguments are dropped, so Lua sees only the failure code.
                OnLoginFailed(ProxyUser.CallbackCode_LoginFailed);
            }
            @Override
            public void onLoginSuccess(SFOnlineUser sfonlineUser, Object callback) {
                HashMap<String, Object> event = new HashMap<String, Object>();
                event.put("type", ProxyUser.CallbackType_Login);
                event.put("code", ProxyUser.CallbackCode_LoginSuccess);
                event.put("param1", sfonlineUser.getChannelUserId());
                event.put("param2", sfonlineUser.getToken());
                event.put("param3", sfonlineUser.getChannelId());
                event.put("param4", sfonlineUser.getProductCode());
                ProxyUser.OnPluginEvent(event);
            }

            @Override
            public void onLogout(Object arg0) {
                OnLogout();
            }
        });
    }
    @Override
    public int InitPlatform() {
        return 0;
    }
    @Override
    public int IsNeedShowLogoutBtn() {
        return 0;
    }
    @Override
    public int IsNeedShowUserPlatform() {
        return -1;
    }
    /**
     * Returns 0 at once; success or failure comes later through the login listener set in Init.
     */
    @Override
    public int Login() {
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.login(GetActivity(), "Login");
            }
        });
        return 0;
    }
    /**
     * Returns 0 at once; the SDK's onLogout callback from Init's listener then calls OnLogout.
     */
    @Override
    public int Logout() {
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.logout(GetActivity(), "LoginOut");
            }
        });
        return 0;
    }
    @Override
    public void OnDestory() {
        SFOnlineHelper.onDestroy(GetActivity());
    }
    @Override
    public void OnEvent(HashMap<String, String> info) {
    }
    public void OnInitSuccess() {
        HashMap<String, Object> event = new HashMap<String, Object>();
        event.put("type", ProxyUser.CallbackType_Init);
        event.put("code", ProxyUser.CallbackCode_InitSuccess);
        ProxyUser.OnPluginEvent(event);
    }
    /**
     * The caller picks the code Lua sees; the login listener passes CallbackCode_LoginFailed.
     */
    public void OnLoginFailed(int code) {
        HashMap<String, Object> event = new HashMap<String, Object>();
        event.put("type", ProxyUser.CallbackType_Login);
        event.put("code", code);
        ProxyUser.OnPluginEvent(event);
    }
    /**
     * Fills only param2 with the token, unlike the listener's onLoginSuccess, which fills param1
     * to param4.
     */
    public void OnLoginSuccess(String token) {
        HashMap<String, Object> event = new HashMap<String, Object>();
        event.put("type", ProxyUser.CallbackType_Login);
        event.put("code", ProxyUser.CallbackCode_LoginSuccess);
        event.put("param2", token);
        ProxyUser.OnPluginEvent(event);
    }
    public void OnLogout() {
        HashMap<String, Object> event = new HashMap<String, Object>();
        event.put("type", ProxyUser.CallbackType_Logout);
        event.put("code", ProxyUser.CallbackCode_LogoutSuccess);
        ProxyUser.OnPluginEvent(event);
    }
    @Override
    public void OnPause() {
        SFOnlineHelper.onPause(GetActivity());
    }
    @Override
    public void OnRestart() {
        SFOnlineHelper.onRestart(GetActivity());
    }
    @Override
    public void OnResume() {
        SFOnlineHelper.onResume(GetActivity());
    }
    @Override
    public void OnStop() {
        SFOnlineHelper.onStop(GetActivity());
    }
    @Override
    public boolean Pay(HashMap<String, String> info) {
        final int amount;
        final String pdata;
        final String goodsName;
        // The price is sent in hundredths, e.g. "6.5" becomes 650, rounded to the nearest unit. A
        // missing or non-numeric price throws here, before anything is queued.
        amount = Math.round(100.0f * Float.parseFloat(info.get("ProductPrice")));
        // These fields are read on the caller's thread and kept as finals. Changing info
        // afterwards does not affect the queued call.
        pdata = info.get("OrderSerial");
        goodsName = info.get("ProductName");
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.pay(GetActivity(), amount, goodsName, 1, pdata, "", m_PayResultListener);
            }
        });
        return true;
    }
    @Override
    public int RealNameRegister() {
        return -1;
    }
    @Override
    public int ShowToolBar(int place) {
        return 0;
    }
    /**
     * Returns 0 at once; the work runs later on the UI thread. A missing Type makes type.equals
     * throw inside the queued task on the UI thread, not in this call. A Type other than "1", "2"
     * or "3" does nothing.
     */
    @Override
    public int SubmitUserData(HashMap<String, String> info) {
        final String roleId = info.get("RoleId");
        final String roleName = info.get("RoleName");
        final String roleLevel = info.get("RoleLevel");
        final String zoneId = info.get("ZoneId");//服务器ID
        final String zoneName = info.get("ZoneName");//服务器名称
        final String type = info.get("Type");  //类型 1:进入游戏 2:创建角色 3:升级
        Log.d(TAG, "SubmitUserData zoneName:" + zoneName + " type:" + type);
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                // Type "1" sets role data and then sends the same JSON twice, under "enterServer"
                // and "gameinfo".
                if (type.equals("1")) {
                    Log.d(TAG, "enter game");
                    SFOnlineHelper.setRoleData(GetActivity(), roleId, roleName, roleLevel, zoneId, zoneName);
                    JSONObject tmp =  new JSONObject();
                    try {
                        tmp.put("roleId", roleId);
                        tmp.put("roleName", roleName);
                        tmp.put("roleLevel", roleLevel);
                        tmp.put("zoneId", zoneId);
                        tmp.put("zoneName", zoneName);
                        // balance, vip, partyName and the two time fields are constants, not
                        // values from info.
                        tmp.put("balance", "0");
                        tmp.put("vip", "1");
                        tmp.put("partyName", "无帮派");
                        tmp.put("roleCTime", "21322222");
                        tmp.put("roleLevelMTime", "54456556");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.w(TAG, "enterServer " + tmp.toString());
                    SFOnlineHelper.setData(GetActivity(), "enterServer", tmp.toString());
                    Log.w(TAG, "gameinfo " + tmp.toString());
                    SFOnlineHelper.setData(GetActivity(), "gameinfo", tmp.toString());
                }
                else if (type.equals("2")) {
                    Log.d(TAG, "create role");
                    JSONObject tmp =  new JSONObject();
                    try {
                        tmp.put("roleId", roleId);
                        tmp.put("roleName", roleName);
                        tmp.put("roleLevel", roleLevel);
                        tmp.put("zoneId", zoneId);
                        tmp.put("zoneName", zoneName);
                        tmp.put("balance", "0");
                        tmp.put("vip", "1");
                        tmp.put("partyName", "无帮派");
                        tmp.put("roleCTime", "21322222");
                        tmp.put("roleLevelMTime", "54456556");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.w(TAG, "createrole " + tmp.toString());
                    SFOnlineHelper.setData(GetActivity(), "createrole", tmp.toString());
                    SFOnlineHelper.setRoleData(GetActivity(), roleId, roleName, roleLevel, zoneId, zoneName);
                }
                else if (type.equals("3")) {
                    Log.d(TAG, "levelup");
                    JSONObject tmp =  new JSONObject();
                    try {
                        tmp.put("roleId", roleId);
                        tmp.put("roleName", roleName);
                        tmp.put("roleLevel", roleLevel);
                        tmp.put("zoneId", zoneId);
                        tmp.put("zoneName", zoneName);
                        tmp.put("balance", "0");
                        tmp.put("vip", "0");
                        tmp.put("partyName", "无帮派");
                        tmp.put("roleCTime", "21322222");
                        tmp.put("roleLevelMTime", "54456556");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.w(TAG, "levelup " + tmp.toString());
                    SFOnlineHelper.setData(GetActivity(), "levelup", tmp.toString());
                }
            }
        });
        return 0;
    }
    
    /**
     * 支付回调函数
     */
    private SFOnlinePayResultListener m_PayResultListener = new SFOnlinePayResultListener() {
        @Override
        public void onFailed(String tag) {
            Log.d(TAG, "onFailed " + tag);
            HashMap<String, Object> event = new HashMap<String, Object>();
            event.put("type", ProxyUser.CallbackType_Other);
            // Failure goes to ProxyPay, not ProxyUser, even though the type constant comes from
            // ProxyUser.
            event.put("code", 403);
            ProxyPay.OnPluginEvent(event);
        }

        @Override
        public void onOderNo(String tag) {
        }

        @Override
        public void onSuccess(String tag) {
            HashMap<String, Object> event = new HashMap<String, Object>();
            event.put("type", ProxyUser.CallbackType_Other);
            // Success is reported with the same type as failure; only the code tells them apart.
            event.put("code", 402);
            ProxyPay.OnPluginEvent(event);
        }
    };
}
