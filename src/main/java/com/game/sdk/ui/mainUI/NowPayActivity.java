/*
 * Runs one WeChat-channel payment through the Bramelio plugin and reports the outcome to the SDK's
 * listeners. onCreate reads the order from the launching Intent and calls pay, which fills the
 * preSign fields, assigns a fresh order number and calls goToPay. goToPay builds the pre-sign
 * string and asks the server to sign it on a background task. It then appends that signature and
 * hands the result to the plugin, with this activity as the receiver. The plugin's answer arrives
 * in onBramelioTransResult or onActivityResult, which map respCode to a PayResult; earlier
 * failures go through payFail, and every path ends with finish.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Tip;
import com.bramelio.plugin.api.BramelioPlugin;
import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;
import com.bramelio.plugin.utils.PreSignMessageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 现在支付（微信）充值页面
 *
 * 充值页面核心点:  code = 1 ,获取签名字符串 拼接签名字符串代码goToPay()
 */
public class NowPayActivity extends Activity implements ReceivePayResult{

	private static final String TAG = "-----NowPayActivity-----";

	private Context ctx;

	private String roleid;
	/**
	 * Read from the "money" extra, 0 if absent; prePayMessage multiplies it by 100, and every
	 * result sent to the listeners carries it unchanged.
	 */
	private int charge_money;
	private String serverid;
	// 商户订单号
	private String orderid;

	private String productname;

	private String productdesc;

	private String fcallbackurl;

	private String attach;
	private ProgressDialog progressDialog = null;
	/**
	 * Holds the order fields; prePayMessage and pay must set them before goToPay calls
	 * generatePreSignMessage, which builds the string from whatever they hold at that moment.
	 */
	private PreSignMessageUtil preSign = new PreSignMessageUtil();
	/**
	 * Static, so one value is shared by every instance of this activity; goToPay writes it on the
	 * UI thread before starting the task that reads it in doInBackground and onPostExecute.
	 */
	private static String preSignStr = null;





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.getInstance(TAG).d(TAG);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

		this.setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_alipay"));
		ctx = getApplicationContext();

		BramelioPlugin.getInstance().init(this);

		Intent intent = getIntent();
		roleid = intent.getStringExtra("roleid");
		serverid = intent.getStringExtra("serverid");
		charge_money = intent.getIntExtra("money", 0);
		productname = intent.getStringExtra("productname");
		productdesc = intent.getStringExtra("productdesc");
		fcallbackurl = intent.getStringExtra("fcallbackurl");
		attach = intent.getStringExtra("attach");
		pay();
	}

	public void pay(){
		prePayMessage();
		// Set after prePayMessage and before goToPay, so the same orderid is inside the pre-sign
		// string and sent to the server.
		orderid = getOutTradeNo();
		preSign.mhtOrderNo=orderid;

		// "13" becomes preSign.payChannelType, while the server request in goToPay names the
		// channel "weixin".
		goToPay("13");
	}

	private void goToPay(String flag){             // 签名核心代码
		// check Network
		ConnectivityManager conn = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = conn.getActiveNetworkInfo();
		// With no active or connected network the flow stops through payFail before any dialog or
		// request.
		if(networkinfo == null || !networkinfo.isConnected())
		{
			payFail(Tip.NET_WORSE);
			return;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("进度提示");
		progressDialog.setMessage("支付安全环境扫描");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		preSign.payChannelType=flag;
		preSignStr = preSign.generatePreSignMessage();
		LogUtil.getInstance(TAG).d("代签名串 = " + preSignStr);
		// An empty pre-sign string ends the payment through payFail without contacting the server.
		if (TextUtils.isEmpty(preSignStr)) {
			progressDialog.dismiss();
			Toast.makeText(ctx, "代签名串不能为空", Toast.LENGTH_SHORT).show();
			payFail("代签名串不能为空");

		}else{
			new AsyncTask<Void, Void, ResultCode>(){

				@Override
				protected ResultCode doInBackground(Void... params) {


					// Stays null if nowpayserver throws; onPostExecute then reports Tip.NET_WORSE.
					ResultCode code = null;
					try {
						// 向服务器请求签名
						code = GetDataImpl.getInstance(ctx)
								.nowpayserver("weixin", charge_money,YXFAppService.userinfo.username,roleid, serverid, YXFAppService.gameid,
										orderid, YXFAppService.dm.imeil, YXFAppService.appid, YXFAppService.agentid,
										productname,productdesc,fcallbackurl,attach,preSignStr);

					} catch (Exception e) {
						e.printStackTrace();
					}

					return code;
				}

				@Override
				protected void onPostExecute(ResultCode result) {
					super.onPostExecute(result);
					progressDialog.dismiss();
					String msg = "";
					if (result != null && result.code==1) {  // code == 1 时 msg 为签名



						LogUtil.getInstance(TAG).d("code.msg = " +result.msg);
						// The server's signature is appended together with the MD5 sign type, e.g.
						// pre-sign "a=1" and signature "xyz" give
						// "a=1&mhtSignature=xyz&mhtSignType=MD5".
						String preSign_sign = preSignStr + "&mhtSignature="
								+ result.msg + "&mhtSignType=MD5";
						try {
							// Registering this activity as receiver routes the plugin's outcome to
							// onBramelioTransResult; an exception here is reported as a failure
							// instead.
							BramelioPlugin.getInstance().setCallResultReceiver(NowPayActivity.this).pay(preSign_sign);


						} catch (Exception e) {
							e.printStackTrace();
							payFail("支付失败");
						}

					} else {
						// A null result falls back to the network tip; otherwise the server's own
						// msg is shown and reported.
						msg = result == null ? Tip.NET_WORSE : result.msg;
						Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
						payFail(msg);
					}
				}

			}.execute();
		}
	}

	private void prePayMessage() {
		preSign.appId =YXFAppService.wechat_key;         //应用ID
		preSign.mhtCharset = "UTF-8";                    //字符编码
		preSign.mhtCurrencyType = "156";                 //货币类型 156为人民币
		// Converts the amount to fen by multiplying by 100, e.g. money 6 gives "600".
		preSign.mhtOrderAmt =Integer.toString(charge_money*100);  //商户订单金额（分）
		preSign.mhtOrderDetail = this.productdesc;       //商户订单详细描述
		preSign.mhtOrderName = this.productname;         //商户订单名称
		preSign.mhtOrderStartTime = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.CHINA).format(new Date());        //商户订单开始时间
		preSign.mhtOrderTimeOut = "3600";        //商户超时时间
		preSign.mhtOrderType = "01";             //商户订单类型
		preSign.mhtReserved = this.attach;       //商户保留域
		preSign.notifyUrl = "http://api.paygame.example/sdk/nowpay/api/notify.php";      //通知地址
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null || data.getStringExtra("respCode") == null) { // 没带结果返回（如按返回键）：按支付取消处理
			data = new Intent().putExtra("respCode", "02");
		}
		// getExtras is non-null here because data either arrived carrying respCode or was replaced
		// by an Intent that carries one.
		String respCode =data.getExtras().getString("respCode");
		String errorCode =data.getExtras().getString("errorCode");
		String respMsg = data.getExtras().getString("respMsg");

		PayResult payResult=new PayResult();
		payResult.setMoney(charge_money);
		// Only "00", "01" and "02" notify ChargeActivity's listener; any other respCode still
		// sends payResult to the manager's listener with only the money set.
		if (respCode.equals("00")){
			payResult.setCode(0);
			payResult.setMsg("支付成功");
			PaymentCallback pci=new PaymentCallback();
			pci.money=charge_money;
			pci.msg="支付成功";
			ChargeActivity.paymentListener.paymentSuccess(pci);


		}
		if (respCode.equals("02")){
			payResult.setCode(2);
			payResult.setMsg("支付取消");
			PaymentErrorMsg msg_e=new PaymentErrorMsg();
			msg_e.code=2;
			msg_e.msg="支付取消";
			msg_e.money=charge_money;
			ChargeActivity.paymentListener.paymentError(msg_e);
		}
		if (respCode.equals("01")){
			payResult.setCode(3);
			payResult.setMsg("错误编码： "+errorCode+"    错误信息：=="+respMsg);
			PaymentErrorMsg msg_e=new PaymentErrorMsg();
			msg_e.code=3;
			msg_e.msg="错误编码： "+errorCode+"    错误信息：=="+respMsg;
			msg_e.money=charge_money;
			ChargeActivity.paymentListener.paymentError(msg_e);
		}


		// Unlike onBramelioTransResult, this path finishes without calling showFloatView.
		YXFSDKManager.getInstance(NowPayActivity.this).mListener.onPayResult(payResult);
		finish();


	}

	/** 没走到插件结果的失败：像插件返回 01 一样通知两个监听，恢复浮标并关闭页面 */
	private void payFail(String msg) {
		// msg goes into both results verbatim, whether it is a network tip, a server message or a
		// fixed text.
		PayResult payResult=new PayResult();
		payResult.setMoney(charge_money);
		payResult.setCode(3);
		payResult.setMsg(msg);
		PaymentErrorMsg msg_e=new PaymentErrorMsg();
		msg_e.code=3;
		msg_e.msg=msg;
		msg_e.money=charge_money;
		ChargeActivity.paymentListener.paymentError(msg_e);
		YXFSDKManager.getInstance(NowPayActivity.this).mListener.onPayResult(payResult);
		YXFSDKManager.getInstance(NowPayActivity.this).showFloatView();
		finish();
	}

	/**
	 * 生成商户订单号：时间戳+随机数(1000~9999)
	 *
	 * @return 商户订单号
	 */
	private String getOutTradeNo() {
		// nextInt(9999) yields 0 to 9998; the % 9000 and + 1000 run as arithmetic before the ""
		// concatenation, giving 1000 to 9999, e.g. 9500 becomes 500 and then "1500".
		Random r = new Random();
		int end3 = r.nextInt(9999);
		String str = end3 % 9000 + 1000 + "";
		// The millisecond clock followed by the four digits forms the order number, e.g. 123456789
		// and "1500" give "1234567891500".
		return "" + System.currentTimeMillis() + str;
	}

	@Override
	public void onBramelioTransResult(ResponseParams responseParams) {

		// Same mapping as onActivityResult: "00" is success with code 0, "02" cancellation with
		// code 2, and "01" an error with code 3 whose message joins errorCode and respMsg.
		String respCode =responseParams.respCode;
		String errorCode =responseParams.errorCode;
		String respMsg = responseParams.respMsg;

		PayResult payResult=new PayResult();
		payResult.setMoney(charge_money);
		if (respCode.equals("00")){
			payResult.setCode(0);
			payResult.setMsg("支付成功");
			PaymentCallback pci=new PaymentCallback();
			pci.money=charge_money;
			pci.msg="支付成功";
			ChargeActivity.paymentListener.paymentSuccess(pci);


		}
		if (respCode.equals("02")){
			payResult.setCode(2);
			payResult.setMsg("支付取消");
			PaymentErrorMsg msg_e=new PaymentErrorMsg();
			msg_e.code=2;
			msg_e.msg="支付取消";
			msg_e.money=charge_money;
			ChargeActivity.paymentListener.paymentError(msg_e);
		}
		if (respCode.equals("01")){
			payResult.setCode(3);
			payResult.setMsg("错误编码： "+errorCode+"    错误信息：=="+respMsg);
			PaymentErrorMsg msg_e=new PaymentErrorMsg();
			msg_e.code=3;
			msg_e.msg="错误编码： "+errorCode+"    错误信息：=="+respMsg;
			msg_e.money=charge_money;
			ChargeActivity.paymentListener.paymentError(msg_e);
		}


		// Both listeners are notified before the float view is restored and the page closed, the
		// same closing order as payFail.
		YXFSDKManager.getInstance(NowPayActivity.this).mListener.onPayResult(payResult);
		YXFSDKManager.getInstance(NowPayActivity.this).showFloatView();
		finish();
	}
}
