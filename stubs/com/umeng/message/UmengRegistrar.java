// Stand-in for the Umeng push SDK (com.umeng.message): the device's registration id, "" until
// PushAgent.enable has registered.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	public static String getRegistrationId(Context context) {
		String id = PushAgent.getInstance(context).registrationId;
		return id == null ? "" : id;
	}
}
