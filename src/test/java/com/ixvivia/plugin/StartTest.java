package com.ixvivia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.fan.config.Config;
import com.vigor.main.main;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): stand-in servers, splash, game activity, plug-ins loaded, the channel
 * initialised; Lua gets the init event once it listens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void start() throws Exception {
		main game = GameStart.launch().get();
		assertTrue(PluginManager.GetGLSurfaceView() instanceof main.GameSurfaceView);
		assertTrue(Config.load().gameId != 0);
		int lua = GameStart.userListener();
		assertEquals(Arrays.asList("1/100"), GameStart.events(lua));
	}
}
