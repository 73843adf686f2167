/*
 * Drives the charge and consume record pages of UserCenterActivity against the local server's
 * orders. pageThrough waits for a first page of 10 rows, scrolls to the end and expects 2 more.
 * The status tabs either show the empty-list text or restart paging from page 1.
 */
package com.game.sdk.fragment;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sdk.server.AccountServer;
import com.game.sdk.ui.floatwindowUI.LoggedIn;
import com.game.sdk.ui.floatwindowUI.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Charge and consume records: status tabs, empty text, the next page on scrolling to the end. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	/** The first page's 10 rows, then the next 2 on scrolling to the end. */
	private static void pageThrough(ListView list) throws Exception {
		// A first page holds 10 rows, so 12 orders need a second request.
		waitFor(() -> list.getAdapter() != null && list.getCount() == 10);
		list.setSelection(9);
		// Idling the main looper lets the selection settle before the scroll callback reads the
		// list's position.
		shadowOf(Looper.getMainLooper()).idle();
		// Calls the scroll listener the list registered directly, with the idle state at the last
		// row, which is what asks for the next page.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> list.getCount() == 12);
	}

	@Test
	public void statusTabsEmptyTextAndPaging() throws Exception {
		LoggedIn.as("player01");
		// Adds 12 charges of 10 to 21 with status "1" and 12 consumes of 6 with status "0" for
		// player01.
		for (int i = 0; i < 12; i++) {
			AccountServer.state().addOrder("player01", 10 + i, "支付宝", false, "1");
			AccountServer.state().addOrder("player01", 6, "通用饭团", true, "0");
		}
		UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class,
				new Intent().putExtra("page", 1)).setup().get();
		ListView charge = a.findViewById(id("charge_list"));
		pageThrough(charge);
		View row = charge.getAdapter().getView(0, null, charge);
		// The first row shows 21, the amount of the last charge added, so the newest order comes
		// first.
		assertEquals("21", ((TextView) row.findViewById(id("amount"))).getText().toString());

		// The list and its empty-text view share a parent, so the lookup is scoped to that one
		// page.
		View page = (View) charge.getParent();
		TextView empty = page.findViewById(id("no_record"));
		page.findViewById(id("tv_fail")).performClick();
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("亲,您还没有充值支付失败的相关订单信息", empty.getText().toString());
		// a tab starts again at page 1, so the scroll after it asks for page 2
		page.findViewById(id("tv_success")).performClick();
		pageThrough(charge);

		ListView consume = a.findViewById(id("consume_list"));
		View page2 = (View) consume.getParent();
		TextView empty2 = page2.findViewById(id("no_record"));
		// All consume orders have status "0", so the default success tab of the consume page has
		// nothing to show.
		waitFor(() -> empty2.getVisibility() == View.VISIBLE);
		assertEquals("亲,您还没有消费支付成功的相关订单信息", empty2.getText().toString());
		// The wait tab lists the 12 status "0" consume orders.
		page2.findViewById(id("tv_wait")).performClick();
		pageThrough(consume);
		// Leaving the wait tab and coming back must show 10 rows and then 12 again, so paging
		// restarts at page 1 rather than continuing.
		page2.findViewById(id("tv_success")).performClick();
		waitFor(() -> empty2.getVisibility() == View.VISIBLE);
		page2.findViewById(id("tv_wait")).performClick();
		pageThrough(consume);
	}
}
