/*
 * Static facade the game calls. Each method asks one shared AdapterFactory for the matching
 * channel part and forwards the call to it. onCreate loads Config, starts the activity stub, and
 * then reports to the init listener. pay runs in two steps: it first creates the order on the
 * order server through OrderCreator. Only when that succeeds does it give the channel's charger
 * the server's order id.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.fan.stub.AdapterFactory;
import com.belsanex.cn.ganga.net.OrderCreator;

/**
 * The game's static entry to the channel: each call is handed to the part of the channel's
 * implementation (fan.stub) that the factory makes.
 */
public class SFOnlineHelper {
	/**
	 * The single factory for the whole process. Every call asks it for the part again, so whether
	 * the same instance comes back depends on AdapterFactory.
	 */
	private static IAdapterFactory factory = new AdapterFactory();

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		Config.load();
		factory.activityStub().onCreate(activity);
		// Always answers "success" once the stub's onCreate has returned; an exception thrown
		// earlier reaches the caller instead.
		listener.onResponse("success", "");
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		factory.userManager().setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object customParams) {
		factory.userManager().login(activity, customParams);
	}

	public static void logout(Activity activity, Object customParams) {
		factory.userManager().logout(activity, customParams);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		factory.exiter().exit(activity, listener);
	}

	/**
	 * Creates the order on the order server first, then pays it through the channel; price is in
	 * fen.
	 */
	public static void pay(final Activity activity, int price, String itemName, int count,
			String callBackInfo, String callBackUrl, final SFOnlinePayResultListener payResultListener) {
		final PayInfo payInfo = new PayInfo();
		// The price is in fen for one item: price 600 with count 2 is 1200 fen, which
		// PaymentHolder divides by 100 into 12 yuan.
		payInfo.price = price;
		payInfo.productName = itemName;
		payInfo.count = count;
		payInfo.callBackInfo = callBackInfo;
		payInfo.callBackUrl = callBackUrl;
		payInfo.payCallback = payResultListener;
		// The charger runs only inside afterSuccess, so a failed order creation never opens the
		// channel's cashier. In that case the game hears onFailed with the failure's message
		// instead.
		new OrderCreator().createOrder(activity, new DoAfter() {
			@Override
			public void afterSuccess(SFOrder order) {
				factory.charger().charge(activity, payInfo, order.orderId);
			}

			@Override
			public void afterFailed(String message, Exception exception) {
				// Only the message reaches the game; the exception is not passed on.
				payResultListener.onFailed(message);
			}
		}, payInfo, "", "", null);
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		factory.extend().setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Context context, String key, Object value) {
		factory.extend().setData(context, key, value);
	}

	public static void onPause(Activity activity) {
		factory.activityStub().onPause(activity);
	}

	public static void onResume(Activity activity) {
		factory.activityStub().onResume(activity);
	}

	public static void onStop(Activity activity) {
		factory.activityStub().onStop(activity);
	}

	public static void onRestart(Activity activity) {
		factory.activityStub().onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		factory.activityStub().onDestroy(activity);
	}
}
