/*
 * Shows a two-page gift pager with a pair of tab headers, libao and cunhao, whose size,
 * background, colour and text size are restyled together whenever a tab is clicked or a page is
 * swiped. onCreate must run initView before initData, because initData touches the pager and tab
 * views. initData shows a progress dialog and starts getDataAsyTask. That task's result goes
 * through mHandler, which builds the GiftPagerAdapter from the returned gift and log lists. The
 * close button and the back key both return to FloatActivity and finish this screen.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.adapter.GiftPagerAdapter;
import com.game.sdk.domain.GiftInfo;
import com.game.sdk.domain.LogList;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Tip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftActivity extends FragmentActivity implements View.OnClickListener{
	private static final String TAG = "-----GiftActivity-----";
	private RelativeLayout title_cancel;
	private TextView libao,cunhao;
	private Activity instance;
	private ImageView libao_bg,cunhao_bg;
	private ViewPager pager;
	private GiftPagerAdapter adapter;
	
	/**
	 * Start as empty lists in initData and are replaced by the server's lists when the SUCCESS
	 * message arrives.
	 */
	public List<GiftInfo> giftInfos;
	public List<LogList> logLists;
	/**
	 * Message what value that mHandler treats as a successful gift-list load.
	 */
	private final int SUCCESS = 101;
	/**
	 * Shared layout params, created in initData before the first changeSize(1) call. changeSize
	 * swaps them between the two tab backgrounds.
	 */
	private static LinearLayout.LayoutParams light;
	private static LinearLayout.LayoutParams dark;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation is locked to the SDK's landscape setting before the layout is inflated.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_gift"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		initData();
		initOnClick();
	}
	private void initOnClick() {
		title_cancel.setOnClickListener(this);
		libao.setOnClickListener(this);
		cunhao.setOnClickListener(this);
	}
	private void initData() {
		giftInfos = new ArrayList<GiftInfo>();
		logLists = new ArrayList<LogList>();
		DialogUtil.showDialog(instance, "正在查询...");
		new getDataAsyTask().execute();
		// ViewPager positions are zero-based but the change* helpers take 1 for libao and 2 for
		// cunhao. For example, swiping to position 1 restyles with 2, which highlights cunhao.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				
				adapter.getItemPosition(position);
				changeSize(position+1);
				changeBg(position+1);
				changeTextColor(position+1);
				changeTextSize(position+1);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		// Both params have zero width and weight 1, so the two tab backgrounds split the row
		// equally. The light one fills the row's height while the dark one is 30dp tall, so the
		// selected tab stands taller.
		light = new LinearLayout.LayoutParams(DimensionUtil.dip2px(instance, 0), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		dark = new LinearLayout.LayoutParams(DimensionUtil.dip2px(instance, 0), DimensionUtil.dip2px(instance, 30), 1.0f);
		
		// The first tab is styled as selected before any data arrives, so the headers look right
		// while the dialog is showing.
		changeSize(1);
		changeBg(1);
		changeTextColor(1);
		changeTextSize(1);
		pager.setCurrentItem(0);
	}
	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		libao = (TextView) findViewById(MResource.getIdentifier(instance, "id", "libao"));
		cunhao = (TextView) findViewById(MResource.getIdentifier(instance, "id", "cunhao"));
		libao_bg = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "libao_bg"));
		cunhao_bg = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "cunhao_bg"));
		pager = (ViewPager) findViewById(MResource.getIdentifier(instance, "id", "viewPager"));
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")) {
			Intent intent = new Intent(instance,FloatActivity.class);
			instance.startActivity(intent);
			instance.finish();
		}else if (v.getId() == MResource.getIdentifier(instance, "id", "libao")) {
			changeSize(1);
			changeBg(1);
			changeTextColor(1);
			changeTextSize(1);
			pager.setCurrentItem(0);
		}else if (v.getId() == MResource.getIdentifier(instance, "id", "cunhao")) {
			changeSize(2);
			changeBg(2);
			changeTextColor(2);
			changeTextSize(2);
			pager.setCurrentItem(1);
		}
	}
	
	/**
	 * Text sizes depend on orientation: 16/14 in landscape and 14/12 in portrait. The selected tab
	 * gets the larger size and no top padding, while the other tab gets 10dp of top padding so
	 * that its text sits lower. Any argument other than 1 or 2 changes nothing.
	 */
	private void changeTextSize(int i) {
		int big,small;
		if (YXFSDKManager.getInstance(instance).isLandscape()) {
			big = 16;
			small = 14;
		}else {
			big = 14;
			small = 12;
		}
		switch (i) {
		case 1:
			libao.setTextSize(big);
			cunhao.setTextSize(small);
			libao.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			cunhao.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 2:
			libao.setTextSize(small);
			cunhao.setTextSize(big);
			libao.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			cunhao.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			break;

		default:
			break;
		}
	}
	/**
	 * The selected tab is white and the other is gray; values other than 1 or 2 leave the colours
	 * as they are.
	 */
	private void changeTextColor(int i) {
		switch (i) {
		case 1:
			libao.setTextColor(Color.WHITE);
			cunhao.setTextColor(Color.GRAY);
			break;
		case 2:
			libao.setTextColor(Color.GRAY);
			cunhao.setTextColor(Color.WHITE);
			break;

		default:
			break;
		}
	}
	/**
	 * Picks a light drawable for the selected side and a dark drawable for the other, looked up by
	 * name at run time.
	 */
	private void changeBg(int i) {
		switch (i) {
		case 1:
			libao_bg.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "left_light"));
			cunhao_bg.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "right_dark"));
			break;
		case 2:
			libao_bg.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "left_dark"));
			cunhao_bg.setBackgroundResource(MResource.getIdentifier(instance, "drawable", "right_light"));
			break;

		default:
			break;
		}
	}
	/**
	 * Assigns the taller light params to the selected tab's background and the 30dp dark params to
	 * the other.
	 */
	private void changeSize(int i) {

		switch (i) {
		case 1:
			libao_bg.setLayoutParams(light);
			cunhao_bg.setLayoutParams(dark);
			break;
		case 2:
			libao_bg.setLayoutParams(dark);
			cunhao_bg.setLayoutParams(light);
			break;

		default:
			break;
		}
		
	}
	/**
	 * Runs on the main thread. A SUCCESS message dismisses the dialog, keeps the returned lists
	 * and creates a new adapter over them, which replaces any pager content.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ResultCode code = (ResultCode) msg.obj;
				giftInfos = code.giftInfos;
				logLists = code.logLists;
				adapter = new GiftPagerAdapter(getSupportFragmentManager(),instance,giftInfos,logLists);
				pager.setAdapter(adapter);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Posts a JSON body of the form {"userGif":{username,gameid,appid}} off the main thread and
	 * hands back the parsed ResultCode, or null if building the JSON fails.
	 */
	private class getDataAsyTask extends AsyncTask<Void, Void, ResultCode>{

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("username", YXFAppService.userinfo.username);
				object.put("gameid", YXFAppService.gameid);
				object.put("appid", YXFAppService.appid);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userGif", object);
				LogUtil.getInstance(TAG).d("礼包中心-----jsonObject = "+jsonObject);
				code = GetDataImpl.getInstance(instance).Gift(jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("礼包中心-----code = "+code.code);
					LogUtil.getInstance(TAG).d("礼包中心-----giftInfos = "+code.giftInfos.size());
					LogUtil.getInstance(TAG).d("礼包中心-----logLists = "+code.logLists.size());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}
		@Override
		protected void onPostExecute(ResultCode result) {
			// A null result, or a non-1 code while DialogUtil.flag is set, ends with a generic
			// network toast and no page content. A code of 1 is forwarded to mHandler. Any other
			// code shows the server message, or the network tip when the message is empty.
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
			}
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance,FloatActivity.class);
		instance.startActivity(intent);
		instance.finish();
	}
}
