// Stand-in for the Umeng push SDK (com.umeng.message): the handler the app installs for custom
// (non-notification) messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
	public void dealWithCustomMessage(Context context, UMessage msg) {
	}
}
