/*
 * Exercises UserLoginInfodao's saved accounts: save, look up by name, delete, the last-saved
 * account and the full list. A second instance is built on the same Context so each check reads
 * stored data rather than one object's memory.
 */
package com.game.sdk.db.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.game.sdk.domain.UserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest {

	@Test
	public void saveFindDeleteAndLastAcrossInstances() {
		Context context = RuntimeEnvironment.getApplication();
		UserLoginInfodao dao = UserLoginInfodao.getInstance(context);
		// An empty store gives null for the last account rather than an empty UserInfo.
		assertNull(dao.getUserInfoLast());
		dao.saveUserLoginInfo("alice01", "pass01");
		// An empty password is accepted, as for an account whose password is not remembered.
		dao.saveUserLoginInfo("bob0002", "");
		// LoginActivity re-saves a known account by delete + save, which makes it the last one
		dao.deleteUserLoginByName("alice01");
		dao.saveUserLoginInfo("alice01", "newpass");

		// Built directly rather than through getInstance, so it cannot share the first object's
		// state.
		UserLoginInfodao fresh = new UserLoginInfodao(context);
		assertTrue(fresh.findUserLoginInfoByName("bob0002"));
		assertFalse(fresh.findUserLoginInfoByName("carol03"));
		UserInfo last = fresh.getUserInfoLast();
		assertEquals("alice01", last.username);
		assertEquals("newpass", last.password);
		List<UserInfo> all = fresh.getUserLoginInfo();
		assertEquals(2, all.size());
		// Index 1 holding bob0002 puts the re-saved alice01 at index 0, the newest account first.
		assertEquals("bob0002", all.get(1).username);
		// The returned list may be changed by the caller; the deletion that follows goes through
		// the dao.
		all.remove(0);

		fresh.deleteUserLoginByName("alice01");
		// A delete made through one instance is seen by the other, so both read the same store.
		assertFalse(dao.findUserLoginInfoByName("alice01"));
		// With alice01 gone, bob0002 becomes the last account again.
		assertEquals("bob0002", dao.getUserInfoLast().username);
		// a name with a quote goes in as a parameter
		dao.saveUserLoginInfo("o'neil", "x");
		assertTrue(dao.findUserLoginInfoByName("o'neil"));
	}
}
