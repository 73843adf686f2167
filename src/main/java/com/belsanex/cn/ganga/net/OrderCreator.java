/*
 * Creates a payment order on the server while a blocking progress dialog is shown, then reports
 * the order id or a failure message to a caller's DoAfter. createOrder stores the callback and
 * PayInfo, builds an encrypted request and posts it, with this object as the download listener and
 * buffer as the response sink. When the download ends, onStateChanged decodes the reply and routes
 * to this class's own afterSuccess or afterFailed. Those close the dialog and forward to the
 * stored callback, so a new createOrder call is needed before each result.
 */
package com.belsanex.cn.ganga.net;

import android.app.ProgressDialog;
import android.content.Context;

import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFCbUrl;
import com.belsanex.cn.ganga.base.SFChannelConst;
import com.belsanex.cn.ganga.base.SFConst;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.download.DownloadRequest;
import com.belsanex.cn.ganga.download.DownloadState;
import com.belsanex.cn.ganga.download.HttpExecutor;
import com.belsanex.cn.ganga.download.TaskListener;
import com.belsanex.cn.ganga.protocol.CallbackUrlMessage;
import com.belsanex.cn.ganga.protocol.CallbackUrlRequest;
import com.belsanex.cn.ganga.protocol.ChannelVersionField;
import com.belsanex.cn.ganga.protocol.ClientInfoField;
import com.belsanex.cn.ganga.protocol.DeviceField;
import com.belsanex.cn.ganga.protocol.OrderInfoBlock;
import com.belsanex.cn.ganga.protocol.OrderCreateRequest;
import com.belsanex.cn.ganga.protocol.OrderMessage;
import com.belsanex.cn.ganga.protocol.OrderRequest;
import com.belsanex.cn.ganga.protocol.OrderRequestBody;
import com.belsanex.cn.ganga.protocol.ProductList;
import com.belsanex.cn.ganga.protocol.ProtocolCodec;
import com.belsanex.cn.ganga.protocol.ProtocolResponse;
import com.belsanex.cn.ganga.util.CryptoUtil;
import com.belsanex.cn.ganga.util.DataWriter;
import com.belsanex.cn.ganga.util.Logger;
import com.belsanex.cn.ganga.util.NetUtil;

import java.util.Map;

public final class OrderCreator implements TaskListener, DoAfter {
  private HttpExecutor client = new HttpExecutor();
  /**
   * Collects the raw response body written by the download; it is read only when the Finished
   * state arrives.
   */
  private DataWriter buffer = new DataWriter();
  private DoAfter callback;
  private ProgressDialog progressDialog;
  /**
   * Kept so afterSuccess can pass the new order id to payInfo.payCallback before the stored
   * callback runs.
   */
  private PayInfo payInfo;

  @Override
  public final void onStateChanged(DownloadState state) {
    // Canceled, Error and Stopped fail with an empty message; Started is ignored and waits for a
    // later state.
    switch (state) {
      case Canceled:
      case Error:
      case Stopped:
        afterFailed("", null);
        break;
      case Started:
        break;
      case Finished:
        try {
          /**
           * 取得返回的结果
           */
          byte[] responseData = CryptoUtil.decrypt(buffer.toByteArray(), 7);
          ProtocolCodec pc = new ProtocolCodec();
          // Two bodies are registered so one reply can carry both the order result and the
          // callback URL, each looked up below by the same id it was registered under.
          pc.register(OrderCreateRequest.ID, new OrderRequestBody());
          pc.register(292, new CallbackUrlRequest());
          ProtocolResponse protocolResponse = pc.parse(responseData);
          if (protocolResponse != null) {
            CallbackUrlMessage callbackUrlMessage = (CallbackUrlMessage) protocolResponse.get(292);
            OrderMessage orderMessage = (OrderMessage) protocolResponse.get(OrderCreateRequest.ID);
            SFCbUrl sfCbUrl = null;
            // The callback URL is kept only when its code is 0; otherwise a created order goes out
            // without one.
            if ((callbackUrlMessage != null) && (callbackUrlMessage.code == 0)) {
              sfCbUrl = new SFCbUrl();
              sfCbUrl.cbUrl = callbackUrlMessage.url;
            }
            // Status 0 succeeds, and status 2 fails with the payment closed message. Any other
            // status or a missing order body fails with the create order failure message, while a
            // null parse result or an exception fails with an empty message.
            if ((orderMessage != null) && (orderMessage.status == 0)) {
              SFOrder sfOrder = new SFOrder();
              sfOrder.orderId = orderMessage.orderId;
              if (sfCbUrl != null) {
                sfOrder.cbUrl = sfCbUrl.cbUrl;
              }
              afterSuccess(sfOrder);
              return;
            } else if ((orderMessage != null) && (orderMessage.status == 2)) {
              afterFailed("支付已关闭", null);
              return;
            }
            afterFailed("创建订单失败", null);
          } else {
            afterFailed("", null);
          }
        } catch (Throwable exception) {
          Logger.log("ga", exception.toString());
          afterFailed("", null);
        }
    }
  }

  public final void createOrder(Context context, DoAfter callback, PayInfo payInfo, String orderInfo, String orderExtra, Map productMap) {
    progressDialog = new ProgressDialog(context);
    // Not cancelable, so the dialog stays until afterSuccess or afterFailed dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.setMessage("正在产生订单号");
    progressDialog.show();
    this.callback = callback;
    this.payInfo = payInfo;
    try {
      // 组织订单请求信息
      OrderRequest orderRequest = new OrderRequest();
      // Blocks are added in this order: order info, the optional product list, the order request
      // itself, channel version, device and client info.
      orderRequest.add(new OrderInfoBlock());

      if(productMap != null) {
        ProductList productList = new ProductList();

        // Each key must be an Integer and each value a String or null; other types throw
        // ClassCastException, which is caught below as a failed order. For entries 1 to "a" and 5
        // to null, count ends at 2 and the writer holds 1, "a", 5 and an empty string, in the
        // map's iteration order.
        for(Object entry: productMap.entrySet()) {
          int key = ((Integer)((Map.Entry)entry).getKey()).intValue();
          String value = (String)((Map.Entry)entry).getValue();
          ++productList.count;
          DataWriter writer = productList.getWriter();
          writer.writeInt(key);
          if(value == null) {
            value = "";
          }

          writer.writeString(value, 2);
        }

        orderRequest.add(productList);
      }

      orderRequest.add(new OrderCreateRequest(payInfo, orderInfo, orderExtra));
      orderRequest.add(new ChannelVersionField(IUtils.bytesToString(SFChannelConst.VERSION)));
      orderRequest.add(new DeviceField());
      orderRequest.add(new ClientInfoField());
      byte[] requestData = CryptoUtil.encrypt(orderRequest.toByteArray(), 7, NetUtil.getEncryptKey());
      DownloadRequest request = new DownloadRequest(new String(SFConst.ORDER_URL), buffer, this, NetUtil.getConnectionConfig());
      request.setPostData(DownloadRequest.METHOD_POST, requestData);
      // A non-null result means the request was accepted and the outcome will come through
      // onStateChanged; a null result falls through to the failure call below.
      if(this.client.submit(request, true) != null) {
        return;
      }
    }
    catch(Exception e) {
      // 出错时按下单失败处理
    }

    // Reached when submit returns null or any step above throws, so the dialog shown at the start
    // is still closed.
    this.afterFailed("", null);
  }

  @Override
  public final void afterFailed(String message, Exception exception) {
    // Must run at most once per createOrder call, because the dialog field is cleared here and a
    // later call would have none to dismiss.
    this.progressDialog.dismiss();
    this.progressDialog = null;
    Logger.log("ga", "afterFailed");
    this.callback.afterFailed(message, exception);
  }

  @Override
  public final void afterSuccess(SFOrder order) {
    this.progressDialog.dismiss();
    this.progressDialog = null;
    Logger.log("ga", "afterSuccess orderid = " + order.orderId);
    // The pay callback hears the order id first, then the caller's callback gets the full order
    // including any callback URL.
    if (this.payInfo.payCallback != null) {
      this.payInfo.payCallback.onOderNo(order.orderId);
    }
    this.callback.afterSuccess(order);
  }
}
