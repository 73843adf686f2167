/*
 * After a login, the floating button must be showing. Logout returns 0, and once the looper idles
 * the listener must have "3/300" appended and the button must be gone.
 */
package com.ixvivia.plugin.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvivia.plugin.GameStart;
import com.vigor.main.main;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
	@Test
	public void logoutReachesLuaAndRemovesTheFloatingButton() throws Exception {
		main game = GameStart.launch().get();
		int lua = GameStart.userListener();
		GameStart.login(game, lua, "player01", "pass0001");
		assertTrue(GameStart.floatShown(game));

		// Unlike ExitGame, which returns 1, Logout is expected to return 0.
		assertEquals(0, ProxyUser.Logout());
		GameStart.idle();
		assertEquals(Arrays.asList("1/100", "2/200", "3/300"), GameStart.events(lua));
		assertFalse(GameStart.floatShown(game));
	}
}
