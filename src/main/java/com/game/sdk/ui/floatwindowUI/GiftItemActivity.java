/*
 * Shows the detail of one gift, chosen by the giftInfoId intent extra, and lets the user claim and
 * copy its activation code. initData starts getDataAsyTask, whose result is sent to mHandler as
 * SUCCESS and replaces info with the server's GiftInfo. The get button runs GetAsyTask for the
 * same id, and its GETSUCCESS message reveals the claimed code and stores it in info. The copy
 * button puts that code on the clipboard. A failed load or claim, the close button and the back
 * key all reopen GiftActivity and finish this screen.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.GiftInfo;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftItemActivity extends Activity implements View.OnClickListener{
	private static final String TAG = "-----GiftItemActivity-----";
	private RelativeLayout title_cancel;
	private TextView content,usage,get,game_name;
	private TextView num,start_date,end_date,copy,code;
	private Activity instance;
	private final int SUCCESS = 101;
	/**
	 * Message what values: SUCCESS carries the detail load and GETSUCCESS carries the claim
	 * result.
	 */
	private final int GETSUCCESS = 103;
	
	/**
	 * Holds an empty GiftInfo until the detail load succeeds. It is then replaced by the server
	 * object, and its activationCode is overwritten after a successful claim.
	 */
	private GiftInfo info;
	/**
	 * Read once in initData; both the detail request and the claim request send this same id.
	 */
	private String giftInfoId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_gift_item"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		initData();
		initOnClick();
	}
	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		get.setOnClickListener(this);
		copy.setOnClickListener(this);
	}
	private void initData() {
		info = new GiftInfo();
		giftInfoId = getIntent().getStringExtra("giftInfoId");
		DialogUtil.showDialog(instance, "正在查询...");
		new getDataAsyTask(giftInfoId).execute();
		// Placeholders shown while loading; game_name is later overwritten with the gift title
		// from the response.
		game_name.setText(YXFAppService.userinfo.gameName);
		num.setText("");
		start_date.setText("");
		end_date.setText("");
		code.setText("");
	}
	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		content = (TextView) findViewById(MResource.getIdentifier(instance, "id", "content"));
		usage = (TextView) findViewById(MResource.getIdentifier(instance, "id", "shiyong"));
		num = (TextView) findViewById(MResource.getIdentifier(instance, "id", "num"));
		start_date = (TextView) findViewById(MResource.getIdentifier(instance, "id", "start_date"));
		end_date = (TextView) findViewById(MResource.getIdentifier(instance, "id", "end_date"));
		get = (TextView) findViewById(MResource.getIdentifier(instance, "id", "get"));
		copy = (TextView) findViewById(MResource.getIdentifier(instance, "id", "copy"));
		game_name = (TextView) findViewById(MResource.getIdentifier(instance, "id", "game_name"));
		code = (TextView) findViewById(MResource.getIdentifier(instance, "id", "code"));
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance,GiftActivity.class);
			startActivity(intent);
			finish();
		}else if (v.getId() == MResource.getIdentifier(instance, "id", "get")) {
			// Network connectivity is checked before the remaining count. If remainGif is "0" a
			// toast is shown instead of sending a claim, even though the button remains clickable.
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				return;
			}
			if (info.remainGif.equals("0")) {
				Toast.makeText(instance, "剩余数量为零", Toast.LENGTH_SHORT).show();
				return;
			}
			DialogUtil.showDialog(instance, "领取中...");
			new GetAsyTask().execute();
		}else if (v.getId() == MResource.getIdentifier(instance, "id", "copy")) {
			// Devices below API level 11 use the older android.text clipboard. Newer ones set a
			// plain-text ClipData with a null label. Both copy the trimmed code.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clip = (android.text.ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
				clip.setText(info.activationCode.toString().trim());
			} else {
				android.content.ClipboardManager clip = (android.content.ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
				clip.setPrimaryClip(ClipData.newPlainText(null, info.activationCode.toString().trim()));
			}
			Toast.makeText(instance, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Handles both message kinds on the main thread and dismisses the progress dialog before
	 * touching the views.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETSUCCESS:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode result = (ResultCode) msg.obj;
				get.setVisibility(View.INVISIBLE);
				copy.setVisibility(View.VISIBLE);
				// The assignment also stores the claimed code in info, so a later copy click puts
				// this new code on the clipboard.
				code.setText(info.activationCode = result.giftInfo.activationCode);
				// Codes longer than 11 characters scroll as a marquee: a 12-character code
				// scrolls, an 11-character one does not. The marquee needs the view to be
				// focusable.
				if (result.giftInfo.activationCode.length() > 11) {
					code.setHorizontallyScrolling(true);
					code.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					code.setFocusable(true);
					code.setFocusableInTouchMode(true);
				}
				// On success the server message is toasted, falling back to a claim tip if it is
				// empty.
				if (result.msg == null || "".equals(result.msg)) {
					result.msg = "领取成功";
				}
				Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				break;
			case SUCCESS:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// This local variable hides the code TextView field, which is why the activation
				// code below is set through GiftItemActivity.this.code.
				ResultCode code = (ResultCode) msg.obj;
				info = code.giftInfo;
				game_name.setText(info.title);
				num.setText(info.remainGif);
				SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
				// The server times are in seconds and are multiplied by 1000 for Date; for
				// example, "90" becomes 90000 ms. They are formatted as yyyy-MM-dd in the device's
				// default time zone.
				long time_start = Long.parseLong(info.starttime)*1000;
				long time_end = Long.parseLong(info.endtime)*1000;
				start_date.setText(dateformat.format(new Date(time_start)));
				end_date.setText(dateformat.format(new Date(time_end)));
				// When showCode is "1" the code is shown with the copy button, and when it is "0"
				// the get button is shown instead. Any other value leaves both buttons as the
				// layout defines them.
				if (code.giftInfo.showCode.equals("1")) {
					get.setVisibility(View.INVISIBLE);
					copy.setVisibility(View.VISIBLE);
					GiftItemActivity.this.code.setText(info.activationCode);
				}else if (code.giftInfo.showCode.equals("0")) {
					get.setVisibility(View.VISIBLE);
					copy.setVisibility(View.INVISIBLE);
				}
				// With nothing left, the get button is relabelled and grayed, but its click
				// listener stays in place.
				if (info.remainGif.equals("0")) {
					get.setText("已领完");
					get.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "sdk_login_in_gray"));
				}
				// The description is prefixed with two full-width spaces as a first-line indent.
				content.setText("　　"+info.content);
				usage.setText(info.method);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Sends {"userGifDetail":{username,gameid,appid,giftInfoId}} and returns the parsed detail, or
	 * null if building the JSON fails.
	 */
	private class getDataAsyTask extends AsyncTask<Void, Void, ResultCode>{
		String giftInfoId;
		public getDataAsyTask(String giftInfoId) {
			this.giftInfoId = giftInfoId;
		}
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("gameid", YXFAppService.gameid);
				object.put("appid", YXFAppService.appid);
				object.put("giftInfoId", giftInfoId);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userGifDetail", object);
				LogUtil.getInstance(TAG).d("礼包中心-----jsonObject = "+jsonObject);
				code = GetDataImpl.getInstance(instance).GiftContent(jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("礼包中心-----code = "+code.code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}
		
		@Override
		protected void onPostExecute(ResultCode result) {
			// Same outcome rules as the gift list: a null result, or a failing code while
			// DialogUtil.flag is set, only toasts. Any other non-1 code toasts and also returns to
			// GiftActivity, because there is no detail to show.
			if (result == null || (DialogUtil.flag && (result.code != 1))) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
			super.onPostExecute(result);
			if (result.code == 1) {
				Message message = new Message();
				message.what = SUCCESS;
				message.obj = result;
				mHandler.sendMessage(message);
			}else {
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (result.msg == null || "".equals(result.msg)) {
					result.msg = Tip.NET_WORSE;
				}
				Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(instance,GiftActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}
	/**
	 * Claims the gift with an {"userPickUpGif":{...}} body. Its only difference from the detail
	 * request is the wrapper key and the GetDataImpl call.
	 */
	private class GetAsyTask extends AsyncTask<Void, Void, ResultCode>{
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("gameid", YXFAppService.gameid);
				object.put("appid", YXFAppService.appid);
				object.put("giftInfoId", GiftItemActivity.this.giftInfoId);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userPickUpGif", object);
				LogUtil.getInstance(TAG).d("礼包中心-----jsonObject = "+jsonObject);
				code = GetDataImpl.getInstance(instance).GiftContent2(jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("礼包中心-----code = "+code.code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}
		@Override
		protected void onPostExecute(ResultCode result) {
			if (result == null || (DialogUtil.flag && (result.code != 1))) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
			super.onPostExecute(result);
			// A successful claim goes to mHandler as GETSUCCESS. A server refusal shows its
			// message and returns to the gift list.
			if (result.code == 1) {
				Message message = new Message();
				message.what = GETSUCCESS;
				message.obj = result;
				mHandler.sendMessage(message);
			}else {
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (result.msg == null || "".equals(result.msg)) {
					result.msg = Tip.NET_WORSE;
				}
				Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(instance,GiftActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance,GiftActivity.class);
		startActivity(intent);
		finish();
	}
}
