/*
 * Feeds a.a a JSON object of payment fields and requires seven entries back under the keys the
 * assertions name, plus null both for text that is not JSON and for an object with only appid.
 */
package com.bramelio.plugin.inner_plugin.wechatpg.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class WechatPayParamsTest {

	@Test
	public void payParametersAreRenamedAndBadJsonGivesNull() {
		HashMap map = a.a("{\"appid\":\"wx1\",\"partnerid\":\"p2\",\"prepayid\":\"pp3\",\"package\":\"Sign=WXPay\","
				+ "\"noncestr\":\"n4\",\"timestamp\":\"1700000000\",\"sign\":\"s5\",\"extra\":\"x\"}");
		// Seven, not eight: the input also carries an extra key, and only the seven payment fields
		// are expected in the map.
		assertEquals(7, map.size());
		assertEquals("wx1", map.get("appId"));
		assertEquals("p2", map.get("partnerId"));
		// prepayid and sign keep their input names, while the other five keys are expected under
		// changed spellings, package becoming packageValue.
		assertEquals("pp3", map.get("prepayid"));
		assertEquals("Sign=WXPay", map.get("packageValue"));
		assertEquals("n4", map.get("nonceStr"));
		assertEquals("1700000000", map.get("timeStamp"));
		assertEquals("s5", map.get("sign"));
		assertNull(a.a("not json"));
		// A well-formed object that lacks the other payment fields must give null, just as text
		// that is not JSON does.
		assertNull(a.a("{\"appid\":\"wx1\"}"));
	}
}
