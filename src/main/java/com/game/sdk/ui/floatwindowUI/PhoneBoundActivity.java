/*
 * Binds a phone number to the signed-in account in two network steps that share state through this
 * activity's views. Tapping get_code checks the network and phone field, then runs
 * get_codeAsyTask; its result goes to mHandler as SENDCODE, which writes the returned session into
 * the sessionId view and, on code 1, starts the resend countdown. Tapping submit checks all
 * fields, compares the password with the one held in YXFAppService.userinfo, then runs
 * submitAsyTask, which sends that stored session with the phone, SMS code and password. A code-1
 * reply reaches mHandler as BOUND, which saves the phone into userinfo and returns to
 * UserCenterActivity on page 4.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机绑定
 */
public class PhoneBoundActivity extends Activity implements View.OnClickListener {
    /**
     * Holds this activity so the inner tasks and the handler can use it as context for resource
     * lookups, toasts, dialogs and intents.
     */
    private Activity instance;
    private RelativeLayout title_cancel;
    private TextView get_code, submit, sessionId;
    private EditText new_phone, code, pas;
    private static final String TAG = "-----PhoneBoundActivity-----";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation comes from the SDK manager's setting and is requested before the layout
        // is inflated.
        if (YXFSDKManager.getInstance(PhoneBoundActivity.this).isLandscape()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        // The layout and every view id are resolved by name at runtime through MResource instead
        // of compiled R constants.
        setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_phone_bound"));
        instance = this;
        YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
        // Order matters: initView must fill the view fields before initData clears sessionId and
        // before initOnClick attaches listeners to them.
        initView();
        initData();
        initOnClick();
    }

    private void initOnClick() {
        title_cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
        get_code.setOnClickListener(this);
    }

    /**
     * Created in initData and cancelled in onDestroy, so onCreate must have run before the
     * activity is destroyed.
     */
    TimeCount time;

    private void initData() {
        // Counts down 120000 ms, ticking every 1000 ms, so get_code stays disabled for about two
        // minutes after a successful send.
        time = new TimeCount(120000, 1000);
        // Starts with no session, so a submit made before any code request sends an empty
        // sessionid.
        sessionId.setText("");
    }

    /**
     * 绑定界面控件
     */
    private void initView() {

        title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(
                instance, "id", "title_cancel"));
        get_code = (TextView) findViewById(MResource.getIdentifier(instance,
                "id", "get_code"));
        submit = (TextView) findViewById(MResource.getIdentifier(instance,
                "id", "submit"));
        sessionId = (TextView) findViewById(MResource.getIdentifier(instance,
                "id", "sessionId"));

        new_phone = (EditText) findViewById(MResource.getIdentifier(instance,
                "id", "new_phone"));
        code = (EditText) findViewById(MResource.getIdentifier(instance, "id",
                "code"));
        pas = (EditText) findViewById(MResource.getIdentifier(instance, "id",
                "pas"));

    }

    @Override
    public void onClick(View v) {
        // Each branch resolves the id by name again and compares it with the clicked view's id.
        if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
            // Cancel, back and a successful bind all leave the same way: they open the user center
            // with page 4 and finish this screen.
            Intent intent = new Intent(instance, UserCenterActivity.class);
            intent.putExtra("page", 4);
            startActivity(intent);
            instance.finish();

        } else if (v.getId() == MResource.getIdentifier(instance, "id",
                "submit")) {// 点击提交
            // The checks run in order: network, phone, code, password. The first one that fails
            // shows its toast and stops the submit.
            if (!NetworkImpl.isNetWorkConneted(instance)) {
                Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (TextUtils.isEmpty(new_phone.getText().toString().trim())) {
                Toast.makeText(instance, Tip.PHONE_EMPTY, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (TextUtils.isEmpty(code.getText().toString().trim())) {
                Toast.makeText(instance, Tip.SEND_CODE_EMPTY,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(pas.getText().toString().trim())) {
                Toast.makeText(instance, Tip.PASSWORD_EMPTY,
                        Toast.LENGTH_SHORT).show();
                return;
            } else if (!YXFAppService.userinfo.password.equals(pas.getText()
                    .toString().trim())) {// 判断密码是否正确
                Toast.makeText(instance, Tip.PASSWORD_FAIL, Toast.LENGTH_SHORT)
                        .show();
                pas.setText("");
                return;
            }
            // This dialog is dismissed later, either in submitAsyTask.onPostExecute or in the
            // BOUND branch of mHandler.
            DialogUtil.showDialog(instance, "正在绑定，请稍候...");
            new submitAsyTask().execute();
        } else if (v.getId() == MResource.getIdentifier(instance, "id",
                "get_code")) {// 获取验证码

            if (!NetworkImpl.isNetWorkConneted(instance)) {
                Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (TextUtils.isEmpty(new_phone.getText().toString().trim())) {
                Toast.makeText(instance, Tip.PHONE_EMPTY, Toast.LENGTH_SHORT)
                        .show();
                return;

            }
            // This dialog stays up until get_codeAsyTask.onPostExecute or the SENDCODE branch of
            // mHandler dismisses it.
            DialogUtil.showDialog(instance, Tip.SEND_CODE);
            new get_codeAsyTask().execute();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the cancel button, reopening the user center on page 4.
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

    // 设置发送验证码的倒计时时间
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button with a resend label once the full interval has elapsed.
            get_code.setText("重新发送");
            get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick disables the button and shows the whole seconds left. For example, 59500
            // ms remaining becomes 59500 / 1000 = 59, shown as "59秒".
            get_code.setClickable(false);
            get_code.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    /**
     * 获取验证码需要的参数
     */
    private class get_codeAsyTask extends AsyncTask<Void, Void, ResultCode> {

        @Override
        protected ResultCode doInBackground(Void... params) {// 发送网络请求
            // The result stays null if building the JSON throws or getMobileSms returns null, and
            // onPostExecute treats null as failure.
            ResultCode code = null;
            try {
                JSONObject object = new JSONObject();
                object.put("username", YXFAppService.userinfo.username);
                object.put("appid", YXFAppService.appid);
                object.put("mobile",
                        new_phone.getText().toString().trim());// 注册手机号
                object.put("operatetype", 2);
                JSONObject jsonObject = new JSONObject();
                // The request body is the parameter object wrapped under the single key
                // getMobileSms.
                jsonObject.put("getMobileSms", object);
                LogUtil.getInstance(TAG).d("手机绑定-----获取验证码-----jsonObject = " + jsonObject);
                code = GetDataImpl.getInstance(instance).getMobileSms(
                        jsonObject.toString());
                if (null != code) {
                    LogUtil.getInstance(TAG).d(
                            "手机绑定-----获取验证码-----code = " + code.code);
                    LogUtil.getInstance(TAG).d(
                            "手机绑定-----获取验证码-----sessionId = " + code.sessionId);
                    LogUtil.getInstance(TAG).d(
                            "手机绑定-----获取验证码-----msg = " + code.msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return code;
        }

        @Override
        protected void onPostExecute(ResultCode code) {

            // Failure here means a null result, or a code other than 1 while DialogUtil.flag is
            // true. For example, code 0 with flag true shows the generic SEND_CODE_FAIL toast,
            // while code 0 with flag false goes on to the handler, which shows the server's msg.
            if (null == code || (DialogUtil.flag && code.code != 1)) {
                try {
                    DialogUtil.dismissDialog();
                    Toast.makeText(instance, Tip.SEND_CODE_FAIL,
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            super.onPostExecute(code);
            // The result goes through mHandler as SENDCODE, where the dialog is dismissed and the
            // session is stored.
            Message message = new Message();
            message.what = SENDCODE;
            message.obj = code;
            mHandler.sendMessage(message);
        }

    }

    /**
     * These message codes tell mHandler which request the ResultCode in msg.obj came from.
     */
    private final int SENDCODE = 1001;
    private final int BOUND = 1002;

    /**
     * Built without an explicit Looper, this handler runs on the thread that creates the activity,
     * so its view updates happen there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SENDCODE:
                    try {
                        DialogUtil.dismissDialog();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    ResultCode code = (ResultCode) msg.obj;
                    // The session is stored even when code is not 1. It is later read back from
                    // this view by submitAsyTask as sessionid.
                    sessionId.setText(code.sessionId);// 获取到验证码session
                    if (code.code == 1) {
                        // The countdown starts only for code 1, so after a failed send the button
                        // stays clickable for an immediate retry.
                        time.start();// 启动倒计时
                        Toast.makeText(instance, Tip.SEND_SMS_CODE_SUCCESS, Toast.LENGTH_SHORT).show();

                    } else {
                        // When the server sends no message, the generic send-failure text is shown
                        // instead.
                        if (code.msg == null || "".equals(code.msg)) {
                            code.msg = Tip.SEND_CODE_FAIL;
                        }

                        Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT)
                                .show();
                    }

                    break;
                case BOUND:
                    try {
                        DialogUtil.dismissDialog();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    ResultCode codeBound = (ResultCode) msg.obj;

                    // A bind that succeeded but came back without a message still shows a toast,
                    // saying the bind succeeded.
                    if (codeBound.msg == null || codeBound.msg.equals("")) {
                        codeBound.msg = "绑定成功";
                    }
                    Toast.makeText(instance, codeBound.msg, Toast.LENGTH_SHORT)
                            .show();
                    // Saves the same trimmed number that was sent, so the in-memory user info
                    // matches the bound phone before this screen closes.
                    YXFAppService.userinfo.phone = new_phone.getText()
                            .toString().trim();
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
     * 绑定需要的参数
     */
    private class submitAsyTask extends
            AsyncTask<Void, Void, ResultCode> {


        @Override
        protected ResultCode doInBackground(Void... params) {// 发送网络请求
            // The result stays null if building the JSON throws or PhoneBound returns null, and
            // onPostExecute reports that with the network-error tip.
            ResultCode resultCode = null;
            try {
                JSONObject object = new JSONObject();
                object.put("username", YXFAppService.userinfo.username);
                object.put("appid", YXFAppService.appid);
                // This reads back the session saved by the SENDCODE branch, so a code must be
                // requested first for it to be non-empty.
                object.put("sessionid", sessionId.getText().toString().trim());// 验证码session
                object.put("mobile", new_phone.getText().toString().trim());// 注册手机号
                object.put("smscode", code.getText().toString().trim());// 手机验证码
                object.put("userpwd", pas.getText().toString().trim());// 用户密码
                object.put("unbund", "0");// 是否是解绑
                object.put("device", "2");
                JSONObject jsonObject = new JSONObject();
                // The request body is the parameter object wrapped under the single key
                // userBindMob.
                jsonObject.put("userBindMob", object);
                resultCode = GetDataImpl.getInstance(instance).PhoneBound(
                        jsonObject.toString());
                if (null != resultCode) {
                    LogUtil.getInstance(TAG).d("手机绑定-----code = " + resultCode.code);
                    LogUtil.getInstance(TAG).d("手机绑定-----msg = " + resultCode.msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultCode;
        }

        @Override
        protected void onPostExecute(ResultCode code) {
            // This uses the same failure rule as the code request, but shows the network-error tip
            // instead of the send-failure tip.
            if (null == code || (DialogUtil.flag && code.code != 1)) {
                try {
                    DialogUtil.dismissDialog();
                    Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            super.onPostExecute(code);
            // Only code 1 goes to BOUND for the success handling. Any other code that passes the
            // check above dismisses the dialog here and shows the server's msg, or NET_WORSE if
            // msg is empty.
            if (code.code == 1) {
                Message message = new Message();
                message.what = BOUND;
                message.obj = code;
                mHandler.sendMessage(message);
            } else {
                try {
                    DialogUtil.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (code.msg == null || "".equals(code.msg)) {
                    code.msg = Tip.NET_WORSE;
                }
                Toast.makeText(instance, code.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
