/*
 * Covers GiftActivity and GiftItemActivity against the server's two gifts: claiming a code,
 * copying it, seeing it as claimed with its code, a sold-out gift, and a row view reused from a
 * sold-out gift. row builds a fresh row from a pager page's list adapter, page 0 being the gift
 * list and page 1 the claimed codes.
 */
package com.game.sdk.ui.floatwindowUI;

import static com.game.sdk.ui.floatwindowUI.LoggedIn.id;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.text;
import static com.game.sdk.ui.floatwindowUI.LoggedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sdk.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
	/** The list page's row of the gift at that position. */
	private static View row(GiftActivity a, int page, int position) {
		// getChildAt relies on the pager's children being in page order.
		ListView list = (ListView) ((ViewPager) a.findViewById(id("viewPager"))).getChildAt(page).findViewById(id("gift_list"));
		// A null convertView makes the adapter build a new row.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listDetailClaimCopyAndMyCodes() throws Exception {
		LoggedIn.as("player01");
		GiftActivity list = Robolectric.buildActivity(GiftActivity.class).setup().get();
		// The list is used only after both gifts have arrived.
		waitFor(() -> list.giftInfos.size() == 2);
		row(list, 0, 0).findViewById(id("get")).performClick();
		Intent detail = shadowOf(list).getNextStartedActivity();
		// Claiming from the first row opens the detail screen with gift id 1.
		assertEquals("1", detail.getStringExtra("giftInfoId"));

		GiftItemActivity item = Robolectric.buildActivity(GiftItemActivity.class, detail).setup().get();
		// The first gift starts with 3 codes left.
		waitFor(() -> text(item, "num").equals("3"));
		assertEquals("新手礼包", text(item, "game_name"));
		item.findViewById(id("get")).performClick();
		// The claim gives code NEW-0001, which copy puts on the clipboard.
		waitFor(() -> text(item, "code").equals("NEW-0001"));
		item.findViewById(id("copy")).performClick();
		ClipboardManager clip = (ClipboardManager) item.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("NEW-0001", clip.getText().toString());

		GiftActivity again = Robolectric.buildActivity(GiftActivity.class).setup().get();
		// A new screen loads the claim log, so the first gift shows as claimed and page 1 lists
		// the code.
		waitFor(() -> again.logLists.size() == 1);
		assertEquals("已领取", ((TextView) row(again, 0, 0).findViewById(id("get"))).getText());
		assertEquals("NEW-0001", ((TextView) row(again, 1, 0).findViewById(id("libao_code"))).getText());
	}

	@Test
	public void soldOut() throws Exception {
		LoggedIn.as("player01");
		// Index 1 is the second gift, id "2"; emptying its codes makes it sold out.
		AccountServer.state().gifts.get(1).codes.clear();
		GiftItemActivity item = Robolectric.buildActivity(GiftItemActivity.class,
				new Intent().putExtra("giftInfoId", "2")).setup().get();
		waitFor(() -> text(item, "num").equals("0"));
		// A gift with 0 left shows 已领完 in place of the claim label.
		assertEquals("已领完", text(item, "get"));
		item.findViewById(id("get")).performClick();
		assertEquals("剩余数量为零", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Row 1, sold out, is handed back as the convertView for row 0, so the adapter must reset the
	 * label and background to the available style rather than keep the sold-out ones.
	 */
	@Test
	public void recycledRowShowsAnAvailableGift() throws Exception {
		LoggedIn.as("player01");
		AccountServer.state().gifts.get(1).codes.clear();
		GiftActivity a = Robolectric.buildActivity(GiftActivity.class).setup().get();
		waitFor(() -> a.giftInfos.size() == 2);
		ListView list = (ListView) ((ViewPager) a.findViewById(id("viewPager"))).getChildAt(0).findViewById(id("gift_list"));
		TextView get = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list).findViewById(id("get"));
		assertEquals("领取", get.getText());
		assertEquals(com.game.sdk.util.MResource.getIdentifier(a, "drawable", "yxf_c_button"), shadowOf(get.getBackground()).getCreatedFromResId());
	}
}
