/*
 * ExitGame must return 1 at once. After the main looper idles, the user listener must hold "1/100"
 * from launch and then "4/401".
 */
package com.ixvivia.plugin.user;

import static org.junit.Assert.assertEquals;

import com.ixvivia.plugin.GameStart;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Test
	public void exitLeavesTheExitScreenToTheGame() throws Exception {
		GameStart.launch();
		int lua = GameStart.userListener();
		assertEquals(1, ProxyUser.ExitGame());
		// Events reach the listener only after the looper runs, so idle() comes before reading
		// them.
		GameStart.idle();
		assertEquals(Arrays.asList("1/100", "4/401"), GameStart.events(lua));
	}
}
