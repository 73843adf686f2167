/*
 * Shows one notice passed in the "data" extra: its title, its creation date and its content. It
 * then reports the view in the background, and on success it stores the server's unread count in
 * YXFSDKManager.redNoticesCount. Cancel and back open a fresh NoticeActivity, which reloads its
 * list from page 1.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.Proclamation;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Tip;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeItemActivity extends Activity implements View.OnClickListener{
	private Activity instance;
	private RelativeLayout title_cancel;
	private TextView title,date,content;
	private Proclamation proclamation;
	private static final String TAG = "-----NoticeItemActivity-----";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(YXFSDKManager.getInstance(this).isLandscape()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}	
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_notice_item"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		initData();
		initOnClick();
	}
	
	private void initOnClick(){
		title_cancel.setOnClickListener(this);
	}
	
	private void initData(){
		// The extra is put there by NoticeActivity's row click; without it, the next line fails on
		// a null proclamation.
		proclamation = (Proclamation) getIntent().getSerializableExtra("data");
		title.setText(proclamation.title);
		// Formats in the device's default time zone.
		SimpleDateFormat formatter= new SimpleDateFormat ("yyyy-MM-dd");
		// createtime is parsed as whole seconds and scaled to milliseconds for Date, e.g.
		// "1500000000" becomes 1500000000000; a non-numeric value throws NumberFormatException,
		// which is not caught.
		long time = Long.parseLong(proclamation.createtime) * 1000;
		LogUtil.getInstance(TAG).d("公告-----time = " + formatter.format(new Date(time)));
		date.setText(formatter.format(new Date(time)));
		// Two full-width spaces are prefixed to indent the first line of the content.
		content.setText("　　"+proclamation.content);
		// Started only after proclamation is assigned, because the background task reads its proid
		// and type.
		new getDataAsyTask().execute();
	}
	
	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		title = (TextView) findViewById(MResource.getIdentifier(instance, "id", "title"));
		date = (TextView) findViewById(MResource.getIdentifier(instance, "id", "date"));
		content = (TextView) findViewById(MResource.getIdentifier(instance, "id", "content"));
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")){
			// A new NoticeActivity instance is started, so the list is fetched again from page 1.
			Intent intent = new Intent(instance, NoticeActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance, NoticeActivity.class);
		startActivity(intent);
		instance.finish();
	}
	
	/**
	 * Builds {"userViewNotice": {gameid, agent, userid, noticeid, type}} and returns the parsed
	 * ResultCode, or null when building the JSON throws or the call returns null.
	 */
	private class getDataAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("gameid", YXFAppService.gameid);
				object.put("agent", YXFAppService.agentid);
				object.put("userid", YXFAppService.userinfo.userid);
				object.put("noticeid", proclamation.proid);
				object.put("type", proclamation.type);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userViewNotice", object);
				LogUtil.getInstance(TAG).d("查看公告-----jsonObject = " + jsonObject);
				code = GetDataImpl.getInstance(instance).userViewNotice(
						jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("查看公告-----code = " + code.code);
					LogUtil.getInstance(TAG).d("查看公告-----msg = " + code.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			// A null result, or a flagged non-1 code, only shows the generic network toast; other
			// non-1 codes are silently ignored.
			if (result == null
					|| (DialogUtil.flag == true && result.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance,
							Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}else{
				super.onPostExecute(result);
				if (result.code == 1) {
					LogUtil.getInstance(TAG).d("公告-----redNoticesCount = " + YXFSDKManager.redNoticesCount);
					// The static count is replaced with the value the server returns, not
					// decremented locally.
					YXFSDKManager.redNoticesCount = result.redNoticesCount;
					LogUtil.getInstance(TAG).d("公告-----修改后-----redNoticesCount = " + YXFSDKManager.redNoticesCount);
				}
			}
		}

	}

}
