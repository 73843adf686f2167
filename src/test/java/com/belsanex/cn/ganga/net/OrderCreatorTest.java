/*
 * Tests OrderCreator.createOrder against the local OrderServer. A single order priced 650 must
 * reach the server with all its fields, report the order number to the pay callback, and then call
 * afterSuccess with the notify URL. A closed-payment status, a bad reply or a stopped server must
 * each end in exactly one afterFailed call. In every case a dialog shows while the request runs
 * and is gone once it finishes.
 */
package com.belsanex.cn.ganga.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.server.OrderServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderCreatorTest {
  private final List<String> calls = new ArrayList<String>();
  private Activity activity;

  @Before public void setUp() throws Exception {
    OrderServer.start();
    // setup drives the activity through create, start and resume so it can show the dialog.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After public void restart() throws Exception {
    // Restarts the server after every test, because serverDownFails stops it.
    OrderServer.start();
  }

  private Dialog create() {
    PayInfo payInfo = new PayInfo();
    payInfo.price = 650;
    payInfo.count = 1;
    payInfo.productName = "钻石";
    payInfo.callBackInfo = "serial-1";
    // The callback URL is empty. On success, cbUrl comes back as the server's NOTIFY_URL.
    payInfo.callBackUrl = "";
    payInfo.payCallback = new SFOnlinePayResultListener() {
      @Override public void onFailed(String m) { calls.add("onFailed " + m); }
      @Override public void onOderNo(String no) { calls.add("onOderNo " + no); }
      @Override public void onSuccess(String m) { calls.add("onSuccess " + m); }
    };
    Map<Integer, String> products = new HashMap<Integer, String>();
    // Product 7 is sent with a null value, and the server is expected to store it as an empty
    // string.
    products.put(7, null);
    new OrderCreator().createOrder(activity, new DoAfter() {
      @Override public void afterFailed(String m, Exception e) { calls.add("afterFailed " + m + " " + e); }
      @Override public void afterSuccess(SFOrder o) { calls.add("afterSuccess " + o.orderId + " " + o.cbUrl); }
    }, payInfo, "info", "extra", products);
    // The dialog must already be showing when createOrder returns, before any reply is handled.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Pumps the main looper for up to about 10 seconds until the first callback is recorded.
    for (int i = 0; i < 500 && calls.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      sleep(20);
    }
    // Waits again so a late duplicate callback, or a dialog that is not dismissed, is caught by
    // the asserts.
    sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    return dialog;
  }

  private static void sleep(long ms) {
    // Wraps the checked InterruptedException so the helper can be called from create, which
    // declares no throws.
    try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
  }

  @Test public void createsOrderOnServer() {
    create();
    OrderServer.Order order = OrderServer.lastOrder;
    assertEquals(650, order.price);
    assertEquals("钻石", order.productName);
    assertEquals("serial-1", order.callBackInfo);
    assertEquals("info", order.orderInfo);
    assertEquals("", order.products.get(7));
    // onOderNo must come before afterSuccess, and both must carry the same order ID.
    assertEquals(List.of("onOderNo " + order.orderId,
        "afterSuccess " + order.orderId + " " + OrderServer.NOTIFY_URL), calls);
  }

  @Test public void closedPaymentFails() {
    // With nextStatus 2, the only expected call is afterFailed with the payment-closed message and
    // a null exception.
    OrderServer.nextStatus = 2;
    create();
    assertEquals(List.of("afterFailed 支付已关闭 null"), calls);
  }

  @Test public void badReplyFails() {
    OrderServer.badNextReply = true;
    create();
    // A malformed reply fails with an empty message and a null exception, and onOderNo is never
    // called.
    assertEquals(List.of("afterFailed  null"), calls);
  }

  @Test public void serverDownFails() throws Exception {
    OrderServer.stop();
    create();
    // A stopped server fails the same way as a bad reply. The After method restarts the server.
    assertEquals(List.of("afterFailed  null"), calls);
  }
}
