/*
 * Shows a paged list of notices fetched in the background. The first page is requested on create,
 * and the next one when the list comes to rest with its last row visible. getDataAsyTask sends the
 * request for one page; a successful reply goes through mHandler, which either installs the first
 * page with a new adapter or appends later pages to the same list. The shared state is
 * proclamations, which the scroll listener, row clicks, the adapter and the handler all read or
 * change, and notice_page, which moves forward before each request and back when a request fails.
 * Tapping a row opens NoticeItemActivity; cancel and back return to FloatActivity.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.adapter.NoticeAdapter;
import com.game.sdk.domain.Proclamation;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends Activity implements View.OnClickListener{
	private Activity instance;
	/** 查询成功 */
	private final int SUCCESS = 101;
	private RelativeLayout title_cancel;
	private TextView no_notice;
	private ListView mylist; 
	private NoticeAdapter adapter;
	private List<Proclamation> proclamations;
	/** 公告列表的页码 */
	private int notice_page;
	private static final String TAG = "-----NoticeActivity-----";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation follows the SDK manager's landscape setting and is requested before the
		// layout is inflated.
		if(YXFSDKManager.getInstance(this).isLandscape()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}	
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_notice"));
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		initData();
		initOnClick();
		
	}
	
	private void initOnClick(){
		title_cancel.setOnClickListener(this);
		mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// When offline, a tap only shows a toast and the list stays open.
				if(!NetworkImpl.isNetWorkConneted(instance)){
					Toast.makeText(instance,
							Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				}else{
					Intent intent = new Intent(instance, NoticeItemActivity.class);
					Bundle bundle = new Bundle();
					// position indexes proclamations directly; the adapter was built on this same
					// list object, so row positions and list indexes match.
					bundle.putSerializable("data",
							proclamations.get(position));
					intent.putExtras(bundle);
					instance.startActivity(intent);
					instance.finish();
				}
				
			}
		});
		
		mylist.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滚动到最后一条时加载下一页
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& mylist.getLastVisiblePosition() == (proclamations
								.size() - 1)) {
					// The page number is advanced before the request and rolled back when it fails,
					// so the next scroll asks for that page again.
					notice_page ++;
					DialogUtil.showDialog(instance, true, "正在查询...");
					// The task receives the already advanced page, e.g. after page 1 has loaded,
					// notice_page becomes 2 and page 2 is requested.
					new getDataAsyTask(notice_page).execute();
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Only logs the list size and last visible row; it loads nothing.
				LogUtil.getInstance(TAG).d("consume_orders.size = "+proclamations.size());
				LogUtil.getInstance(TAG).d("LastVisiblePosition = "+mylist.getLastVisiblePosition());
				
			}
		});
	}
	
	private void initData(){
		// The list starts empty, and mHandler uses that emptiness to tell the first page from
		// later ones.
		proclamations = new ArrayList<Proclamation>();
		no_notice.setVisibility(View.INVISIBLE);
		notice_page= 1;
		DialogUtil.showDialog(instance, "正在查询...");
		new getDataAsyTask(notice_page).execute();
	}
	
	private void initView() {
		title_cancel = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		no_notice = (TextView) findViewById(MResource.getIdentifier(instance, "id", "no_notice"));
		mylist = (ListView) findViewById(MResource.getIdentifier(instance, "id", "mylist"));
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == MResource.getIdentifier(instance, "id", "title_cancel")){
			Intent intent = new Intent(instance, FloatActivity.class);
			instance.startActivity(intent);
			instance.finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(instance, FloatActivity.class);
		instance.startActivity(intent);
		instance.finish();
	}
	
	/**
	 * Builds {"userNotice": {gameid, agent, userid, page}} and returns the parsed ResultCode, or
	 * null when building the JSON throws or the call returns null.
	 */
	private class getDataAsyTask extends AsyncTask<Void, Void, ResultCode> {
		/**
		 * Captured at creation so a later change to notice_page cannot alter the page this
		 * request asks for.
		 */
		int page;

		public getDataAsyTask(int page) {
			this.page = page;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("gameid", YXFAppService.gameid);
				object.put("agent", YXFAppService.agentid);
				// Expects YXFAppService.userinfo to be set before this screen runs; only
				// JSONException is caught here.
				object.put("userid", YXFAppService.userinfo.userid);
				object.put("page", page);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userNotice", object);
				LogUtil.getInstance(TAG).d("公告-----jsonObject = " + jsonObject);
				code = GetDataImpl.getInstance(instance).Proclamation(
						jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("公告-----code = " + code.code);
					LogUtil.getInstance(TAG).d("公告-----msg = " + code.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			// A null result, or a non-1 code while DialogUtil.flag is true, counts as a network
			// failure: the page rolls back (a failed page 3 leaves notice_page at 2) and a generic
			// toast is shown.
			if (result == null
					|| (DialogUtil.flag == true && result.code != 1)) {
				notice_page = page - 1;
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
				// A code of 1 is success; the result reaches the list only through mHandler's
				// SUCCESS case.
				if (result.code == 1) {
					Message message = new Message();
					message.what = SUCCESS;
					message.obj = result;
					mHandler.sendMessage(message);
				}else{
					notice_page = page - 1;
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// A null or empty server message is replaced by the generic network text so
					// the toast is never blank.
					if (result.msg == null || "".equals(result.msg)) {
						result.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance,
							result.msg, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}

	}
	
	/**
	 * Created without a Looper argument, so it is bound to the thread that builds the activity,
	 * the main thread, where views may be touched.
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
				// An empty list means the first page. If the first reply had no notices, the next
				// success also takes this branch and replaces the list.
				if(proclamations == null || proclamations.size() == 0){
					// The list is replaced by the response's list, and the adapter wraps that same
					// object, so later appends show up after notifyDataSetChanged.
					proclamations = code.proclamations;
					if(proclamations.size() == 0){
						mylist.setVisibility(View.INVISIBLE);
						no_notice.setVisibility(View.VISIBLE);
					}else{
						mylist.setVisibility(View.VISIBLE);
						no_notice.setVisibility(View.INVISIBLE);
					}
					adapter = new NoticeAdapter(instance, proclamations);
					mylist.setAdapter(adapter);
				}else{
					// Appending in place keeps the adapter's reference valid; replacing the list
					// here would leave the adapter showing the old one.
					for(int i =0 ; i < code.proclamations.size(); i++){
						proclamations.add(code.proclamations.get(i));
					}
					adapter.notifyDataSetChanged();
				}
				break;

			default:
				break;
			}
			
		}
	};

}
