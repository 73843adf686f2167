package com.game.sdk.domain;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String username;
	public String password;
	public String imeil;
	public String deviceinfo;
	public String agent;
	public String userid;
	public String phone;
	public String email;
	public String gameName;
	public String choice; // 实名制 是否去实名制提示信息 1去 0不去
	public String userIcon;
	public boolean isok = false;

	/**
	 * 退出登录的请求
	 */
	public JSONObject outInfoToJson() throws JSONException {
		JSONObject jsonStr = new JSONObject();
		jsonStr.put("username", username);
		jsonStr.put("userid", userid);
		jsonStr.put("agent", agent);
		jsonStr.put("imei", imeil);
		jsonStr.put("deviceinfo", deviceinfo);
		JSONObject json = new JSONObject();
		json.put("loginOut", jsonStr);
		return json;
	}
}
