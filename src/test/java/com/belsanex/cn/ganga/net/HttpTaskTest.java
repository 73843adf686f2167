/*
 * Checks HttpTask end to end against the local OrderServer, and its stream helpers on their own.
 * post() sends an encrypted order request for command 3 and records each listener call as one
 * string, so the assertions see both how often and with what the listener was called.
 */
package com.belsanex.cn.ganga.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFConst;
import com.belsanex.cn.ganga.download.DownloadRequest;
import com.belsanex.cn.ganga.protocol.OrderCreateRequest;
import com.belsanex.cn.ganga.protocol.OrderRequest;
import com.belsanex.cn.ganga.server.OrderServer;
import com.belsanex.cn.ganga.util.CryptoUtil;
import com.belsanex.cn.ganga.util.NetUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {
  /**
   * One entry per listener call; tests compare the whole list, so a second call would show.
   */
  private final List<String> calls = new ArrayList<String>();

  private void post() throws Exception {
    HttpTask task = new HttpTask();
    task.cmdId = 3;
    // The reply reader is decoded as command 3's body, a status int then an order id with a
    // two-byte prefix; a null reader is recorded as null.
    task.listener = (ok, ipr, msg) -> {
      try {
        calls.add(ok + " " + (ipr == null ? null : ipr.readI32() + " " + ipr.readString(2)) + " [" + msg + "]");
      } catch (IOException e) {
        calls.add(e.toString());
      }
    };
    OrderRequest request = new OrderRequest();
    request.add(new OrderCreateRequest(new PayInfo(), "info", ""));
    DownloadRequest download = new DownloadRequest(new String(SFConst.ORDER_URL), task.buffer, task, NetUtil.getConnectionConfig());
    download.setPostData(DownloadRequest.METHOD_POST, CryptoUtil.encrypt(request.toByteArray(), 7, NetUtil.getEncryptKey()));
    assertNotNull(task.client.submit(download, true));
    // Runs the main looper until the first call arrives, for at most 500 rounds of 20 ms.
    for (int i = 0; i < 500 && calls.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // Waits and idles once more so a late second call would still land in calls before the
    // assertion.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void reportsResultOfCommandOnce() throws Exception {
    OrderServer.start();
    post();
    // Status 0, the id the server last issued, and an empty message.
    assertEquals(List.of("true 0 " + OrderServer.lastOrder.orderId + " []"), calls);
  }

  @Test public void reportsFailedTransferOnce() throws Exception {
    // With the server stopped the connection is refused; finally restarts it for later tests.
    OrderServer.stop();
    try {
      post();
    } finally {
      OrderServer.start();
    }
    assertEquals(List.of("false null []"), calls);
  }

  @Test public void copyStreamCopiesCountOrToEnd() throws Exception {
    byte[] data = "0123456789".getBytes();
    int[] progress = {0};
    ByteArrayInputStream in = new ByteArrayInputStream(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A count of 4 stops after "0123"; the amounts passed to the progress callback add up to 4.
    HttpTask.copyStream(in, 4L, out, 3, n -> progress[0] += n);
    assertEquals("0123", out.toString());
    // Without a count the rest of the stream, "456789", is appended; a null callback is accepted.
    HttpTask.copyStream(in, out, 0, null);
    assertEquals("0123456789", out.toString());
    assertEquals(4, progress[0]);
    try {
      // Asking for 11 bytes from a 10-byte stream must throw.
      HttpTask.copyStream(new ByteArrayInputStream(data), 11L, new ByteArrayOutputStream(), 4, null);
      fail();
    } catch (IOException expected) {
    }
  }

  @Test public void readBytesReadsLengthOrToEnd() throws Exception {
    byte[] data = "abcdef".getBytes();
    assertEquals(0, HttpTask.readBytes(new ByteArrayInputStream(data), 0, 4, null).length);
    assertEquals("abc", new String(HttpTask.readBytes(new ByteArrayInputStream(data), 3, 4, null)));
    // Length -1 reads to end of stream.
    assertEquals("abcdef", new String(HttpTask.readBytes(new ByteArrayInputStream(data), -1, 2, null)));
    try {
      // 7 bytes from a 6-byte stream must throw.
      HttpTask.readBytes(new ByteArrayInputStream(data), 7, 4, null);
      fail();
    } catch (IOException expected) {
    }
  }

  @Test public void md5HexIsUppercaseHex() {
    // MD5 of "abc" as 32 uppercase hex digits.
    assertEquals("900150983CD24FB0D6963F7D28E17F72", HttpTask.md5Hex("abc"));
  }
}
