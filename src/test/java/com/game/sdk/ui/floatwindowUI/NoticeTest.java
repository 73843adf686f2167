/*
 * Drives the notice list screen against the local account server: an account is logged in, extra
 * notices are put into the server's state, and the screen is built while the main looper is run
 * until the background fetches arrive. The list shows ten rows first and asks for the next page
 * when it is scrolled to its end and released. A page request that fails is made again on the next
 * scroll. Opening a notice lowers the unread badge count, and a fresh list then draws that row's
 * title in the read colour.
 */
package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.text;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.server.AccountServer;
import com.game.sdk.server.AccountState;
import com.game.sdk.util.Tip;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	/** Notices 4 to 12 beside the three seeded ones: 12 unread. */
	static void addNotices() {
		// With the three seeded notices this makes twelve, so the first page of ten leaves two for
		// the next page.
		for (int i = 4; i <= 12; i++) {
			AccountState.Notice n = new AccountState.Notice();
			n.id = n.title = n.content = n.type = String.valueOf(i);
			n.popup = "0";
			n.createtime = "1796000000";
			// The notices go into the shared server state, so this must run after LoggedIn.as,
			// because its reset would drop them.
			AccountServer.state().notices.add(n);
		}
	}

	/** The user scrolls the first page's last row into view and lets go: the list asks for more. */
	private static void scrollToEnd(ListView list) {
		// Index 9 is the last row of a ten-row page; the looper is idled so the list lays that row
		// out before the scroll listener hears that scrolling stopped.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		// The listener is called directly with SCROLL_STATE_IDLE, the state the list reports when
		// the user lets go.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void pagedListReadOneAndBadge() throws Exception {
		LoggedIn.as("player01");
		addNotices();
		NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		ListView list = a.findViewById(id("mylist"));
		waitFor(() -> list.getAdapter() != null && list.getCount() == 10);
		scrollToEnd(list);
		waitFor(() -> list.getCount() == 12);

		// Row 0 is the first seeded notice, and the item screen it opens shows that notice's
		// title.
		shadowOf(list).performItemClick(0);
		Intent open = shadowOf(a).getNextStartedActivity();
		NoticeItemActivity item = Robolectric.buildActivity(NoticeItemActivity.class, open).setup().get();
		assertEquals("开服公告", text(item, "title"));
		// Reading one notice brings the unread count from 12 to 11, and this happens in the
		// background, so the test waits for it.
		waitFor(() -> YXFSDKManager.redNoticesCount == 11);

		NoticeActivity again = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		ListView list2 = again.findViewById(id("mylist"));
		waitFor(() -> list2.getAdapter() != null);
		// The new screen loads the list from the server again, and its first row, now read, is
		// drawn in the grey read colour.
		TextView first = list2.getAdapter().getView(0, null, list2).findViewById(id("item_title"));
		assertEquals(Color.parseColor("#7F7C7C"), first.getCurrentTextColor());
	}

	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextScroll() throws Exception {
		LoggedIn.as("player01");
		addNotices();
		NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		ListView list = a.findViewById(id("mylist"));
		waitFor(() -> list.getAdapter() != null && list.getCount() == 10);
		// From here every Proclamation call answers only code 0, so the next-page request fails
		// and the network tip toast appears.
		AccountServer.answer("Proclamation", (r, s) -> new JSONObject().put("code", 0));
		scrollToEnd(list);
		waitFor(() -> Tip.NET_WORSE.equals(ShadowToast.getTextOfLatestToast()));
		// reset restores the normal answers but also the seed data, so the extra notices are added
		// again before the second scroll.
		AccountServer.reset();
		addNotices();
		scrollToEnd(list);
		waitFor(() -> list.getCount() == 12);
	}

	@Test
	public void recycledReadRowShowsAnUnreadNotice() throws Exception {
		LoggedIn.as("player01");
		// Notice 1 is marked read for this account on the server before the screen loads, so the
		// list holds one read row and two unread rows.
		AccountServer.state().readBy("player01").add("1");
		NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		ListView list = a.findViewById(id("mylist"));
		waitFor(() -> list.getAdapter() != null && list.getCount() == 3);
		TextView fresh = list.getAdapter().getView(1, null, list).findViewById(id("item_title"));
		// Row 1 is drawn into a view first built for row 0; its title colour must match a freshly
		// inflated row 1, so a reused view cannot keep the colour of the row it came from.
		TextView recycled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list).findViewById(id("item_title"));
		assertEquals(fresh.getCurrentTextColor(), recycled.getCurrentTextColor());
	}
}
