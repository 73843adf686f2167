/*
 * Calls GetDataImpl's account requests against the running account server, then with the server
 * stopped. A phone bound to two accounts gets code 1 with both users, and a wrong password gets
 * code 0. With the server down, loginAccount returns null. The finally block restarts the server,
 * so later tests in the same process find it running.
 */
package com.game.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.game.sdk.domain.ResultCode;
import com.game.sdk.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetDataImplTest {
	private static final String BOUND_PHONE =
			"{\"loginAccount\":{\"account\":\"13800000001\",\"password\":\"pass0001\",\"appid\":\"1001\"}}";

	@Test
	public void parsedReplyWhenUpAndNullWhenDown() {
		AccountServer.start();
		AccountServer.reset();
		GetDataImpl api = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());
		ResultCode r = api.loginAccount(BOUND_PHONE);
		assertEquals(1, r.code);
		assertEquals(2, r.userList.size());
		// Users come in the server's order; index 1 is the second account.
		assertEquals("player02", r.userList.get(1).username);
		assertEquals(0, api.userLogin("{\"userLogin\":{\"username\":\"player01\",\"password\":\"wrong\"}}").code);

		AccountServer.stop();
		try {
			assertNull(api.loginAccount(BOUND_PHONE));
		} finally {
			AccountServer.start();
		}
	}
}
