/*
 * Connects the plugin's push interface to the Umeng push SDK, covering registration, message
 * handling, alias, tags, local notifications and quiet hours. Init must run first, because it
 * creates the PushAgent that every other method uses. Tag changes run on their own background
 * threads. Local notification and quiet time settings are read from string values in a map and
 * passed straight to the agent.
 */
package com.ixvivia.plugin.sdk.umengpush;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.ixvivia.plugin.BaseSdkAdapter;
import com.ixvivia.plugin.push.InterfacePush;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.entity.UMessage;
import com.umeng.message.local.UmengLocalNotification;
import com.umeng.message.local.UmengNotificationBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UmengPushSdkAdapter extends BaseSdkAdapter implements InterfacePush{

    /**
     * Set in Init and used by each push method; calling them before Init leaves it null.
     */
    private PushAgent mPushAgent;

    final static String TAG = "UmengPushSdkAdapter";

    @Override
    public void Init(Activity activity) {
        super.Init(activity);
     
        mPushAgent = PushAgent.getInstance(activity.getApplicationContext());
        // Reports the app start to the SDK before push is enabled below.
        mPushAgent.onAppStart();
        //注册推送服务
        mPushAgent.enable(new IUmengRegisterCallback() {

            @Override
            public void onRegistered(String s) {
                // Logs the device token handed to this callback; the line after enable logs the
                // registration id read directly from UmengRegistrar at that moment.
                Log.d(TAG, "device_token" + s);
            }
        });
        Log.d(TAG, "device_token 2" + UmengRegistrar.getRegistrationId(activity.getApplicationContext()));
        // 自定义处理推送消息
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posts to a Handler created on the thread that calls this method, so click
                // tracking and the toast run later on that thread's looper.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        // 记录自定义消息的点击，并显示消息内容
                        UTrack.getInstance(GetActivity().getApplicationContext()).trackMsgClick(msg);
                        // msg.custom, the custom message body, is shown as a long toast.
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }
        };

        mPushAgent.setMessageHandler(messageHandler);

    }
    @Override
    public void SetAccount(String uid)
    {
        // The uid becomes an alias of type "Self".
        mPushAgent.setAlias(uid, "Self");
    }

    @Override
    public void DelAccount()
    {

    }
    @Override
    public void SetTags(final ArrayList<String> tags)
    {
        // Each call starts a fresh thread so the caller does not wait on the tag manager. The list
        // is copied to an array inside that thread, so changes to tags made before it runs are
        // seen. Errors are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] tagArray = new String[tags.size()];
                    tags.toArray(tagArray);
                    Log.d(TAG, mPushAgent.getTagManager().add(tagArray).toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    @Override
    public void DelTags(final ArrayList<String> tags)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] tagArray = new String[tags.size()];
                    tags.toArray(tagArray);

                    // Same pattern as SetTags, removing the tags instead; the result of the call
                    // is only logged.
                    Log.d(TAG, mPushAgent.getTagManager().delete(tagArray).toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public int CancelAllLocalTimer()
    {
        mPushAgent.clearLocalNotifications();
        // Returns 1 whether or not any notifications existed.
        return 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int SetLocalTimer(final HashMap<String,Object> mapdata)
    {
        int timeOffset = 0;
        String codetime = "";
        String notifyTitle ="";
        String notifyText = "";


        if(mapdata.containsKey("Time"))
        {
            // Time is parsed as seconds since the epoch; a missing key leaves 0, and a non-numeric
            // value throws NumberFormatException out of this method.
            timeOffset = Integer.parseInt((String)mapdata.get("Time"));
        }
        if(mapdata.containsKey("NotifyTitle"))
        {
            notifyTitle = (String)mapdata.get("NotifyTitle");
        }
        if(mapdata.containsKey("NotifyText"))
        {
            notifyText = (String)mapdata.get("NotifyText");
        }

        UmengLocalNotification notification = new UmengLocalNotification();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Time 以秒计，转为毫秒时用 long 避免溢出
        codetime = formatter.format(new Date(timeOffset*1000L));
        notification.setDateTime(codetime);
        notification.setTitle(notifyTitle);
        notification.setContent(notifyText);
        UmengNotificationBuilder builder = notification.getNotificationBuilder();
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        builder.setFlags(Notification.FLAG_AUTO_CANCEL);
        notification.setNotificationBuilder(builder);
        mPushAgent.addLocalNotification(notification);
        return 1;
    }

    @Override
    public int SetSilentTime(final HashMap<String,Object> mapdata)
    {
        int startH=0;
        int startM=0;
        int endH=0;
        int endM=0;

        // Each missing key defaults to 0, so an empty map passes 0:00 to 0:00; values must be
        // numeric strings, or parsing throws.
        if(mapdata.containsKey("StartH"))
        {
            startH = Integer.parseInt((String)mapdata.get("StartH"));
        }
        if(mapdata.containsKey("StartM"))
        {
            startM = Integer.parseInt((String)mapdata.get("StartM"));
        }
        if(mapdata.containsKey("EndH"))
        {
            endH = Integer.parseInt((String)mapdata.get("EndH"));
        }
        if(mapdata.containsKey("EndM"))
        {
            endM = Integer.parseInt((String)mapdata.get("EndM"));
        }
        mPushAgent.setNoDisturbMode(startH,startM, endH, endM);
        return  1;

    }

    @Override
    public int CancelLocalTimer(final HashMap<String,Object> mapdata)
    {
        // Always returns -1 and leaves any scheduled notifications untouched.
        return -1;
    }

}
