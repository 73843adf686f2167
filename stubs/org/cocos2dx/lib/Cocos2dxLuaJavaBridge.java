// Stand-in for the Cocos2d-x Lua bridge of the host game (org.cocos2dx.lib.Cocos2dxLuaJavaBridge):
// keeps the Lua functions registered by handler with their reference counts, prints and records
// each string a handler receives.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashMap;

public class Cocos2dxLuaJavaBridge {
	private static final HashMap<Integer, Integer> refs = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, ArrayList<String>> received = new HashMap<Integer, ArrayList<String>>();
	private static int nextHandler = 1;

	/** What Lua does when it hands a function to Java: a new handler holding one reference. */
	public static synchronized int registerLuaFunction() {
		int handler = nextHandler++;
		refs.put(handler, 1);
		received.put(handler, new ArrayList<String>());
		return handler;
	}

	/** Strings the function of this handler has received, in order. */
	public static synchronized ArrayList<String> getReceived(int handler) {
		return new ArrayList<String>(received.get(handler));
	}

	/** References held on the function of this handler; 0 once it is freed. */
	public static synchronized int getRefCount(int handler) {
		Integer count = refs.get(handler);
		return count == null ? 0 : count;
	}

	public static synchronized int callLuaFunctionWithString(int handler, String value) {
		if (getRefCount(handler) <= 0) {
			System.out.println("lua handler " + handler + " not found, dropped: " + value);
			return -1;
		}
		System.out.println("lua handler " + handler + " <- " + value);
		received.get(handler).add(value);
		return 0;
	}

	public static synchronized int retainLuaFunction(int handler) {
		if (getRefCount(handler) <= 0) {
			return -1;
		}
		refs.put(handler, refs.get(handler) + 1);
		return refs.get(handler);
	}

	public static synchronized int releaseLuaFunction(int handler) {
		if (getRefCount(handler) <= 0) {
			return -1;
		}
		int count = refs.get(handler) - 1;
		if (count == 0) {
			refs.remove(handler);
		} else {
			refs.put(handler, count);
		}
		return count;
	}
}
