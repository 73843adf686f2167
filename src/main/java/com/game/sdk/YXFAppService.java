/*
 * Holds SDK-wide state in static fields and runs as a sticky foreground service. startService
 * launches it only when the system's running-service list does not already contain it. Each start
 * command that carries the "login_success" extra queues a background task that sends appid, the
 * current username and gameid as JSON to GetDataImpl.getYXB and copies the returned balances into
 * ttb and yxb. Every start command then moves the service to the foreground. userinfo must be set
 * before the login intent arrives, because the balance task reads it.
 */
package com.game.sdk;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.game.sdk.domain.DesDeclaration;
import com.game.sdk.domain.DeviceMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.Proclamation;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.ThreadPoolManager;

import java.util.List;

import org.json.JSONObject;

public class YXFAppService extends Service {
    private static final String TAG = "-----YXFAppService-----";
    /**
     * Set only when startService actually launches the service, so it keeps the context from that
     * launch.
     */
    private static Context actx;

    static DesDeclaration desDeclaration;
    public static char[] k = null;
    public static byte[] keyValue = null;
    public static byte[] iv = null;
    public static String wechat_key = null;

    public static boolean share = false;
    public static int isgift = 1;
    public static String wechat = null;
    public static String ptbkey = null;
    public static String gameid = null;
    public static String appid = null;
    public static String agentid = null;
    public static String notice = null;
    public static String bbs_url = null;
    public static String service_tel = null;
    public static String service_qq = null;
    static public int ttb = 0; // 平台币余额
    public static int ttbrate = 0;
    static public int yxb = 0; // 游戏币余额
    static public LogincallBack logincallBack = null;
    public static Proclamation proclation = null;
    public static boolean isReadPro = false;
    public static boolean isLogin = false;
    public static UserInfo userinfo = null;
    public static DeviceMsg dm;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startService(Context ctx) {
        if (!isServiceRunning(ctx)) {
            actx = ctx;
            Intent _service = new Intent(ctx, YXFAppService.class);
            _service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startService(_service);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.getInstance(TAG).d("onStartCommand");
        String action = "";
        try {
            // When the system restarts a sticky service it can pass a null intent; the call then
            // throws, the catch leaves action empty, and no balance fetch happens.
            action = intent.getStringExtra("login_success");
        } catch (Exception e) {
            action = "";
        }

        // Both the extra's key and its expected value are "login_success"; calling equals on the
        // literal also handles a missing extra.
        if ("login_success".equals(action)) {
            ThreadPoolManager.getInstance().addTask(new Runnable() {

                @Override
                public void run() {
                    // Runs on a pool thread, so ttb and yxb are written off the main thread. A
                    // null userinfo or a failed request is caught and only printed, so the
                    // previous balances stay.
                    try {
                        LogUtil.getInstance(TAG).d("获取通用和专用饭团的值");
                        // Keys a, b and c carry appid, username and gameid.
                        JSONObject jb = new JSONObject();
                        jb.put("a", appid);
                        jb.put("b", userinfo.username);
                        jb.put("c", gameid);
                        ResultCode r = GetDataImpl.getInstance(YXFAppService.this).getYXB(jb.toString());
                        ttb = r.ptb;
                        yxb = r.yxb;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Runs on every start command, whether or not the login extra was present.
        handCommand();
        return START_STICKY;
    }

    private void handCommand() {
        // The PendingIntent wraps an empty Intent, so tapping the notification opens no specific
        // screen.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
        Notification.Builder mBuilder = new Notification.Builder(this);
        mBuilder.setContentIntent(contentIntent);
        Notification notification = mBuilder.build();

        startForeground(0, notification);
    }

    /**
     * Compares the class name of every running service, with Integer.MAX_VALUE as the cap, against
     * this class's full name. A null or empty list gives false.
     */
    public static boolean isServiceRunning(Context mContext) {

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(YXFAppService.class.getName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

}
