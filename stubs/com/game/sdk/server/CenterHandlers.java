// Part of the stand-in for the channel's account/billing server: the calls of the float menu, user centre, gifts, notices, share, avatar upload screens.
package com.game.sdk.server;

import com.game.sdk.server.AccountState.Account;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class CenterHandlers {
	/** Rows per page of the record and notice lists. */
	static final int PAGE = 10;

	/** The server's calls: an uploaded icon is served under its own path. */
	private static Map<String, AccountServer.Handler> calls;

	static void register(Map<String, AccountServer.Handler> h) {
		calls = h;
		h.put("sdk/cyfloatapi/user_upload_file.php", CenterHandlers::upload);
		h.put("submitIdentity", CenterHandlers::submitIdentity);
		h.put("Record", (r, s) -> records(CoreHandlers.args(r, "userRecharge"), s, false, "rechargesList"));
		h.put("payRecords", (r, s) -> records(CoreHandlers.args(r, "payRecords"), s, true, "records"));
		h.put("EditPas", CenterHandlers::editPas);
		h.put("getEmailCode", CenterHandlers::getEmailCode);
		h.put("EmailBound", (r, s) -> bind(CoreHandlers.args(r, "userBindEmail"), s, false));
		h.put("PhoneBound", (r, s) -> bind(CoreHandlers.args(r, "userBindMob"), s, true));
		h.put("Gift", CenterHandlers::gifts);
		h.put("GiftContent", CenterHandlers::giftDetail);
		h.put("GiftContent2", CenterHandlers::claim);
		h.put("Proclamation", CenterHandlers::notices);
		h.put("userViewNotice", CenterHandlers::viewNotice);
		h.put("shareLink", CenterHandlers::shareLink);
		// the web pages the forum entry, the online-service contact and a shared link open
		h.put("bbs", (r, s) -> page(s.gameName + "论坛", "欢迎来到" + s.gameName + "论坛。"));
		h.put("kefu", (r, s) -> page("在线客服", "请留下您的问题，客服会尽快回复。"));
		h.put("share", (r, s) -> page(s.gameName, "好友邀请您一起玩" + s.gameName + "。"));
	}

	static String page(String title, String text) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + text + "</p></body></html>";
	}

	static Account byUserid(AccountState s, String userid) {
		for (Account a : s.accounts.values()) {
			if (a.userid.equals(userid)) {
				return a;
			}
		}
		return null;
	}

	/** Seconds since the epoch, as the screens read times: digits as they are, else a
	 * "yyyy-MM-dd[ HH:mm:ss]" date. */
	static String secs(String t) throws Exception {
		if (t.matches("\\d+")) {
			return t;
		}
		String f = t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
		return String.valueOf(new SimpleDateFormat(f).parse(t).getTime() / 1000);
	}

	/** Avatar upload, multipart: username, userid, appid, uploadfile (a JPEG or PNG). Reply code,
	 * userIcon (the new icon's address), msg. */
	static Object upload(AccountServer.Req r, AccountState s) throws Exception {
		Map<String, byte[]> parts = multipart(r);
		Account acc = s.account(text(parts.get("username")));
		if (acc == null || !acc.userid.equals(text(parts.get("userid")))) {
			return AccountState.reply(0, "账号不存在");
		}
		byte[] img = parts.get("uploadfile");
		if (img == null || img.length < 4 || !((img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8
				|| (img[0] & 0xff) == 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G')) {
			return AccountState.reply(0, "请上传JPG或PNG格式的图片");
		}
		String path = "icon/" + acc.userid + "_" + AccountState.md5(new String(img, StandardCharsets.ISO_8859_1)).substring(0, 8) + ".jpg";
		calls.put(path, (q, st) -> img);
		acc.icon = "http://127.0.0.1:" + AccountServer.PORT + "/" + path;
		return AccountState.reply(1, "上传成功").put("userIcon", acc.icon);
	}

	static String text(byte[] b) {
		return b == null ? null : new String(b, StandardCharsets.UTF_8);
	}

	/** The parts of a multipart/form-data body by field name. */
	static Map<String, byte[]> multipart(AccountServer.Req r) {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		String type = r.contentType == null ? "" : r.contentType;
		int b = type.indexOf("boundary=");
		if (b < 0) {
			return parts;
		}
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split("--" + type.substring(b + 9).replace("\"", ""))) {
			int end = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (end < 0 || name < 0 || name > end) {
				continue;
			}
			String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	/** Real-name identity: {userid, cardNo, realName}. An 18-character id number with a right
	 * check digit marks the account verified (isok true). */
	static Object submitIdentity(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "verifyIdcard");
		Account acc = byUserid(s, a.optString("userid"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		String card = a.optString("cardNo").toUpperCase();
		boolean ok = !a.optString("realName").trim().isEmpty() && card.matches("\\d{17}[\\dX]");
		if (ok) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (card.charAt(i) - '0') * ((1 << (17 - i)) % 11);
			}
			ok = "10X98765432".charAt(sum % 11) == card.charAt(17);
		}
		if (ok) {
			acc.identity = true;
			acc.realname = a.optString("realName").trim();
			acc.idcard = card;
		}
		return AccountState.reply(1, ok ? "认证成功" : "姓名或身份证号码有误").put("isok", ok);
	}

	/** Recharge (spend false) or spending (true) records of {username, status or type, page}:
	 * that status's orders, newest first, PAGE a page. */
	static Object records(JSONObject a, AccountState s, boolean spend, String key) throws Exception {
		if (s.account(a.optString("username")) == null) {
			return AccountState.reply(0, "账号不存在");
		}
		String status = a.optString(spend ? "type" : "status");
		JSONArray list = new JSONArray();
		int skip = (Math.max(1, a.optInt("page", 1)) - 1) * PAGE;
		for (int i = s.orders.size() - 1; i >= 0 && list.length() < PAGE; i--) {
			AccountState.Order o = s.orders.get(i);
			if (o.spend == spend && o.username.equals(a.optString("username")) && o.status.equals(status) && skip-- <= 0) {
				list.put(new JSONObject().put("game_name", o.game_name).put("orderid", o.orderid)
						.put("amount", String.valueOf(o.amount)).put("status", o.status)
						.put("create_time", secs(o.create_time)).put("payname", o.payname));
			}
		}
		return AccountState.reply(1, "").put(key, list);
	}

	/** Change password: {username, appid, oldPwd, newPwd}. */
	static Object editPas(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "userModifyPwd");
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		if (!acc.password.equals(a.optString("oldPwd"))) {
			return AccountState.reply(0, "原密码错误");
		}
		if (!a.optString("newPwd").matches("[a-zA-Z0-9]{6,16}")) {
			return AccountState.reply(0, "密码只能由6至16位英文或数字组成");
		}
		acc.password = a.optString("newPwd");
		return AccountState.reply(1, "修改成功");
	}

	/** E-mail code for binding (unbund 0: a free address) or unbinding (1: the bound address):
	 * {username, appid, email, unbund, operatetype}. The code is printed, not mailed. */
	static Object getEmailCode(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "getEmailCode");
		Account acc = s.account(a.optString("username"));
		String email = a.optString("email");
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		if (a.optInt("unbund") == 1 ? !email.equalsIgnoreCase(acc.email) || email.isEmpty()
				: !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
			return AccountState.reply(0, "邮箱地址有误");
		}
		if (a.optInt("unbund") != 1 && !s.byEmail(email).isEmpty()) {
			return AccountState.reply(0, "该邮箱已被绑定");
		}
		return AccountState.reply(1, "验证码已发送").put("email", email).put("sessionid", s.sendCode(email));
	}

	/** Bind or unbind (unbund "1") a phone ({mobile, smscode}) or e-mail address ({email,
	 * emailcode}) with {username, userpwd, sessionid}; the code is the one last sent to the new
	 * address (binding) or to the bound one (unbinding). */
	static Object bind(JSONObject a, AccountState s, boolean phone) throws Exception {
		Account acc = s.account(a.optString("username"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		if (!acc.password.equals(a.optString("userpwd"))) {
			return AccountState.reply(0, "登录密码错误");
		}
		boolean unbind = "1".equals(a.optString("unbund"));
		String target = unbind ? (phone ? acc.phone : acc.email) : a.optString(phone ? "mobile" : "email");
		if (target.isEmpty() || !s.checkCode(target, a.optString("sessionid"), a.optString(phone ? "smscode" : "emailcode"))) {
			return AccountState.reply(0, "验证码错误");
		}
		if (phone) {
			acc.phone = unbind ? "" : target;
		} else {
			acc.email = unbind ? "" : target;
		}
		return AccountState.reply(1, unbind ? "解绑成功" : "绑定成功");
	}

	/** The code the account claimed from a gift, or "". */
	static String claimed(AccountState s, String username, String giftId) {
		Map<String, String> m = s.claimed.get(username);
		return m == null || !m.containsKey(giftId) ? "" : m.get(giftId);
	}

	static JSONObject gift(AccountState.Gift g) throws Exception {
		return new JSONObject().put("id", g.id).put("title", g.title).put("gameid", g.gameid).put("content", g.content)
				.put("method", g.method).put("starttime", secs(g.starttime)).put("endtime", secs(g.endtime))
				.put("total", String.valueOf(g.total));
	}

	static AccountState.Gift findGift(AccountState s, JSONObject a) {
		for (AccountState.Gift g : s.gifts) {
			if (g.id.equals(a.optString("giftInfoId")) && g.gameid.equals(a.optString("gameid"))) {
				return g;
			}
		}
		return null;
	}

	/** The game's gifts and the account's claimed codes: {username, gameid, appid}. */
	static Object gifts(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "userGif");
		String user = a.optString("username");
		if (s.account(user) == null) {
			return AccountState.reply(0, "账号不存在");
		}
		JSONArray gifts = new JSONArray(), log = new JSONArray();
		for (AccountState.Gift g : s.gifts) {
			if (g.gameid.equals(a.optString("gameid"))) {
				String code = claimed(s, user, g.id);
				gifts.put(gift(g).put("remainGif", String.valueOf(g.codes.size()))
						.put("showCode", code.isEmpty() ? "0" : "1").put("activationCode", code));
				if (!code.isEmpty()) {
					log.put(new JSONObject().put("code", code).put("title", g.title)
							.put("starttime", secs(g.starttime)).put("endtime", secs(g.endtime)));
				}
			}
		}
		return AccountState.reply(1, "").put("gameName", s.gameName).put("giftList", gifts).put("logList", log);
	}

	/** One gift: {username, gameid, appid, giftInfoId}. */
	static Object giftDetail(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "userGifDetail");
		AccountState.Gift g = findGift(s, a);
		if (s.account(a.optString("username")) == null || g == null) {
			return AccountState.reply(0, "礼包不存在");
		}
		String code = claimed(s, a.optString("username"), g.id);
		return AccountState.reply(1, "").put("remainGif", String.valueOf(g.codes.size()))
				.put("showCode", code.isEmpty() ? "0" : "1").put("activationCode", code).put("giftData", gift(g));
	}

	/** Claim a gift's next code: {username, gameid, appid, giftInfoId}; one per account. */
	static Object claim(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "userPickUpGif");
		AccountState.Gift g = findGift(s, a);
		String user = a.optString("username");
		if (s.account(user) == null || g == null) {
			return AccountState.reply(0, "礼包不存在");
		}
		if (!claimed(s, user, g.id).isEmpty()) {
			return AccountState.reply(0, "您已领取过该礼包");
		}
		if (g.codes.isEmpty()) {
			return AccountState.reply(0, "礼包已领完");
		}
		String code = g.codes.remove(0);
		if (!s.claimed.containsKey(user)) {
			s.claimed.put(user, new HashMap<String, String>());
		}
		s.claimed.get(user).put(g.id, code);
		return AccountState.reply(1, "领取成功").put("activationCode", code);
	}

	/** The notices, PAGE a page, each with its read flag for the account: {gameid, agent, userid,
	 * page}. */
	static Object notices(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "userNotice");
		Account acc = byUserid(s, a.optString("userid"));
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		JSONArray list = new JSONArray();
		List<AccountState.Notice> all = s.notices;
		for (int i = (Math.max(1, a.optInt("page", 1)) - 1) * PAGE; i < all.size() && list.length() < PAGE; i++) {
			AccountState.Notice n = all.get(i);
			list.put(new JSONObject().put("id", n.id).put("title", n.title).put("popup", n.popup).put("content", n.content)
					.put("createtime", secs(n.createtime)).put("type", n.type)
					.put("read", s.readBy(acc.username).contains(n.id) ? "1" : "0"));
		}
		return AccountState.reply(1, "").put("noticesList", list);
	}

	/** Marks a notice read: {gameid, agent, userid, noticeid, type}; returns the unread count. */
	static Object viewNotice(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "userViewNotice");
		Account acc = byUserid(s, a.optString("userid"));
		int unread = 0;
		boolean found = false;
		for (AccountState.Notice n : s.notices) {
			found |= n.id.equals(a.optString("noticeid"));
		}
		if (acc == null || !found) {
			return AccountState.reply(0, "公告不存在");
		}
		s.readBy(acc.username).add(a.optString("noticeid"));
		for (AccountState.Notice n : s.notices) {
			unread += s.readBy(acc.username).contains(n.id) ? 0 : 1;
		}
		return AccountState.reply(1, "").put("redNoticesCount", unread);
	}

	/** The account's invitation link and the text to share with it: {userid, gameid, username,
	 * appid, agent}. */
	static Object shareLink(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, "shareLink");
		Account acc = s.account(a.optString("username"));
		if (acc == null || !acc.userid.equals(a.optString("userid"))) {
			return AccountState.reply(0, "账号不存在");
		}
		if (!s.share) {
			return AccountState.reply(0, "分享未开启");
		}
		String url = "http://127.0.0.1:" + AccountServer.PORT + "/share?gameid=" + a.optString("gameid")
				+ "&agent=" + a.optString("agent") + "&inviter=" + acc.userid;
		s.shares.add(acc.username + ":" + url);
		return AccountState.reply(1, "").put("share_url", url)
				.put("tip", "我在玩" + s.gameName + "，快来一起玩吧！" + url + "分享链接已复制，发给好友即可。");
	}
}
