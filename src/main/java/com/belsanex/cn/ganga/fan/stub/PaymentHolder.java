package com.belsanex.cn.ganga.fan.stub;

import android.app.Activity;

import com.game.sdk.YXFSDKManager;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.fan.config.RoleData;

public final class PaymentHolder implements ICharger {
	// the payment being made; PaymentListener reports to its payCallback
	PayInfo payInfo;

	@Override
	public final void charge(Activity act, PayInfo payInfo, String orderId) {
		this.payInfo = payInfo;
		RoleData role = Config.getRoleData();
		if (null == role) {
			role = new RoleData();
		}
		// the cashier takes whole yuan, the order is in fen
		int money = payInfo.price * payInfo.count / 100;
		YXFSDKManager.getInstance(act).showPay(act, role.roleId, money, role.serverId,
				payInfo.productName, payInfo.productName, payInfo.callBackUrl, orderId,
				new PaymentListener(this));
	}
}
