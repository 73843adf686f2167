/*
 * Holds the Chinese prompt texts for login, registration, verification codes, email, real-name
 * checks and network failure as shared constants.
 */
package com.game.sdk.util;

/** 提示语 */
public class Tip {
	/**
	 * Says the network connection failed and asks the user to try again later.
	 */
	public static final String NET_WORSE = "网络连接失败，请稍后再试";
	public static final String USERNAME_EMPTY = "请输入用户名";
	/**
	 * One message covers both fields: the username or password format is incorrect.
	 */
	public static final String USERNAME_OR_PASSWORD_FALSE = "用户名或密码格式不正确";
	public static final String PASSWORD_EMPTY = "请输入密码";
	public static final String PASSWORD_FAIL = "登录密码错误";
	public static final String PHONE_EMPTY = "请输入手机号";
	public static final String PHONE_FALSE = "手机号格式不正确";
	public static final String SEND_CODE = "正在发送验证码...";
	public static final String SEND_CODE_EMPTY = "请输入验证码";
	public static final String SEND_CODE_FAIL = "获取验证码失败";
	public static final String SEND_SMS_CODE_SUCCESS = "短信已发送，请注意查收";
	public static final String SEND_EMAIL_CODE_SUCCESS = "验证码已发送到您的邮箱";
	public static final String EMAIL_EMPTY = "请输入邮箱";
	public static final String EMAIL_FALSE = "邮箱格式不正确";
	/**
	 * Success and failure texts for real-name verification.
	 */
	public static final String IDENTITY_SUCC = "实名认证成功";
	public static final String IDENTITY_FAIL = "实名认证失败";
}
