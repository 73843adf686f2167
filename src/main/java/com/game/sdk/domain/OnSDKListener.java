package com.game.sdk.domain;

/** 游戏接收 SDK 结果的接口 (YXFSDKManager.mListener) */
public interface OnSDKListener {
	void onLoginResult(LoginResult result);

	void onRegitserResult(RegisterResult result);

	void onPayResult(PayResult result);

	/** 修改密码后需要重新登录 (切换帐号) */
	void onSwitchResult();
}
