/*
 * Holds the decoded reply of SDK server requests in one mutable object: each parse method reads
 * one reply shape from an org.json JSONObject into a subset of the public fields and leaves the
 * other fields as they were. Five parsers (parseJson, loginoutJson, parseYXBJson, parseNowPayJson,
 * parseTTBJson) use single-letter keys whose meaning shifts per method, while the rest use
 * readable keys such as code and msg. Every read falls back to 0, false or an empty string when
 * the key is absent or JSON null. A JSONException is printed and swallowed, so a failed parse
 * leaves the fields read before the failure updated and the later ones at their old values.
 * uploadfile also writes into the shared YXFAppService.userinfo.
 */
package com.game.sdk.domain;

import android.text.TextUtils;

import com.game.sdk.YXFAppService;
import com.game.sdk.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are never reset between calls, so an instance reused for several replies can carry values
 * left over from an earlier parse; read only the fields the chosen parser fills.
 */
public class ResultCode implements JsonParseInterface, Serializable {
	/**
	 * Tag given to LogUtil for every debug line written by the parsers below.
	 */
	private static final String TAG = "-----ResultCode-----";

	public ResultCode() {
		super();
	}

	/**
	 * Status of the reply; 0 when the key is absent, and uploadfile and loginAccount treat 1 as
	 * success.
	 */
	public int code;
	public String msg;// msg
	public String data;
	public String sessionId;// sessionId
	public String username;// username
	public String password;
	public String phone;// phone
	public String email;
	public String token;
	public String sign;// sign
	/**
	 * Filled from key e by parseJson, from login_time by userLogin and smsLogin, and from reg_time
	 * by Register.
	 */
	public long logintime;// logintime
	public String wechat_key; // 微信key
	public String partner;// partner
	public String seller_email;// seller_email
	public String private_key;// private_key
	public String choice; // 实名制 是否去实名制提示信息 1去   0不去

	/**
	 * Filled by parseYXBJson from key c, while ptb on the next line comes from key b.
	 */
	public int yxb;// 游戏币
	public int ptb;// 积分
	/**
	 * Read from the reply key memkey by userLogin, smsLogin and Register.
	 */
	public String ptbkey;// 积分key
	public String userIcon; // 头像
	public String userid; // 用户userid
	public boolean isok = false; // 实名信息是否成功

	public String gameName; // 游戏名字
	/**
	 * Rebuilt by GiftList from the giftList array; the single giftInfo below is filled by
	 * GiftContent or GiftContent2 instead.
	 */
	public List<GiftInfo> giftInfos;
	public GiftInfo giftInfo; // 礼包内容

	public String orderid; // 订单信息
	public List<LogList> logLists;// 领取历史列表

	/**
	 * userViewNotice defaults it to 0 and redNotices to -1 when the key is absent.
	 */
	public int redNoticesCount;// 记录未读总数
	public Proclamation proclamation;// 推送公告
	public List<Proclamation> proclamations;// 公告列表

	public String pay; // 支付宝内容
	public String url; // 支付宝连接
	public String emailCode;
	public String smscode;
	public String share;
	public String share_url;
	public String share_tip;
	/**
	 * Rebuilt by both Record and payRecords, so the list belongs to whichever of the two ran last.
	 */
	public List<Order> orders;
	/**
	 * Only rebuilt when loginAccount sees code 1.
	 */
	public List<UserInfo> userList;

	@Override
	public String getShotName() {
		return null;
	}

	@Override
	public JSONObject buildJson() {
		return null;
	}

	/**
	 * 登录
	 */
	@Override
	public void parseJson(JSONObject json) {
		try {
			// Keys in this reply are letters: a code, b username, c password, d sign, e login
			// time, f message.
			this.code = json.isNull("a") ? 0 : json.getInt("a");
			this.username = json.isNull("b") ? "" : json.getString("b");
			this.password = json.isNull("c") ? "" : json.getString("c");
			this.sign = json.isNull("d") ? "" : json.getString("d");
			// optString gives an empty string for a missing key, and an empty value would make
			// getLong throw, so both cases become 0; for example {"e":""} gives 0 and {"e":1500}
			// gives 1500.
			this.logintime = "".equals(json.optString("e")) ? 0	: !json.isNull("e") ? json.getLong("e") : 0;
			this.msg = json.isNull("f") ? "" : json.getString("f");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 退出登录时的解析json
	 * 
	 * @param json
	 */
	public void loginoutJson(JSONObject json) {
		try {
			// In the logout reply b is the message, whereas in the login reply of parseJson b is
			// the username.
			this.code = json.isNull("a") ? 0 : json.getInt("a");
			this.msg = json.isNull("b") ? "" : json.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 兑换 解析json
	 * 
	 * @param json
	 */
	public void parseYXBJson(JSONObject json) {
		try {
			// Key b fills ptb and c fills yxb; the message sits at d here, not at f as in
			// parseJson.
			this.code = json.isNull("a") ? 0 : json.getInt("a");
			this.ptb = json.isNull("b") ? 0 : json.getInt("b");
			this.yxb = json.isNull("c") ? 0 : json.getInt("c");
			this.msg = json.isNull("d") ? "" : json.getString("d");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 充值 个币充值
	 * 
	 * @param json
	 */
	public void parseNowPayJson(JSONObject json) {
		try {
			// Same two-key shape as the logout reply: a for the code, b for the message.
			this.code = json.isNull("a") ? 0 : json.getInt("a");
			this.msg = json.isNull("b") ? "" : json.getString("b");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 充值 个币充值
	 * 
	 * @param json
	 */
	public void parseTTBJson(JSONObject json) {
		try {
			this.code = json.isNull("a") ? 0 : json.getInt("a");
			// The order id takes key b, which moves the message to key c.
			this.orderid = json.isNull("b") ? "" : json.getString("b");
			this.msg = json.isNull("c") ? "" : json.getString("c");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 获取手机密码
	 * @param json
	 */
	public void getUserPwdMobile(JSONObject json) {
		try {
			// Only the status and message are kept from this reply.
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 邮箱获取验证码
	 * 
	 * @param json
	 */
	public void getUserPwdEmail(JSONObject json) {
		try {
			// The email echoed by the server is stored alongside the status.
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.email = json.isNull("email") ? "" : json.getString("email");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 找回密码
	 * 
	 * @param json
	 */
	public void ForGetJson(JSONObject json) {
		try {
			// The whole reply is logged before parsing, including any mobile number and email it
			// carries.
			LogUtil.getInstance(TAG).d("找回密码------json = " + json);

			this.code = json.isNull("code") ? 0 : json.getInt("code");
			// The reply key mobile is stored in phone, as in the other account parsers.
			this.phone = json.isNull("mobile") ? "" : json.getString("mobile");
			this.email = json.isNull("email") ? "" : json.getString("email");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取手机验证码
	 * 
	 * @param json
	 */
	public void getMobileSms(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.phone = json.isNull("mobile") ? "" : json.getString("mobile");
			// The session id and the code returned with the SMS are stored next to the mobile
			// number.
			this.sessionId = json.isNull("sessionid") ? "" : json.getString("sessionid");
			this.smscode = json.isNull("smscode") ? "" : json.getString("smscode");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取商品信息
	 */
	public void getUserGameInfo(JSONObject json) {
		try {
		    this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 微信登录
	 */
	public void getWxInfo(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			// The reply key appid is stored in wechat_key.
			this.wechat_key = json.isNull("appid") ? "" : json.getString("appid");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 解析json
	 * 
	 * @param json
	 */
	public void userLogin(JSONObject json) {
		try {
			// Fills the full account profile; unlike smsLogin it reads no password but does read
			// choice.
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.username = json.isNull("username") ? "" : json.getString("username");
			this.sign = json.isNull("sign") ? "" : json.getString("sign");
			// login_time is read with getInt and widened into the long field.
			this.logintime = json.isNull("login_time") ? 0 : json.getInt("login_time");
			this.ptbkey = json.isNull("memkey") ? "" : json.getString("memkey");
			this.phone = json.isNull("mobile") ? "" : json.getString("mobile");
			this.email = json.isNull("email") ? "" : json.getString("email");
			this.gameName = json.isNull("gameName") ? "" : json.getString("gameName");
			this.userIcon = json.isNull("usericon") ? "" : json.getString("usericon");
			this.userid = json.isNull("userid") ? "" : json.getString("userid");
			this.choice = json.isNull("choice") ? "" : json.getString("choice");
			// getBoolean accepts a boolean or the string "true" or "false"; any other value
			// throws, so msg on the next line is not read.
			this.isok = json.isNull("isok") ? false : json.getBoolean("isok");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 短信登录
	 * @param json
	 */
	public void smsLogin(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.username = json.isNull("username") ? "" : json.getString("username");
			// The SMS login reply also carries a password, which is kept in the password field.
			this.password = json.isNull("password") ? "" : json.getString("password");
			this.sign = json.isNull("sign") ? "" : json.getString("sign");
			this.logintime = json.isNull("login_time") ? 0 : json.getInt("login_time");
			this.ptbkey = json.isNull("memkey") ? "" : json.getString("memkey");
			this.phone = json.isNull("mobile") ? "" : json.getString("mobile");
			this.email = json.isNull("email") ? "" : json.getString("email");
			this.gameName =  json.isNull("gameName") ? "" : json.getString("gameName");
			this.userIcon =  json.isNull("usericon") ? "" : json.getString("usericon");
			this.userid = json.isNull("userid") ? "" : json.getString("userid");
			this.isok = json.isNull("isok") ? false : json.getBoolean("isok");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");

			// Logs the login time just parsed, to check the value taken from login_time.
			LogUtil.getInstance(TAG).d("smsLogin---------logintime = " + logintime);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取用户绑定账户
	 * @param json
	 */
	public void loginAccount(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			LogUtil.getInstance(TAG).d("loginAccount--------- code = " + code);

			// The userList array is read only on success; with any other code userList keeps
			// whatever it held before.
			if(this.code == 1){
				// getJSONArray throws if the key is missing even when code is 1, which leaves
				// userList unchanged.
				JSONArray userListarray = json.getJSONArray("userList");
				// A fresh list is assigned before the loop, so an entry that fails to parse leaves
				// a list holding only the entries read before it.
				userList = new ArrayList<UserInfo>();
				
				for (int i = 0; i < userListarray.length(); i++) {
				JSONObject jsonobject = userListarray.getJSONObject(i);
				UserInfo userInfo = new UserInfo();
				// Each bound account keeps just its username and password; other keys in an entry
				// are ignored.
				userInfo.username = jsonobject.isNull("username") ? "" : jsonobject.getString("username");
				userInfo.password = jsonobject.isNull("password") ? "" : jsonobject.getString("password");
				userList.add(userInfo);
				}
				
				for (int i = 0; i < userList.size(); i++) {
				LogUtil.getInstance(TAG).d("获取绑定的用户名---userList = " + userList.get(i).username);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 注册 解析json
	 * 
	 * @param json
	 */
	public void Register(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.username = json.isNull("username") ? "" : json.getString("username");
			this.sign = json.isNull("sign") ? "" : json.getString("sign");
			// Register stores the registration time in logintime, read with getLong rather than
			// getInt.
			this.logintime = json.isNull("reg_time") ? 0 : json.getLong("reg_time");
			this.ptbkey = json.isNull("memkey") ? "" : json.getString("memkey");
			this.phone = json.isNull("mobile") ? "" : json.getString("mobile");
			this.email = json.isNull("email") ? "" : json.getString("email");
			this.gameName = json.isNull("gameName") ? "" : json.getString("gameName");
			this.userIcon = json.isNull("usericon") ? "" : json.getString("usericon");
			this.userid = json.isNull("userid") ? "" : json.getString("userid");
			this.choice = json.isNull("choice") ? "" : json.getString("choice");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors getMobileSms for email: status, address, session id, the sent code and the message.
	 */
	public void getEmailCode(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.email = json.isNull("email") ? "" : json.getString("email");
			this.sessionId = json.isNull("sessionid") ? "" : json.getString("sessionid");
			this.emailCode = json.isNull("emailCode") ? "" : json.getString("emailCode");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores whether the identity check passed in isok, which defaults to false when the key is
	 * absent.
	 */
	public void submitIdentity(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.isok = json.isNull("isok") ? false : json.getBoolean("isok");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the share text from key share together with the status and message.
	 */
	public void userShare(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.share= json.isNull("share") ? "" : json.getString("share");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void shareLink(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.share_url = json.isNull("share_url") ? "" : json.getString("share_url");
			// The reply key tip is stored in share_tip.
			this.share_tip=  json.isNull("tip") ? "" : json.getString("tip");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Password change reply; only the status and message are kept.
	 */
	public void EditPas(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Phone binding reply; only the status and message are kept.
	 */
	public void PhoneBound(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 上传文件
	 * 
	 * @param json
	 */
	public void uploadfile(JSONObject json) {
		try {
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			// The new icon path is read from userIcon, spelled differently from the usericon key
			// used by the login parsers.
			this.userIcon = json.isNull("userIcon") ? "" : json.getString("userIcon");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			// Only a successful upload copies the returned icon into the shared
			// YXFAppService.userinfo; on any other code that shared value is left as it was.
			if (code == 1) {
				YXFAppService.userinfo.userIcon= userIcon;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void GiftList(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("礼包中心---Gift");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.gameName = json.isNull("gameName") ? "" : json.getString("gameName");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			LogUtil.getInstance(TAG).d("礼包中心---Gift---code = " + code);
			LogUtil.getInstance(TAG).d("礼包中心---Gift---gameName = " + gameName);
			LogUtil.getInstance(TAG).d("礼包中心---Gift---msg = " + msg);
			
			// 解析giftList
			JSONArray GiftListarray = json.getJSONArray("giftList");
			// 解析logList
			JSONArray LogListarray = json.getJSONArray("logList");
			
			// Fresh lists are assigned together, so a failing gift entry leaves both lists partly
			// or fully empty rather than stale.
			giftInfos = new ArrayList<GiftInfo>();
			logLists = new ArrayList<LogList>();
			
			for (int i = 0; i < GiftListarray.length(); i++) {
			JSONObject jsonobject = GiftListarray.getJSONObject(i);
			GiftInfo giftInfo = new GiftInfo();
			
			giftInfo.id = jsonobject.isNull("id") ? "" : jsonobject.getString("id");
			giftInfo.title = jsonobject.isNull("title") ? "" : jsonobject.getString("title");
			giftInfo.gameid = jsonobject.isNull("gameid") ? "" : jsonobject.getString("gameid");
			giftInfo.content = jsonobject.isNull("content") ? "" : jsonobject.getString("content");
			giftInfo.method = jsonobject.isNull("method") ? "" : jsonobject.getString("method");
			giftInfo.starttime = jsonobject.isNull("starttime") ? "" :jsonobject.getString("starttime");
			giftInfo.endtime =jsonobject.isNull("endtime") ? "" : jsonobject.getString("endtime");
			// The total and remaining counts are kept as strings, exactly as the server sends
			// them.
			giftInfo.total = jsonobject.isNull("total") ? "" : jsonobject.getString("total");
			giftInfo.remainGif =jsonobject.isNull("remainGif") ? "" : jsonobject.getString("remainGif");
			giftInfo.showCode = jsonobject.isNull("showCode") ? "" : jsonobject.getString("showCode");
			giftInfo.activationCode = jsonobject.isNull("activationCode") ? "" : jsonobject.getString("activationCode");
			
			giftInfos.add(giftInfo);
			}
			
			
			for (int i = 0; i < LogListarray.length(); i++) {
			JSONObject jsonobject = LogListarray.getJSONObject(i);
			
			LogList logList = new LogList();
			// This code is a string read from each log entry and is separate from the int status
			// of the reply.
			logList.code = jsonobject.isNull("code") ? "" : jsonobject.getString("code");
			logList.title = jsonobject.isNull("title") ? "" : jsonobject.getString("title");
			logList.starttime = jsonobject.isNull("starttime") ? "" : jsonobject.getString("starttime");
			logList.endtime = jsonobject.isNull("endtime") ? "" : jsonobject.getString("endtime");
			
			
			logLists.add(logList);
			}
			
			for (int i = 0; i < giftInfos.size(); i++) {
				LogUtil.getInstance(TAG).d("礼包中心---giftInfos = " + giftInfos.get(i).toString());
			}
			
			for (int i = 0; i < logLists.size(); i++) {
				LogUtil.getInstance(TAG).d("礼包中心---logLists = " + logLists.get(i).toString());
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void GiftContent(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("礼包中心---Gift");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			LogUtil.getInstance(TAG).d("礼包中心---Gift---code = " + code);
			LogUtil.getInstance(TAG).d("礼包中心---Gift---msg = " + msg);
			
			// giftInfo is replaced before giftData is fetched, so a reply without giftData leaves
			// a gift holding only remainGif, showCode and activationCode from the top level.
			giftInfo = new GiftInfo();
			giftInfo.remainGif =json.isNull("remainGif") ? "" : json.getString("remainGif");
			giftInfo.showCode = json.isNull("showCode") ? "" : json.getString("showCode");
			giftInfo.activationCode = json.isNull("activationCode") ? "" : json.getString("activationCode");
			
			// The remaining gift details come from the nested giftData object, not from the top
			// level of the reply.
			JSONObject jsonObject = json.getJSONObject("giftData");
			LogUtil.getInstance(TAG).d("礼包中心---Gift---jsonObject = " + jsonObject);
			
			giftInfo.id = jsonObject.isNull("id") ? "" : jsonObject.getString("id");
			giftInfo.title = jsonObject.isNull("title") ? "" : jsonObject.getString("title");
			giftInfo.gameid = jsonObject.isNull("gameid") ? "" : jsonObject.getString("gameid");
			giftInfo.content = jsonObject.isNull("content") ? "" : jsonObject.getString("content");
			giftInfo.method = jsonObject.isNull("method") ? "" : jsonObject.getString("method");
			giftInfo.starttime = jsonObject.isNull("starttime") ? "" :jsonObject.getString("starttime");
			giftInfo.endtime =jsonObject.isNull("endtime") ? "" : jsonObject.getString("endtime");
			giftInfo.total = jsonObject.isNull("total") ? "" : jsonObject.getString("total");
			
			LogUtil.getInstance(TAG).d("礼包中心---GiftInfo = " + giftInfo.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	public void GiftContent2(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("礼包中心---Gift");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			// A new GiftInfo with only activationCode set replaces any gift details held from an
			// earlier GiftContent call.
			giftInfo = new GiftInfo();
			giftInfo.activationCode = json.isNull("activationCode") ? "" : json.getString("activationCode");
			
			LogUtil.getInstance(TAG).d("礼包中心---Gift---activationCode = " + giftInfo.activationCode);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 查看公告
	 * @param json
	 */
	public void userViewNotice(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("查看公告");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			// Defaults to 0 when absent, unlike redNotices, which uses -1.
			this.redNoticesCount = json.isNull("redNoticesCount") ? 0 : json.getInt("redNoticesCount");
			
			LogUtil.getInstance(TAG).d("查看公告---redNoticesCount = " + redNoticesCount);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 公告消息红点
	 * @param json
	 */
	public void redNotices(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("公告消息红点");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			// An absent count becomes -1 rather than 0, so a missing count can be told apart from
			// zero unread notices.
			this.redNoticesCount = json.isNull("redNoticesCount") ? -1 : json.getInt("redNoticesCount");
			
			LogUtil.getInstance(TAG).d("公告消息红点---redNoticesCount = " + redNoticesCount);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取支付宝信息
	 */
	public void getAlipayInfo(JSONObject json) {
		try {

			LogUtil.getInstance(TAG).d("支付宝");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			// Payment settings read from the reply are kept as strings, each empty when its key is
			// absent.
			this.partner = json.isNull("partner") ? "" : json.getString("partner");
			this.seller_email=  json.isNull("seller_email") ? "" : json.getString("seller_email");
			this.private_key =  json.isNull("private_key") ? "" : json.getString("private_key");
			this.token =  json.isNull("token") ? "" : json.getString("token");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 支付宝支付
	 */
	public void goAlipay(JSONObject json) {
		try {

			LogUtil.getInstance(TAG).d("支付宝");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			// The pay string is stored as sent, for the later payment step to use.
			this.pay = json.isNull("pay") ? "" : json.getString("pay");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 公告
	 * @param json
	 */
	public void Proclamation(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("公告---Proclamation");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			// 解析noticesList
			JSONArray proclamationsarray = json.getJSONArray("noticesList");
			proclamations = new ArrayList<Proclamation>();
			
			for (int i = 0; i < proclamationsarray.length(); i++) {
			JSONObject jsonobject = proclamationsarray.getJSONObject(i);
			
			Proclamation proclamation = new Proclamation();
			// The notice key id is stored in proid.
			proclamation.proid = jsonobject.isNull("id") ? "" : jsonobject.getString("id");
			proclamation.title = jsonobject.isNull("title") ? "" : jsonobject.getString("title");
			proclamation.popup = jsonobject.isNull("popup") ? "" : jsonobject.getString("popup");
			proclamation.content = jsonobject.isNull("content") ? "" : jsonobject.getString("content");
			proclamation.createtime = jsonobject.isNull("createtime") ? "" : jsonobject.getString("createtime");
			proclamation.type = jsonobject.isNull("type") ? "" : jsonobject.getString("type");
			proclamation.read = jsonobject.isNull("read") ? "" : jsonobject.getString("read");
			
			proclamations.add(proclamation);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 推送公告
	 * @param json
	 */
	public void popupNotice(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("推送公告");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			// noticesInfo holds a notice as JSON text inside a string, which is parsed on its own
			// below.
			String noticesInfo = json.isNull("noticesInfo") ? "" : json.getString("noticesInfo");
			
			LogUtil.getInstance(TAG).d("推送公告---noticesInfo = " + noticesInfo);

			// An empty or absent notice leaves proclamation untouched, so it may still hold a
			// notice from an earlier call or be null.
			if ("".equals(noticesInfo) ||  TextUtils.isEmpty(noticesInfo)) {
			
			}else{
			// Malformed text throws here, before proclamation is replaced, so the previous notice
			// survives a bad reply.
			JSONObject object = new JSONObject(noticesInfo);
			LogUtil.getInstance(TAG).d("推送公告---object = " + object);
			
			// Pushed notices set no type or read values, unlike the entries built by Proclamation.
			proclamation = new Proclamation();
			proclamation.proid = object.isNull("id") ? "" : object.getString("id");
			proclamation.title = object.isNull("title") ? "" : object.getString("title");
			proclamation.popup = object.isNull("popup") ? "" : object.getString("popup");
			proclamation.content = object.isNull("content") ? "" : object.getString("content");
			proclamation.createtime = object.isNull("createtime") ? "" : object.getString("createtime");
	
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Parses the recharge history from rechargesList; payRecords reads entries of the same shape
	 * from records.
	 */
	public void Record(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("充值记录---充值----Record");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			// 解析rechargesList
			JSONArray array = json.getJSONArray("rechargesList");
			LogUtil.getInstance(TAG).d("充值记录---充值---Record---array = " + array.toString());
			
			orders = new ArrayList<Order>();
			
			for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObject = array.getJSONObject(i);
			
			Order order = new Order();
			// game comes from game_name and, further down, paytype from payname.
			order.game = jsonObject.isNull("game_name") ? "" : jsonObject.getString("game_name");
			order.orderid = jsonObject.isNull("orderid") ? "" : jsonObject.getString("orderid");
			order.amount = jsonObject.isNull("amount") ? "" : jsonObject.getString("amount");
			order.status= jsonObject.isNull("status") ? "" : jsonObject.getString("status");
			order.create_time= jsonObject.isNull("create_time") ? "" : jsonObject.getString("create_time");
			order.paytype = jsonObject.isNull("payname") ? "" : jsonObject.getString("payname");
			
			orders.add(order);
			
			
			
			}

			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Consumption history: same entry fields as Record, but taken from the records array.
	 */
	public void payRecords(JSONObject json) {
		try {
			LogUtil.getInstance(TAG).d("消费记录---充值----Record");
			this.code = json.isNull("code") ? 0 : json.getInt("code");
			this.msg = json.isNull("msg") ? "" : json.getString("msg");
			
			// 解析records
			JSONArray array = json.getJSONArray("records");
			LogUtil.getInstance(TAG).d("消费记录---充值---Record---array = " + array.toString());
			
			orders = new ArrayList<Order>();
			
			for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObject = array.getJSONObject(i);
			
			Order order = new Order();
			order.game = jsonObject.isNull("game_name") ? "" : jsonObject.getString("game_name");
			order.orderid = jsonObject.isNull("orderid") ? "" : jsonObject.getString("orderid");
			order.amount = jsonObject.isNull("amount") ? "" : jsonObject.getString("amount");
			order.status= jsonObject.isNull("status") ? "" : jsonObject.getString("status");
			order.create_time= jsonObject.isNull("create_time") ? "" : jsonObject.getString("create_time");
			order.paytype = jsonObject.isNull("payname") ? "" : jsonObject.getString("payname");
			
			orders.add(order);
			
			
			
			}

			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
