// Part of the stand-in for the channel's account/billing server: the core calls (account login,
// balances, logout, notice badge, share switch, role submit).
package com.game.sdk.server;

import com.game.sdk.server.AccountState.Account;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CoreHandlers {
	static void register(Map<String, AccountServer.Handler> h) {
		h.put("loginAccount", CoreHandlers::loginAccount);
		h.put("userLogin", CoreHandlers::userLogin);
		h.put("getYXB", CoreHandlers::getYXB);
		h.put("loginOut", CoreHandlers::loginOut);
		h.put("redNotices", CoreHandlers::redNotices);
		h.put("userShare", CoreHandlers::userShare);
		h.put("getUserGameInfo", CoreHandlers::getUserGameInfo);
	}

	/** The request's {"<action>":{...}} inner object, or the request itself when it isn't wrapped. */
	static JSONObject args(AccountServer.Req r, String action) throws Exception {
		JSONObject o = r.json();
		return o.has(action) ? o.getJSONObject(action) : o;
	}

	/** Accounts bound to an account name or phone: {account, password} (password login) or
	 * {account: phone, sessionid, smscode} (SMS login; code -1 when no account is bound). */
	static Object loginAccount(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "loginAccount");
		String account = a.optString("account");
		if (account.isEmpty()) {
			return AccountState.reply(0, "请输入账号");
		}
		JSONArray list = new JSONArray();
		if (a.has("smscode")) {
			if (!s.checkCode(account, a.optString("sessionid"), a.optString("smscode"))) {
				return AccountState.reply(0, "验证码错误");
			}
			for (Account acc : s.byPhone(account)) {
				list.put(new JSONObject().put("username", acc.username).put("password", acc.password));
			}
			if (list.length() == 0) {
				// the code stays valid for the smsLogin that follows
				s.codes.put(account, a.optString("smscode"));
				s.sessions.put(account, a.optString("sessionid"));
				return AccountState.reply(-1, "该手机号未绑定账号");
			}
		} else {
			List<Account> found = s.byPhone(account);
			if (s.account(account) != null && !found.contains(s.account(account))) {
				found.add(0, s.account(account));
			}
			for (Account acc : found) {
				if (acc.password.equals(a.optString("password"))) {
					list.put(new JSONObject().put("username", acc.username).put("password", acc.password));
				}
			}
			if (list.length() == 0) {
				return AccountState.reply(0, found.isEmpty() ? "账号不存在" : "用户名或密码错误");
			}
		}
		return AccountState.reply(1, "").put("userList", list);
	}

	/** Password login: {username, password, ...}; the userLogin reply keys. */
	static Object userLogin(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "userLogin");
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		if (!acc.password.equals(a.optString("password"))) {
			return AccountState.reply(0, "用户名或密码错误");
		}
		return loginReply(s, acc);
	}

	/** The reply of a successful login (userLogin / smsLogin / Register keys). */
	static JSONObject loginReply(AccountState s, Account acc) throws Exception {
		String sign = s.login(acc);
		return AccountState.reply(1, "登录成功").put("username", acc.username).put("password", acc.password)
				.put("sign", sign).put("login_time", acc.loginTime).put("reg_time", acc.loginTime)
				.put("memkey", acc.memkey).put("mobile", acc.phone).put("email", acc.email)
				.put("gameName", s.gameName).put("usericon", acc.icon).put("userid", acc.userid)
				.put("choice", acc.identity ? "0" : "1").put("isok", acc.identity);
	}

	/** Balances: {a: appid, b: username, c: gameid}; reply a code, b ptb, c yxb, d msg. */
	static Object getYXB(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = r.json();
		Account acc = s.account(a.optString("b"));
		if (acc == null) {
			return new JSONObject().put("a", 0).put("d", "账号不存在");
		}
		return new JSONObject().put("a", 1).put("b", acc.ptb).put("c", acc.yxb).put("d", "");
	}

	/** Logout: {username, ...}; reply a code, b msg. */
	static Object loginOut(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "loginOut");
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return new JSONObject().put("a", 0).put("b", "账号不存在");
		}
		acc.loginTime = 0;
		acc.memkey = "";
		return new JSONObject().put("a", 1).put("b", "退出成功");
	}

	/** Unread notice count: {username, appid}. */
	static Object redNotices(AccountServer.Req r, AccountState s) throws Exception {
		Account acc = s.account(args(r, "redNotices").optString("username"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		int unread = 0;
		for (AccountState.Notice n : s.notices) {
			if (!s.readBy(acc.username).contains(n.id)) {
				unread++;
			}
		}
		return AccountState.reply(1, "").put("redNoticesCount", unread);
	}

	/** Whether sharing is on for the game: {username, appid, gameid}; share "1" on, "0" off. */
	static Object userShare(AccountServer.Req r, AccountState s) throws Exception {
		Account acc = s.account(args(r, "userShare").optString("username"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		return AccountState.reply(1, "").put("share", s.share ? "1" : "0");
	}

	/** Role submit: {username, appid, gameid, type (1 create role, 2 enter server, 4 level up,
	 * 5 exit; 1-5 accepted), rolename, rolevip, rolelevel, serverid, servername}. */
	static Object getUserGameInfo(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "getUserGameInfo");
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		int type = a.optInt("type");
		if (type < 1 || type > 5) {
			return AccountState.reply(0, "类型错误");
		}
		String key = a.optString("serverid") + "/" + a.optString("rolename");
		if (a.optString("serverid").isEmpty() || a.optString("rolename").isEmpty()) {
			return AccountState.reply(0, "角色信息不完整");
		}
		// the role as last reported, with the time of each kind of report
		JSONObject role = acc.roles.containsKey(key) ? acc.roles.get(key) : new JSONObject();
		for (String k : new String[] {"rolename", "rolevip", "rolelevel", "serverid", "servername"}) {
			role.put(k, a.optString(k));
		}
		acc.roles.put(key, role.put("type" + type, AccountState.now()));
		return AccountState.reply(1, "提交成功");
	}
}
