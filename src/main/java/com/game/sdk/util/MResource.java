/*
 * Looks up a resource ID by type and name in the context's own package, giving 0 when no such
 * resource exists.
 */
package com.game.sdk.util;

import android.content.Context;

/** 按名字取资源id (资源在应用自己的包里) */
public class MResource {
	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
