/*
 * Events raised before any Lua listener exists wait in ProxyUser.m_MsgCacheList. Setting a
 * listener delivers them in order and empties the cache. Replacing the listener drops the old
 * one's reference. Retain takes effect at once, while a release flagged true waits for the looper.
 */
package com.ixvivia.plugin.user;

import static org.junit.Assert.assertEquals;

import com.ixvivia.plugin.GameStart;
import com.ixvivia.plugin.PluginManager;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaListenerTest {
	@Test
	public void eventsQueueUntilAListenerIsSetAndFlushInOrder() throws Exception {
		GameStart.launch();
		ProxyUser.Logout();
		GameStart.idle();
		// Two events are cached: "1/100" from launch and "3/300" from the logout.
		assertEquals(2, ProxyUser.m_MsgCacheList.size());

		int first = GameStart.userListener();
		assertEquals(Arrays.asList("1/100", "3/300"), GameStart.events(first));
		assertEquals(0, ProxyUser.m_MsgCacheList.size());

		// a new listener releases the old one; later events go to the new one only
		int second = GameStart.userListener();
		// The first listener's reference count falls to 0 as soon as the second one is set.
		assertEquals(0, Cocos2dxLuaJavaBridge.getRefCount(first));
		ProxyUser.Logout();
		GameStart.idle();
		assertEquals(Arrays.asList("3/300"), GameStart.events(second));

		PluginManager.RetainLuaFunction(second, false);
		assertEquals(2, Cocos2dxLuaJavaBridge.getRefCount(second));
		// Passing true defers the release, so the count stays 2 until idle() runs the looper and
		// drops it to 1.
		PluginManager.ReleaseLuaFunction(second, true);
		assertEquals(2, Cocos2dxLuaJavaBridge.getRefCount(second));
		GameStart.idle();
		assertEquals(1, Cocos2dxLuaJavaBridge.getRefCount(second));
	}
}
