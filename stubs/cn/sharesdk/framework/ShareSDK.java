// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): hands out platforms that
// send nothing; every share they accept is recorded in shared, in order.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSDK {
	/** Each accepted share: the parameters it was given plus "platform" (the platform's NAME). */
	public static final List<HashMap<String, Object>> shared = new ArrayList<HashMap<String, Object>>();

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
