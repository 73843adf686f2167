// Part of the stand-in for the channel's account/billing server: the calls of the cashier and pay screens
// (WeChat app id, Alipay merchant data and order, WeChat pre-sign signature, paying with platform
// and game coins). Nothing gets paid here: Alipay and WeChat orders stay unpaid; coin payments
// deduct only what a test credited.
package com.game.sdk.server;

import com.game.sdk.server.AccountState.Account;

import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayHandlers {
	/** The merchant's key pair, made at start; the screens get the private key (PKCS8, Base64). */
	private static final KeyPair ALIPAY_KEYS;
	private static final String PARTNER = "2088000000000001";
	private static final String SELLER = "pay@game.example";
	/** The secret the WeChat pre-sign strings are signed with (md5 scheme). */
	private static final String NOWPAY_KEY = "stand-in-nowpay-key";
	/** Alipay order tokens handed out, by user id. */
	private static final Map<String, String> tokens = new HashMap<String, String>();

	static {
		try {
			KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
			g.initialize(1024);
			ALIPAY_KEYS = g.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void register(Map<String, AccountServer.Handler> h) {
		h.put("getWxInfo", PayHandlers::getWxInfo);
		h.put("getAlipayInfo", PayHandlers::getAlipayInfo);
		h.put("goAlipay", PayHandlers::goAlipay);
		h.put("nowpayserver", PayHandlers::nowpayserver);
		h.put("changeTTB", (r, s) -> change(r, s, "ttb", "通用饭团"));
		h.put("changeGame", (r, s) -> change(r, s, "yxb", "专用饭团"));
	}

	/** Test hook: the public key that checks the sign of an Alipay order. */
	public static PublicKey alipayPublicKey() {
		return ALIPAY_KEYS.getPublic();
	}

	/** The signature of a WeChat pre-sign string: md5(presign + "&" + md5(key)). */
	public static String nowpaySign(String presign) {
		return AccountState.md5(presign + "&" + AccountState.md5(NOWPAY_KEY));
	}

	/** The logged-in account with that user id and memkey, or null. */
	private static Account session(AccountState s, String userid, String memkey) {
		for (Account a : s.accounts.values()) {
			if (a.userid.equals(userid)) {
				return a.loginTime > 0 && a.memkey.equals(memkey) ? a : null;
			}
		}
		return null;
	}

	/** WeChat app id of the game: {getWxInfo: {appid, serverid, gameid, userid, memkey, agent}}. */
	static Object getWxInfo(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "getWxInfo");
		if (session(s, a.optString("userid"), a.optString("memkey")) == null) {
			return AccountState.reply(0, "登录已失效，请重新登录");
		}
		return AccountState.reply(1, "").put("appid", "wx" + AccountState.md5("wx" + a.optString("appid")
				+ a.optString("gameid")).substring(0, 16));
	}

	/** Alipay merchant data and an order token: {getAlipayInfo: {type, appid, serverid, gameid, userid,
	 * memkey, agent, device}}. */
	static Object getAlipayInfo(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "getAlipayInfo");
		Account acc = session(s, a.optString("userid"), a.optString("memkey"));
		if (acc == null) {
			return AccountState.reply(0, "登录已失效，请重新登录");
		}
		String token = AccountState.md5("token" + acc.userid + System.nanoTime()).substring(0, 16);
		tokens.put(acc.userid, token);
		return AccountState.reply(1, "").put("partner", PARTNER).put("seller_email", SELLER)
				.put("private_key", Base64.getEncoder().encodeToString(ALIPAY_KEYS.getPrivate().getEncoded()))
				.put("token", token);
	}

	/** Records an unpaid Alipay order: {goAlipay: {type, userid, amount, roleid, serverid, gameid,
	 * orderid, imei, appid, agent, productname, productdesc, attach, token, device}}. */
	static Object goAlipay(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "goAlipay");
		String userid = a.optString("userid");
		if (!tokens.containsKey(userid) || !tokens.get(userid).equals(a.optString("token"))) {
			return AccountState.reply(0, "订单已失效").put("pay", "false");
		}
		if (a.optInt("amount") <= 0 || a.optString("orderid").isEmpty()) {
			return AccountState.reply(0, "订单信息错误").put("pay", "false");
		}
		tokens.remove(userid);
		for (Account acc : s.accounts.values()) {
			if (acc.userid.equals(userid)) {
				s.addOrder(acc.username, a.optInt("amount"), "支付宝", false, "0").orderid = a.optString("orderid");
			}
		}
		return AccountState.reply(1, "").put("pay", "true");
	}

	/** Signs a WeChat pre-sign string and records the unpaid order: {paytype, money, username, roleid,
	 * serverid, gameid, orderid, imeil, appid, agent, productname, productdesc, fcallbackurl, attach,
	 * presign}; reply a code, b the signature (or the message). */
	static Object nowpayserver(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = r.json();
		String presign = a.optString("presign");
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return new JSONObject().put("a", 0).put("b", "账号不存在");
		}
		if (a.optInt("money") <= 0 || !("&" + presign + "&").contains("&mhtOrderNo=" + a.optString("orderid") + "&")
				|| !("&" + presign + "&").contains("&mhtOrderAmt=" + a.optInt("money") * 100 + "&")) {
			return new JSONObject().put("a", 0).put("b", "订单信息错误");
		}
		s.addOrder(acc.username, a.optInt("money"), "微信", false, "0").orderid = a.optString("orderid");
		return new JSONObject().put("a", 1).put("b", nowpaySign(presign));
	}

	/** Pays with coins: {type, ttb|yxb, imeil, appid, agent, username, roleid, serverid, gameid,
	 * productname, productdesc, attach, sign}; sign is the md5 of the screen's order string, which ends
	 * with the memkey of the login. Reply a code, b order id, c msg. */
	static Object change(AccountServer.Req r, AccountState s, String coin, String payname) throws Exception {
		JSONObject a = r.json();
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return new JSONObject().put("a", 0).put("c", "账号不存在");
		}
		int amount = a.optInt(coin);
		String order = "type=ptb&" + coin + "=" + amount + "&imeil=" + enc(a, "imeil") + "&appid=" + a.optString("appid")
				+ "&agent=" + enc(a, "agent") + "&username=" + enc(a, "username") + "&roleid=" + enc(a, "roleid")
				+ "&serverid=" + enc(a, "serverid") + "&gameid=" + a.optString("gameid") + "&productname="
				+ enc(a, "productname") + "&productdesc=" + enc(a, "productdesc") + "&attach=" + enc(a, "attach")
				+ "&memkey=" + URLEncoder.encode(acc.memkey, "UTF-8");
		if (acc.loginTime == 0 || !AccountState.md5(order).equals(a.optString("sign"))) {
			return new JSONObject().put("a", 0).put("c", "签名错误");
		}
		if (amount <= 0) {
			return new JSONObject().put("a", 0).put("c", "金额错误");
		}
		if (amount > ("ttb".equals(coin) ? acc.ptb : acc.yxb)) {
			return new JSONObject().put("a", -1).put("c", "余额不足，请充值");
		}
		if ("ttb".equals(coin)) {
			acc.ptb -= amount;
		} else {
			acc.yxb -= amount;
		}
		return new JSONObject().put("a", 1).put("b", s.addOrder(acc.username, amount, payname, true, "1").orderid)
				.put("c", "支付成功");
	}

	private static String enc(JSONObject a, String key) throws Exception {
		return URLEncoder.encode(a.optString(key), "UTF-8");
	}
}
