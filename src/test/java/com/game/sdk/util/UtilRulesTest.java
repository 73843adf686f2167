/*
 * Checks Util's input rules and masking with fixed samples, then with generated names. isRule
 * gives false for plain letters and digits and true for samples with a space, an underscore or
 * Chinese characters. Masking keeps the first three and last four digits of a phone number. For an
 * e-mail it keeps the first two characters of the local part, or the only one, followed by four
 * asterisks.
 */
package com.game.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules and display masking the login, register and user-centre screens rest on. */
public class UtilRulesTest {

	@Test
	public void rulesAndMasking() {
		assertFalse(Util.isRule("Abc123"));
		assertTrue(Util.isRule("abc 123"));
		assertTrue(Util.isRule("abc_123"));
		assertTrue(Util.isRule("用户abc"));

		assertTrue(Util.isEmail("some.one@example.com"));
		assertFalse(Util.isEmail("someone@example"));
		assertFalse(Util.isEmail("someone.example.com"));

		assertEquals("138****5678", Util.SpiltPhone("13812345678"));
		assertEquals("ab****@qq.com", Util.SpiltEmail("abcdef@qq.com"));
		assertEquals("a****@qq.com", Util.SpiltEmail("a@qq.com"));

		// initNum is random, so 50 draws are checked: each must be 6 to 16 characters long, get
		// false from isRule and be lower case.
		for (int i = 0; i < 50; i++) {
			String name = Util.initNum();
			assertTrue(name, name.length() >= 6 && name.length() <= 16);
			assertFalse(name, Util.isRule(name));
			assertEquals(name, name.toLowerCase());
		}
	}
}
