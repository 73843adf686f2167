package com.game.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.game.sdk.domain.ResultCode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * Talks to the account/billing server (YXF_API_URL of the manifest): each call posts its request
 * JSON to YXF_API_URL + "/" + the call's name, reads the gzip-compressed JSON reply and returns the
 * ResultCode filled by the parser named on the method, or null when the network or the reply fails.
 */
public class GetDataImpl {
	private static final String TAG = "-----GetDataImpl-----";
	private static GetDataImpl instance;
	public final String apiUrl;

	private GetDataImpl(Context context) {
		String url = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			url = info.metaData.getString("YXF_API_URL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		apiUrl = url;
	}

	public static synchronized GetDataImpl getInstance(Context context) {
		if (instance == null) {
			instance = new GetDataImpl(context.getApplicationContext());
		}
		return instance;
	}

	/** The gzip-compressed reply as text, or null when it cannot be read. */
	public static String unzip(InputStream in) {
		try {
			GZIPInputStream gz = new GZIPInputStream(in);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = gz.read(buf)) > 0) {
				bos.write(buf, 0, n);
			}
			gz.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Posts the request to the call's path; the reply as JSON, or null. */
	private JSONObject post(String call, String request) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(apiUrl + "/" + call).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream os = conn.getOutputStream();
			os.write(request.getBytes("UTF-8"));
			os.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtil.getInstance(TAG).d(call + " -> HTTP " + conn.getResponseCode());
				return null;
			}
			String reply = unzip(conn.getInputStream());
			LogUtil.getInstance(TAG).d(call + " -> " + reply);
			return reply == null ? null : new JSONObject(reply);
		} catch (Exception e) {
			LogUtil.getInstance(TAG).d(call + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private interface Parser {
		void parse(ResultCode r, JSONObject json);
	}

	private ResultCode call(String call, String request, Parser parser) {
		JSONObject json = post(call, request);
		if (json == null) {
			return null;
		}
		ResultCode r = new ResultCode();
		parser.parse(r, json);
		return r;
	}

	/** Parser loginAccount. */
	public ResultCode loginAccount(String request) {
		return call("loginAccount", request, ResultCode::loginAccount);
	}

	/** Parser userLogin. */
	public ResultCode userLogin(String request) {
		return call("userLogin", request, ResultCode::userLogin);
	}

	/** Parser smsLogin. */
	public ResultCode smsLogin(String request) {
		return call("smsLogin", request, ResultCode::smsLogin);
	}

	/** Parser Register. */
	public ResultCode Register(String request) {
		return call("Register", request, ResultCode::Register);
	}

	/** Parser getMobileSms. */
	public ResultCode getMobileSms(String request) {
		return call("getMobileSms", request, ResultCode::getMobileSms);
	}

	/** Parser ForGetJson. */
	public ResultCode ForGetPas(String request) {
		return call("ForGetPas", request, ResultCode::ForGetJson);
	}

	/** Parser getUserPwdEmail. */
	public ResultCode getUserPwdEmail(String request) {
		return call("getUserPwdEmail", request, ResultCode::getUserPwdEmail);
	}

	/** Parser getUserPwdMobile. */
	public ResultCode getUserPwdMobile(String request) {
		return call("getUserPwdMobile", request, ResultCode::getUserPwdMobile);
	}

	/** Parser getEmailCode. */
	public ResultCode getEmailCode(String request) {
		return call("getEmailCode", request, ResultCode::getEmailCode);
	}

	/** Parser PhoneBound (code, msg). */
	public ResultCode EmailBound(String request) {
		return call("EmailBound", request, ResultCode::PhoneBound);
	}

	/** Parser PhoneBound. */
	public ResultCode PhoneBound(String request) {
		return call("PhoneBound", request, ResultCode::PhoneBound);
	}

	/** Parser EditPas. */
	public ResultCode EditPas(String request) {
		return call("EditPas", request, ResultCode::EditPas);
	}

	/** Parser Record. */
	public ResultCode Record(String request) {
		return call("Record", request, ResultCode::Record);
	}

	/** Parser payRecords. */
	public ResultCode payRecords(String request) {
		return call("payRecords", request, ResultCode::payRecords);
	}

	/** Parser submitIdentity. */
	public ResultCode submitIdentity(String request) {
		return call("submitIdentity", request, ResultCode::submitIdentity);
	}

	/** Parser shareLink. */
	public ResultCode shareLink(String request) {
		return call("shareLink", request, ResultCode::shareLink);
	}

	/** Parser GiftList. */
	public ResultCode Gift(String request) {
		return call("Gift", request, ResultCode::GiftList);
	}

	/** Parser GiftContent. */
	public ResultCode GiftContent(String request) {
		return call("GiftContent", request, ResultCode::GiftContent);
	}

	/** Parser GiftContent2. */
	public ResultCode GiftContent2(String request) {
		return call("GiftContent2", request, ResultCode::GiftContent2);
	}

	/** Parser Proclamation. */
	public ResultCode Proclamation(String request) {
		return call("Proclamation", request, ResultCode::Proclamation);
	}

	/** Parser userViewNotice. */
	public ResultCode userViewNotice(String request) {
		return call("userViewNotice", request, ResultCode::userViewNotice);
	}

	/** Unread notice count for the badge: {"redNotices":{"username","appid"}}; parser redNotices. */
	public ResultCode redNotices(String request) {
		return call("redNotices", request, ResultCode::redNotices);
	}

	/** Whether sharing is on ("1"): {"userShare":{"username","appid","gameid"}}; parser userShare. */
	public ResultCode userShare(String request) {
		return call("userShare", request, ResultCode::userShare);
	}

	/**
	 * Role submit: {"getUserGameInfo":{"username","appid","gameid","type" (1 create role, 2 enter
	 * server, 4 level up, 5 exit; 1-5 accepted),"rolename","rolevip","rolelevel","serverid","servername"}};
	 * parser getUserGameInfo.
	 */
	public ResultCode getUserGameInfo(String request) {
		return call("getUserGameInfo", request, ResultCode::getUserGameInfo);
	}

	/** Parser getAlipayInfo. */
	public ResultCode getAlipayInfo(String request) {
		return call("getAlipayInfo", request, ResultCode::getAlipayInfo);
	}

	/** Parser goAlipay. */
	public ResultCode goAlipay(String request) {
		return call("goAlipay", request, ResultCode::goAlipay);
	}

	/** Parser getWxInfo. */
	public ResultCode getWxInfo(String request) {
		return call("getWxInfo", request, ResultCode::getWxInfo);
	}

	/** Balances; parser parseYXBJson. */
	public ResultCode getYXB(String request) {
		return call("getYXB", request, ResultCode::parseYXBJson);
	}

	/** Parser loginoutJson. */
	public ResultCode loginOut(String request) {
		return call("loginOut", request, ResultCode::loginoutJson);
	}

	/**
	 * WeChat pay signature (NowPayActivity); sent as a JSON object with the keys paytype, money,
	 * username, roleid, serverid, gameid, orderid, imeil, appid, agent, productname, productdesc,
	 * fcallbackurl, attach, presign; parser parseNowPayJson (on success msg is the signature).
	 */
	public ResultCode nowpayserver(String paytype, int money, String username, String roleid, String serverid,
			String gameid, String orderid, String imeil, String appid, String agent, String productname,
			String productdesc, String fcallbackurl, String attach, String presign) {
		try {
			JSONObject o = new JSONObject();
			o.put("paytype", paytype).put("money", money).put("username", username).put("roleid", roleid)
					.put("serverid", serverid).put("gameid", gameid).put("orderid", orderid).put("imeil", imeil)
					.put("appid", appid).put("agent", agent).put("productname", productname)
					.put("productdesc", productdesc).put("fcallbackurl", fcallbackurl).put("attach", attach)
					.put("presign", presign);
			return call("nowpayserver", o.toString(), ResultCode::parseNowPayJson);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Pay with platform coins (PtbActivity); sent as a JSON object with the keys type, ttb, imeil,
	 * appid, agent, username, roleid, serverid, gameid, productname, productdesc, attach, sign;
	 * parser parseTTBJson.
	 */
	public ResultCode changeTTB(String type, int ttb, String imeil, String appid, String agent, String username,
			String roleid, String serverid, String gameid, String productname, String productdesc, String attach,
			String sign) {
		return change("changeTTB", "ttb", type, ttb, imeil, appid, agent, username, roleid, serverid, gameid,
				productname, productdesc, attach, sign);
	}

	/**
	 * Pay with game coins (GameCurrencyActivity); sent as changeTTB is, with the key yxb for the
	 * amount; parser parseTTBJson.
	 */
	public ResultCode changeGame(String type, int yxb, String imeil, String appid, String agent, String username,
			String roleid, String serverid, String gameid, String productname, String productdesc, String attach,
			String sign) {
		return change("changeGame", "yxb", type, yxb, imeil, appid, agent, username, roleid, serverid, gameid,
				productname, productdesc, attach, sign);
	}

	private ResultCode change(String call, String amountKey, String type, int amount, String imeil, String appid,
			String agent, String username, String roleid, String serverid, String gameid, String productname,
			String productdesc, String attach, String sign) {
		try {
			JSONObject o = new JSONObject();
			o.put("type", type).put(amountKey, amount).put("imeil", imeil).put("appid", appid).put("agent", agent)
					.put("username", username).put("roleid", roleid).put("serverid", serverid).put("gameid", gameid)
					.put("productname", productname).put("productdesc", productdesc).put("attach", attach)
					.put("sign", sign);
			return call(call, o.toString(), ResultCode::parseTTBJson);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
