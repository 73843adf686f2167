/*
 * Turns a JSON string of payment parameters into a map and passes task results on to a visitor.
 * The seven keys are renamed on the way, such as "appid" to "appId" and "package" to
 * "packageValue".
 */
package com.bramelio.plugin.inner_plugin.wechatpg.a;

import android.app.ProgressDialog;

import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.model.BaseModel;
import com.bramelio.plugin.presenter.impl.Presenter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends BaseModel {
    public a(Presenter presenter, ProgressDialog progressDialog) {
        super(presenter, progressDialog);
    }

    /**
     * 获取支付所需要的参数，解析失败时返回 null
     */
    public static HashMap a(String str) {
        HashMap hashMap;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The map's initial capacity is the JSON object's key count. Extra keys in the input
            // are not copied.
            hashMap = new HashMap(jSONObject.length());
            // Each getString throws JSONException when its key is absent, so one missing key among
            // the seven gives null, never a partial map.
            hashMap.put("appId", jSONObject.getString("appid"));
            hashMap.put("partnerId", jSONObject.getString("partnerid"));
            hashMap.put("prepayid", jSONObject.getString("prepayid"));
            hashMap.put("packageValue", jSONObject.getString("package"));
            hashMap.put("nonceStr", jSONObject.getString("noncestr"));
            hashMap.put("timeStamp", jSONObject.getString("timestamp"));
            hashMap.put("sign", jSONObject.getString("sign"));
        } catch (JSONException e) {
            hashMap = null;
        }
        return hashMap;
    }

    @Override
    public final void taskCallBack(TaskMessage taskMessage) {
        // With no visitor attached, the task message is dropped.
        if (this.visitor != null) {
            this.visitor.modelCallBack(taskMessage);
        }
    }
}
