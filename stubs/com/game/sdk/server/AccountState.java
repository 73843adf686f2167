// Part of the stand-in for the channel's account/billing server: its in-memory data (accounts,
// codes, gifts, notices, orders, roles), seeded from stubs/account-server.json.
package com.game.sdk.server;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountState {
	public static final String SEED = "stubs/account-server.json";

	public static class Account {
		public String username, password, userid, phone = "", email = "", icon = "";
		public String realname = "", idcard = "";
		public boolean identity; // real-name identity confirmed
		public int ptb, yxb; // platform coins (通用饭团), game coins (专用饭团)
		public String memkey = "";
		public long loginTime; // seconds; 0 when logged out
		public final Map<String, JSONObject> roles = new LinkedHashMap<String, JSONObject>(); // by server id + role name
	}

	public static class Gift {
		public String id, title, gameid, content, method, starttime, endtime;
		public int total;
		public final List<String> codes = new ArrayList<String>(); // codes not yet claimed
	}

	public static class Notice {
		public String id, title, popup, content, createtime, type;
	}

	public static class Order {
		public String username, orderid, game_name, payname, create_time;
		public String status; // "0" unpaid, "1" paid, "2" failed
		public int amount;
		public boolean spend; // false: recharge, true: spending
	}

	public String gameName = "";
	public String appid = ""; // the app the screens name in their requests
	public boolean share; // sharing switched on for the game
	public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	/** The last code sent to each phone / e-mail address. */
	public final Map<String, String> codes = new HashMap<String, String>();
	/** The session id handed out with the last code to each phone / e-mail address. */
	public final Map<String, String> sessions = new HashMap<String, String>();
	public final List<Gift> gifts = new ArrayList<Gift>();
	/** username -> gift id -> claimed code */
	public final Map<String, Map<String, String>> claimed = new HashMap<String, Map<String, String>>();
	public final List<Notice> notices = new ArrayList<Notice>();
	/** username -> ids of the notices read */
	public final Map<String, Set<String>> read = new HashMap<String, Set<String>>();
	public final List<Order> orders = new ArrayList<Order>();
	/** The shares reported, as "username:..." lines. */
	public final List<String> shares = new ArrayList<String>();
	private final Random random = new Random();
	private int nextUserid, nextOrder;

	public AccountState() {
		load();
	}

	/** Clears everything and reads the seed file (path relative to the project root). */
	public void load() {
		accounts.clear(); codes.clear(); sessions.clear(); gifts.clear(); claimed.clear();
		notices.clear(); read.clear(); orders.clear(); shares.clear();
		nextUserid = 10000;
		nextOrder = 1;
		try {
			JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(SEED)), "UTF-8"));
			gameName = seed.optString("gameName");
			appid = seed.optString("appid");
			share = seed.optBoolean("share");
			JSONArray a = seed.getJSONArray("accounts");
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				Account acc = create(o.getString("username"), o.getString("password"));
				acc.phone = o.optString("phone");
				acc.email = o.optString("email");
			}
			JSONArray g = seed.getJSONArray("gifts");
			for (int i = 0; i < g.length(); i++) {
				JSONObject o = g.getJSONObject(i);
				Gift gift = new Gift();
				gift.id = o.getString("id");
				gift.title = o.getString("title");
				gift.gameid = o.getString("gameid");
				gift.content = o.getString("content");
				gift.method = o.getString("method");
				gift.starttime = o.getString("starttime");
				gift.endtime = o.getString("endtime");
				JSONArray c = o.getJSONArray("codes");
				for (int j = 0; j < c.length(); j++) {
					gift.codes.add(c.getString(j));
				}
				gift.total = gift.codes.size();
				gifts.add(gift);
			}
			JSONArray n = seed.getJSONArray("notices");
			for (int i = 0; i < n.length(); i++) {
				JSONObject o = n.getJSONObject(i);
				Notice notice = new Notice();
				notice.id = o.getString("id");
				notice.title = o.getString("title");
				notice.popup = o.getString("popup");
				notice.content = o.getString("content");
				notice.createtime = o.getString("createtime");
				notice.type = o.getString("type");
				notices.add(notice);
			}
		} catch (Exception e) {
			throw new IllegalStateException("account server seed " + SEED + ": " + e, e);
		}
	}

	/** The account of that name, or null. */
	public Account account(String username) {
		return username == null ? null : accounts.get(username);
	}

	/** The accounts bound to a phone number, in creation order. */
	public List<Account> byPhone(String phone) {
		List<Account> l = new ArrayList<Account>();
		for (Account a : accounts.values()) {
			if (phone != null && !phone.isEmpty() && phone.equals(a.phone)) {
				l.add(a);
			}
		}
		return l;
	}

	/** The accounts bound to an e-mail address. */
	public List<Account> byEmail(String email) {
		List<Account> l = new ArrayList<Account>();
		for (Account a : accounts.values()) {
			if (email != null && !email.isEmpty() && email.equalsIgnoreCase(a.email)) {
				l.add(a);
			}
		}
		return l;
	}

	/** A new account (the caller checks the name is free). */
	public Account create(String username, String password) {
		Account a = new Account();
		a.username = username;
		a.password = password;
		a.userid = String.valueOf(nextUserid++);
		accounts.put(username, a);
		return a;
	}

	/** Makes a 6-digit code for a phone or e-mail address, PRINTS it instead of sending it, keeps
	 * it, and returns the session id that goes with it. */
	public String sendCode(String target) {
		String code = String.format("%06d", random.nextInt(1000000));
		String session = md5(target + code + System.nanoTime()).substring(0, 16);
		codes.put(target, code);
		sessions.put(target, session);
		System.out.println("[account-server] code for " + target + ": " + code);
		return session;
	}

	/** True when the code (and, if given, the session id) is the last one sent to the target;
	 * a matching code is used up. */
	public boolean checkCode(String target, String session, String code) {
		String c = codes.get(target);
		if (c == null || !c.equals(code) || (session != null && !session.isEmpty() && !session.equals(sessions.get(target)))) {
			return false;
		}
		codes.remove(target);
		sessions.remove(target);
		return true;
	}

	/** Logs the account in: new login time and sign. Returns the sign. */
	public String login(Account a) {
		a.loginTime = System.currentTimeMillis() / 1000;
		a.memkey = md5("memkey" + a.username + a.loginTime).substring(0, 16);
		return sign(a);
	}

	/** The sign the game can check: md5 of username, user id and login time. */
	public String sign(Account a) {
		return md5(a.username + a.userid + a.loginTime);
	}

	public Order addOrder(String username, int amount, String payname, boolean spend, String status) {
		Order o = new Order();
		o.username = username;
		o.amount = amount;
		o.payname = payname;
		o.spend = spend;
		o.status = status;
		o.game_name = gameName;
		o.create_time = now();
		o.orderid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
		orders.add(o);
		return o;
	}

	public Set<String> readBy(String username) {
		Set<String> s = read.get(username);
		if (s == null) {
			s = new LinkedHashSet<String>();
			read.put(username, s);
		}
		return s;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A reply with the "code" and "msg" keys most calls use. */
	public static JSONObject reply(int code, String msg) throws Exception {
		return new JSONObject().put("code", code).put("msg", msg);
	}
}
