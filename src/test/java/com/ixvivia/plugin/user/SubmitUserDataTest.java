/*
 * Launches the game, logs player01 in, then submits role data as Lua does and waits until the
 * account server records each report under its own type. Game types 2, 1 and 3 arrive as 1, 2 and
 * 4, and the local RoleData follows the latest accepted report.
 */
package com.ixvivia.plugin.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belsanex.cn.ganga.fan.config.Config;
import com.belsanex.cn.ganga.fan.config.RoleData;
import com.ixvivia.plugin.GameStart;
import com.vigor.main.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubmitUserDataTest {
	@Test
	public void roleReportsReachTheChannelServer() throws Exception {
		main game = GameStart.launch().get();
		int lua = GameStart.userListener();
		GameStart.login(game, lua, "player01", "pass0001");

		GameStart.submit("2", "1"); // create role: type 1 on the server
		GameStart.waitFor(() -> GameStart.role() != null && GameStart.role().has("type1"));
		assertEquals("1", GameStart.role().getString("rolelevel"));
		assertEquals("r1", Config.getRoleData().roleId);

		GameStart.submit("1", "1"); // enter game: type 2
		GameStart.waitFor(() -> GameStart.role().has("type2"));
		assertEquals("一区", GameStart.role().getString("servername"));

		GameStart.submit("3", "2"); // level up: type 4
		GameStart.waitFor(() -> GameStart.role().has("type4"));
		assertEquals("2", GameStart.role().getString("rolelevel"));
		assertEquals("2", Config.getRoleData().roleLevel);

		RoleData before = Config.getRoleData();
		GameStart.submit("7", "3"); // unknown: neither kept nor sent
		// assertSame checks it is the very same object, not just equal fields, so nothing replaced
		// it.
		assertSame(before, Config.getRoleData());
	}
}
