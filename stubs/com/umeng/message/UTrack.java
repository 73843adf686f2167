// Stand-in for the Umeng push SDK (com.umeng.message): message statistics; records the ids of
// clicked messages instead of reporting them.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;

public class UTrack {
	private static UTrack instance;
	public final ArrayList<String> clicked = new ArrayList<String>();

	public static synchronized UTrack getInstance(Context context) {
		if (instance == null) {
			instance = new UTrack();
		}
		return instance;
	}

	public void trackMsgClick(UMessage msg) {
		clicked.add(msg.msg_id);
	}
}
