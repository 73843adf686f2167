/*
 * A Robolectric test that drives ProxyPush's static calls and reads back, after each one, what the
 * PushAgent singleton recorded. The calls cover the account alias, tags, local notifications and
 * quiet hours. GameStart.launch() has to run first. Some changes are checked at once and some only
 * by polling, so their order follows that split.
 */
package com.ixvivia.plugin.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvivia.plugin.GameStart;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.message.local.UmengLocalNotification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void eachCallReachesThePushService() throws Exception {
		GameStart.launch();
		final PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
		// The registration id must already be 32 characters long right after launch, before any
		// ProxyPush call.
		assertEquals(32, UmengRegistrar.getRegistrationId(RuntimeEnvironment.getApplication()).length());

		// The alias is checked without waiting, so SetAccount has to apply it synchronously, with
		// alias type "Self".
		ProxyPush.SetAccount("u1001");
		assertEquals("u1001", agent.alias);
		assertEquals("Self", agent.aliasType);

		ProxyPush.SetTags(new ArrayList<String>(Arrays.asList("vip", "s1", "guild")));
		// Tag changes land later, so waitFor polls the tag count instead of asserting at once.
		GameStart.waitFor(() -> agent.getTagManager().tags.size() == 3);
		ProxyPush.DelTags(new ArrayList<String>(Arrays.asList("s1")));
		GameStart.waitFor(() -> agent.getTagManager().tags.size() == 2);
		// Deleting "s1" must keep the remaining tags in their original order, "vip" then "guild".
		assertEquals(Arrays.asList("vip", "guild"), new ArrayList<String>(agent.getTagManager().tags));

		HashMap<String, Object> timer = new HashMap<String, Object>();
		timer.put("Time", "1900000000");
		timer.put("NotifyTitle", "体力已满");
		timer.put("NotifyText", "快回来");
		assertEquals(1, ProxyPush.SetLocalTimer(timer));
		UmengLocalNotification n = agent.localNotifications.get(0);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1900000000000L)), n.getDateTime());
		assertEquals("体力已满", n.getTitle());
		assertEquals("快回来", n.getContent());
		// The built notification must carry exactly FLAG_AUTO_CANCEL, with no other flag bits.
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.getNotificationBuilder().getFlags());
		// Cancelling with the same map returns -1 and leaves the notification listed.
		// CancelAllLocalTimer then returns 1 and empties the list.
		assertEquals(-1, ProxyPush.CancelLocalTimer(timer));
		assertEquals(1, agent.localNotifications.size());
		assertEquals(1, ProxyPush.CancelAllLocalTimer());
		assertEquals(0, agent.localNotifications.size());

		HashMap<String, Object> quiet = new HashMap<String, Object>();
		// Hours and minutes are strings. EndM is absent and must come out as 0, so 23:30 to 7:00
		// gives {23, 30, 7, 0}.
		quiet.put("StartH", "23");
		quiet.put("StartM", "30");
		quiet.put("EndH", "7");
		assertEquals(1, ProxyPush.SetSilentTime(quiet));
		assertArrayEquals(new int[] {23, 30, 7, 0}, agent.noDisturbMode);
	}
}
