/*
 * Checks that Config.load reads server flag 1 and game ID 2001 and returns the same instance on a
 * second call.
 */
package com.belsanex.cn.ganga.fan.config;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigTest {
  @Test public void loadsShippedConfigurationOnce() {
    Config config = Config.load();
    assertEquals(1, config.serverFlag);
    assertEquals(2001, config.gameId);
    assertSame(config, Config.load());
  }
}
