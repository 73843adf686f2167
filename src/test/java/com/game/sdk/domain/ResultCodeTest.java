package com.game.sdk.domain;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** parseJson, the login parser of JsonParseInterface (no screen calls it yet). */
@RunWith(RobolectricTestRunner.class)
public class ResultCodeTest {
	@Test
	public void refusedLoginWithoutTimeKeepsItsMessage() throws Exception {
		ResultCode r = new ResultCode();
		r.parseJson(new JSONObject().put("a", 0).put("f", "密码错误"));
		assertEquals("密码错误", r.msg);
		assertEquals(0, r.logintime);
	}
}
