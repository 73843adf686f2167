// Part of the stand-in for the channel's account/billing server: the calls of the login, register, password recovery, role info screens.
package com.game.sdk.server;

import com.game.sdk.server.AccountState.Account;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

class LoginHandlers {
	static void register(Map<String, AccountServer.Handler> h) {
		h.put("getMobileSms", LoginHandlers::getMobileSms);
		h.put("smsLogin", LoginHandlers::smsLogin);
		h.put("Register", LoginHandlers::register);
		h.put("ForGetPas", LoginHandlers::forGetPas);
		h.put("getUserPwdMobile", LoginHandlers::getUserPwdMobile);
		h.put("getUserPwdEmail", LoginHandlers::getUserPwdEmail);
	}

	private static final Random random = new Random();

	/** The request's inner object; null when it names another app than the server's. */
	private static JSONObject args(AccountServer.Req r, String action, AccountState s) throws Exception {
		JSONObject a = CoreHandlers.args(r, action);
		return s.appid.equals(a.optString("appid")) ? a : null;
	}

	private static boolean isPhone(String p) {
		return p.matches("1[0-9]{10}");
	}

	private static boolean isPassword(String p) {
		return p.matches("[a-zA-Z0-9]{6,16}");
	}

	/** SMS code to a phone: {username, appid, mobile, operatetype (0 register, 1 login, 2 bind,
	 * 3 unbind, 4 reset password)}; the code is printed, the reply carries the session id. */
	static Object getMobileSms(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "getMobileSms", s);
		if (a == null) {
			return AccountState.reply(0, "应用不存在");
		}
		String mobile = a.optString("mobile");
		int type = a.optInt("operatetype");
		if (!isPhone(mobile)) {
			return AccountState.reply(0, "手机号格式不正确");
		}
		Account acc = s.account(a.optString("username"));
		if (type == 0 && (s.account(mobile) != null || !s.byPhone(mobile).isEmpty())) {
			return AccountState.reply(0, "该手机号已注册");
		}
		if ((type == 3 || type == 4) && (acc == null || !mobile.equals(acc.phone))) {
			return AccountState.reply(0, "手机号与账号不符");
		}
		String session = s.sendCode(mobile);
		return AccountState.reply(1, "验证码已发送").put("mobile", mobile).put("sessionid", session);
	}

	/** SMS login of a phone no account is bound to: {mobile, sessionid, smscode, ...}; the phone
	 * becomes an account of its own (random password) and is logged in. */
	static Object smsLogin(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "smsLogin", s);
		if (a == null) {
			return AccountState.reply(0, "应用不存在");
		}
		String mobile = a.optString("mobile");
		if (!s.checkCode(mobile, a.optString("sessionid"), a.optString("smscode"))) {
			return AccountState.reply(0, "验证码错误");
		}
		List<Account> bound = s.byPhone(mobile);
		Account acc = !bound.isEmpty() ? bound.get(0) : s.account(mobile);
		if (acc == null) {
			acc = s.create(mobile, newPassword());
			acc.phone = mobile;
		}
		return CoreHandlers.loginReply(s, acc);
	}

	/** Register: {"mobileRegister":{mobile, password, sessionid, smscode, ...}} (the phone is the
	 * name) or {"userAndOneRegister":{username, password, ...}}; the new account is logged in. */
	static Object register(AccountServer.Req r, AccountState s) throws Exception {
		boolean byPhone = r.json().has("mobileRegister");
		JSONObject a = args(r, byPhone ? "mobileRegister" : "userAndOneRegister", s);
		if (a == null) {
			return AccountState.reply(0, "应用不存在");
		}
		String name = a.optString(byPhone ? "mobile" : "username").toLowerCase();
		String password = a.optString("password");
		if (byPhone ? !isPhone(name) : !name.matches("[a-z0-9]{6,16}")) {
			return AccountState.reply(0, byPhone ? "手机号格式不正确" : "用户名只能由6至16位英文或数字组成");
		}
		if (!isPassword(password)) {
			return AccountState.reply(0, "密码只能由6至16位英文或数字组成");
		}
		if (s.account(name) != null || (byPhone && !s.byPhone(name).isEmpty())) {
			return AccountState.reply(0, byPhone ? "该手机号已注册" : "用户名已存在");
		}
		if (byPhone && !s.checkCode(name, a.optString("sessionid"), a.optString("smscode"))) {
			return AccountState.reply(0, "验证码错误");
		}
		Account acc = s.create(name, password);
		if (byPhone) {
			acc.phone = name;
		}
		return CoreHandlers.loginReply(s, acc).put("msg", "注册成功");
	}

	/** Forgot password, step 1: {"forgetPwd":{username, appid}}; the phone and e-mail bound to it. */
	static Object forGetPas(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "forgetPwd", s);
		if (a == null) {
			return AccountState.reply(0, "应用不存在");
		}
		Account acc = s.account(a.optString("username").toLowerCase());
		if (acc == null) {
			return AccountState.reply(0, "账号不存在");
		}
		return AccountState.reply(1, "").put("mobile", acc.phone).put("email", acc.email);
	}

	/** Reset by SMS: {"getUserPwd":{type mobile, username, mobile, sessionid, smscode, newpwd, ...}}. */
	static Object getUserPwdMobile(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "getUserPwd", s);
		if (a == null) {
			return AccountState.reply(0, "应用不存在");
		}
		Account acc = s.account(a.optString("username"));
		String mobile = a.optString("mobile");
		if (acc == null || mobile.isEmpty() || !mobile.equals(acc.phone)) {
			return AccountState.reply(0, "手机号与账号不符");
		}
		if (!isPassword(a.optString("newpwd"))) {
			return AccountState.reply(0, "密码只能由6至16位英文或数字组成");
		}
		if (!s.checkCode(mobile, a.optString("sessionid"), a.optString("smscode"))) {
			return AccountState.reply(0, "验证码错误");
		}
		acc.password = a.optString("newpwd");
		return AccountState.reply(1, "密码修改成功，请重新登录");
	}

	/** Reset by e-mail: {"getUserPwd":{type email, username, email, operatetype 4, appid}}; a new
	 * password is set and mailed (printed). */
	static Object getUserPwdEmail(AccountServer.Req r, AccountState s) throws Exception {
		JSONObject a = args(r, "getUserPwd", s);
		if (a == null) {
			return AccountState.reply(0, "应用不存在");
		}
		Account acc = s.account(a.optString("username"));
		String email = a.optString("email");
		if (acc == null || email.isEmpty() || !email.equalsIgnoreCase(acc.email)) {
			return AccountState.reply(0, "邮箱与账号不符");
		}
		acc.password = newPassword();
		System.out.println("[account-server] mail to " + email + ": new password of " + acc.username + ": " + acc.password);
		return AccountState.reply(1, "邮件已发送").put("email", email);
	}

	private static String newPassword() {
		String chars = "abcdefghijkmnpqrstuvwxyz23456789";
		StringBuilder sb = new StringBuilder();
		while (sb.length() < 8) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
