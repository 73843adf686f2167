/*
 * Runs the game activity's lifecycle after GameStart.launch and checks the floating button and
 * what the server records when the game ends. Before login a full cycle shows no button. Once
 * logged in with a reported role, the button is hidden while stopped and shown on resume, and
 * destroying the game adds type5 to the role. Destroying right after login must set the account's
 * loginTime back to 0. Server state is read under its lock while background work may still write
 * it.
 */
package com.ixvivia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.sdk.server.AccountServer;
import com.vigor.main.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	@Test
	public void gameLifecycleDrivesTheFloatingButtonAndReportsTheExit() throws Exception {
		ActivityController<main> game = GameStart.launch();
		int lua = GameStart.userListener();
		// A full stop and resume before login must not show the button.
		game.pause().stop().restart().start().resume();
		assertFalse(GameStart.floatShown(game.get()));

		GameStart.login(game.get(), lua, "player01", "pass0001");
		GameStart.submit("1", "5");
		GameStart.waitFor(() -> GameStart.role() != null);
		game.pause().stop();
		assertFalse(GameStart.floatShown(game.get()));
		game.restart().start().resume();
		assertTrue(GameStart.floatShown(game.get()));

		game.pause().stop().destroy();
		// waitFor is bounded and asserts nothing, so the next line does the check.
		GameStart.waitFor(() -> GameStart.role().has("type5"));
		assertTrue(GameStart.role().has("type5"));
	}

	@Test
	public void quittingBeforeAnyRoleStillLogsOut() throws Exception {
		ActivityController<main> game = GameStart.launch();
		GameStart.login(game.get(), GameStart.userListener(), "player01", "pass0001");
		game.pause().stop().destroy();
		// Polled because the logout on destroy is answered on another thread.
		GameStart.waitFor(() -> loginTime() == 0);
		assertEquals(0, loginTime());
	}

	private static long loginTime() {
		synchronized (AccountServer.state()) {
			return AccountServer.state().account("player01").loginTime;
		}
	}
}
