package com.ixvivia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.fan.config.Config;
import com.game.sdk.YXFAppService;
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
		GameStart.launch();
		assertTrue(PluginManager.GetGLSurfaceView() instanceof main.GameSurfaceView);
		assertTrue(Config.load().gameId != 0);
		assertEquals("1001", YXFAppService.appid);
		int lua = GameStart.userListener();
		assertEquals(Arrays.asList("1/100"), GameStart.events(lua));
	}
}
