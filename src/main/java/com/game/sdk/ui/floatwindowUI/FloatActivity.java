/*
 * Shows the SDK's floating-menu panel: the signed-in user's avatar and name, two balances, an
 * unread-notice badge, and entry buttons to other SDK screens. onCreate locks the orientation to
 * the SDK's landscape or portrait mode, inflates the layout and binds views in initView, sizes the
 * window, then fills it from static state in YXFAppService and YXFSDKManager in initData. onClick
 * matches the tapped view's id against ids looked up by name through MResource. Most branches
 * check connectivity first, then start another activity and finish this one. ShareLinkAsyTask
 * requests a share link in the background and, on success, hides this activity behind a copy-link
 * dialog built by showShareWindow.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.ImgUtil;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;
import com.game.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatActivity extends Activity implements OnClickListener {
	private static final String TAG = "-----FloatActivity-----";
	private ImageView cancel;
	private RelativeLayout infor_ll;
	private TextView infor_count;
	private ImageView circel_img;
	private TextView user_center;

	private RelativeLayout user_center_ll;
	private TextView ttb_balance;
	private TextView yxb_balance;
	private LinearLayout gift;
	private LinearLayout charge;
	private LinearLayout customer_service;
	private LinearLayout forum;
	private RelativeLayout notice;

	private LinearLayout img_ll;

	/**
	 * Same object as this; it is passed as the Context to every MResource, DimensionUtil and
	 * YXFSDKManager call, so it must be set before initView runs.
	 */
	private Activity instance;
	private LinearLayout share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Follows the SDK-wide orientation flag; the sensor variants still allow the two opposite
		// rotations of the chosen mode.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		// The layout must be set before initView, because findViewById returns null for views that
		// are not yet inflated.
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_float"));
		instance=this;
		initView();
		Window win = instance.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();

		// Horizontal margins in dip taken from the screen width: landscape uses marginNumL and
		// portrait uses marginNum.
		int marginNumL = 220;
		int marginNum = 20;

		// Without the share entry the panel is drawn narrower
		if (YXFAppService.share) {
			share.setVisibility(View.VISIBLE);
		} else {
			share.setVisibility(View.GONE);
			// For example, with share hidden, a landscape panel is the screen width minus 240 dip
			// instead of minus 220 dip. In portrait it is minus 40 dip instead of minus 20 dip.
			marginNumL += 20;
			marginNum += 20;
		}
		LogUtil.getInstance(TAG).d("marginNumL = "+ marginNumL);
		LogUtil.getInstance(TAG).d("marginNum = "+ marginNum);
		if (YXFSDKManager.getInstance(instance).isLandscape()) {
			params.width = DimensionUtil.getWidth(instance)
					- DimensionUtil.dip2px(instance, marginNumL);
		} else {
			params.width = DimensionUtil.getWidth(instance)
					- DimensionUtil.dip2px(instance, marginNum);
		}
		// The height always spans the full screen height; only the width depends on orientation
		// and the share flag.
		params.height = DimensionUtil.getHeight(instance);
		win.setAttributes(params);
		// Runs after initView because it writes into the bound views.
		initData();
	}

	/**
	 * Copies the current static SDK state into the views; nothing here is fetched or cached by
	 * this activity itself.
	 */
	private void initData() {
		// A count of zero or less hides the badge with INVISIBLE, which keeps its space in the
		// layout. A count of 3 shows the badge with the text "3".
		if (YXFSDKManager.redNoticesCount <= 0) {
			infor_ll.setVisibility(View.INVISIBLE);
		} else {
			infor_ll.setVisibility(View.VISIBLE);
			infor_count.setText(YXFSDKManager.redNoticesCount + "");
		}

		// A null or empty username hides the whole user row, so the name and its click target are
		// not shown.
		if( TextUtils.isEmpty(YXFAppService.userinfo.username))
		{
			user_center_ll.setVisibility(View.GONE);
		}else{
			user_center_ll.setVisibility(View.VISIBLE);
			user_center.setText(YXFAppService.userinfo.username + "");


			// Names longer than 11 characters scroll as a marquee. Android only animates a marquee
			// while the view has focus, which is why both focusable flags are set here.
			if(String.valueOf(YXFAppService.userinfo.username).length()>11){
				user_center.setHorizontallyScrolling(true);
				user_center.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				user_center.setFocusable(true);
				user_center.setFocusableInTouchMode(true);
			}
		}

		Util.refreshTTB(instance);
		Util.refreshYXB(instance);
		LogUtil.getInstance(TAG).d("爱心余额：" + YXFAppService.ttb);
		ttb_balance.setText(YXFAppService.ttb + "");
		yxb_balance.setText(YXFAppService.yxb + "");

		// A null or empty icon URL falls back to the bundled default avatar drawable.
		if(YXFAppService.userinfo.userIcon!=null&&!"".equals(YXFAppService.userinfo.userIcon)){
			ImgUtil.getImageLoder(instance).displayImage(YXFAppService.userinfo.userIcon,circel_img,ImgUtil.getIconOptions2(instance));
		}else{
			circel_img.setImageResource(MResource.getIdentifier(instance, "drawable", "yxf_touxiang_default"));
		}
	}

	/**
	 * Resolves every view by its resource name, then registers this activity as the click listener
	 * for each one, so all taps arrive in onClick.
	 */
	private void initView() {
		cancel=(ImageView) findViewById(MResource.getIdentifier(instance, "id", "float_cancel"));

		circel_img = (ImageView) findViewById(MResource.getIdentifier(instance,
				"id", "circle_img"));
		infor_ll = (RelativeLayout) findViewById(MResource.getIdentifier(
				instance, "id", "infor_ll"));
		infor_count = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "infor_count"));

		gift = (LinearLayout) findViewById(MResource.getIdentifier(instance,
				"id", "gift"));
		charge = (LinearLayout) findViewById(MResource.getIdentifier(instance,
				"id", "charge"));
		customer_service = (LinearLayout) findViewById(MResource
				.getIdentifier(instance, "id", "customer_service"));
		forum = (LinearLayout) findViewById(MResource.getIdentifier(instance,
				"id", "forum"));
		notice = (RelativeLayout) findViewById(MResource.getIdentifier(instance,
				"id", "notice"));
		img_ll = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "img_ll"));
		share = (LinearLayout) findViewById(MResource.getIdentifier(instance, "id", "share"));
		user_center_ll = (RelativeLayout) findViewById(MResource.getIdentifier(instance, "id", "user_center_ll"));
		user_center = (TextView) findViewById(MResource.getIdentifier(instance, "id", "user_center"));
		ttb_balance = (TextView) findViewById(MResource.getIdentifier(instance, "id", "ttb_balance"));
		yxb_balance = (TextView) findViewById(MResource.getIdentifier(instance, "id", "yxb_balance"));
		cancel.setOnClickListener(this);
		user_center.setOnClickListener(this);
		gift.setOnClickListener(this);
		charge.setOnClickListener(this);
		customer_service.setOnClickListener(this);
		forum.setOnClickListener(this);
		notice.setOnClickListener(this);

		ttb_balance.setOnClickListener(this);
		yxb_balance.setOnClickListener(this);
		circel_img.setOnClickListener(this);
		user_center_ll.setOnClickListener(this);
		img_ll.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Cancel brings back the floating view before closing this panel. With no network it only
		// shows a toast and the panel stays open.
		if(v.getId()==MResource.getIdentifier(instance, "id", "float_cancel")){
			if (!NetworkImpl.isNetWorkConneted(instance)) {
				Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			} else {
				YXFSDKManager.getInstance(instance).showFloatView();
				instance.finish();
			}
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "circle_img"))
		{
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,UserCenterActivity.class);
				intent.putExtra("page",0);
				instance.startActivity(intent);
				instance.finish();
			}
		} else if(v.getId()==MResource.getIdentifier(instance, "id", "user_center")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,UserCenterActivity.class);
				intent.putExtra("page",0);
				instance.startActivity(intent);
				instance.finish();
			}
		}else if(v.getId()==MResource.getIdentifier(instance, "id", "user_center_ll"))
		{
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,UserCenterActivity.class);
				intent.putExtra("page",0);
				startActivity(intent);
				finish();
			}
		}else if(v.getId()==MResource.getIdentifier(instance, "id", "img_ll")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,UserCenterActivity.class);
				intent.putExtra("page",0);
				instance.startActivity(intent);
				instance.finish();
			}
		}else if(v.getId() == MResource.getIdentifier(instance, "id", "gift")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,GiftActivity.class);
				instance.startActivity(intent);
				instance.finish();
			}
		}else if(v.getId()==MResource.getIdentifier(instance, "id", "charge")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				LogUtil.getInstance(TAG).d("choice = " + YXFAppService.userinfo.choice);
				// A choice of "0" opens the web charge page in ChargeWebActivity and leaves this
				// panel open. Any other value opens ChooseChargeActivity and finishes the panel.
				if (YXFAppService.userinfo.choice.equals("0")) {
					YXFSDKManager
							.getInstance(instance)
							.web(instance,
									ChargeWebActivity.class,
									"通用饭团充值",
									YXFSDKManager.getInstance(instance)
											.url("https://api.gamesdk.example/apppay/pay2.php"));
				} else {
					Intent intent = new Intent(instance, ChooseChargeActivity.class);
					instance.startActivity(intent);
					instance.finish();
				}
			}
		}else if (v.getId() == MResource.getIdentifier(instance, "id", "share")) {
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,ShareActivity.class);
				instance.startActivity(intent);
				instance.finish();
			}
		}else if(v.getId() == MResource.getIdentifier(instance, "id","customer_service")){

			Intent intent = new Intent(instance,CustomerServiceActivity.class);

			intent.putExtra("to", "float");
			instance.startActivity(intent);
			instance.finish();
		} else if (v.getId() == MResource.getIdentifier(instance, "id", "forum")) {
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				// The forum page opens through the SDK web helper using YXFAppService.bbs_url, and
				// this panel is not finished.
				YXFSDKManager
						.getInstance(instance)
						.web(instance,
								ForumActivity.class,
								"论坛",
								YXFSDKManager.getInstance(instance)
										.url(YXFAppService.bbs_url));
			}
		} else if(v.getId()==MResource.getIdentifier(instance, "id", "notice")){
			if(!NetworkImpl.isNetWorkConneted(instance)){
				Toast.makeText(instance,Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(instance,NoticeActivity.class);
				instance.startActivity(intent);
				instance.finish();
			}
		}
	}

	/**
	 * Builds a modal dialog showing code.share_url as selectable text and code.share_tip. Its
	 * button copies the trimmed link to the clipboard, closes the dialog and makes this activity
	 * visible again, undoing the setVisible(false) from onPostExecute.
	 */
	private void showShareWindow(final Activity activity, ResultCode code) {
		final Dialog share_dialog = new Dialog(activity,
				MResource.getIdentifier(activity, "style", "YXFcustomDialog"));
		LayoutInflater inflater = LayoutInflater.from(activity);
		View share_view = inflater.inflate(MResource.getIdentifier(
				activity, "layout", "yxf_layout_share"), null);
		final TextView link = (TextView) share_view.findViewById(MResource
				.getIdentifier(activity, "id", "link"));
		TextView tip = (TextView) share_view.findViewById(MResource
				.getIdentifier(activity, "id", "tip"));
		Button submit = (Button) share_view.findViewById(MResource
				.getIdentifier(activity, "id", "submit"));
		link.setText(code.share_url);

		link.setTextIsSelectable(true);
		tip.setText(code.share_tip);
		submit.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Below API 11, only the older android.text ClipboardManager exists. From API 11
				// on, the link is stored as a plain-text ClipData with no label.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager clipboardManager = (ClipboardManager) activity
							.getSystemService(CLIPBOARD_SERVICE);
					clipboardManager.setText(link.getText().toString().trim());
				} else {
					android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) activity
							.getSystemService(CLIPBOARD_SERVICE);
					ClipData clipData = ClipData.newPlainText(null, link
							.getText().toString().trim());
					clipboardManager.setPrimaryClip(clipData);
				}

				share_dialog.dismiss();
				instance.setVisible(true);

			}
		});
		// Both cancel paths are turned off, so the button is the only way out of the dialog. This
		// ensures setVisible(true) always runs.
		share_dialog.setCanceledOnTouchOutside(false);
		share_dialog.setCancelable(false);
		share_dialog.setContentView(share_view);
		share_dialog.show();

	}

	/**
	 * Posts the user and game identifiers to GetDataImpl.shareLink off the main thread, then
	 * reacts to the returned ResultCode on the UI thread.
	 */
	private class ShareLinkAsyTask extends AsyncTask<Void, Void, ResultCode> {
		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				// The request body has the form {"shareLink": {userid, gameid, username, appid,
				// agent}}, sent as a JSON string.
				JSONObject object = new JSONObject();
				object.put("userid", YXFAppService.userinfo.userid);
				object.put("gameid", YXFAppService.gameid);
				object.put("username", YXFAppService.userinfo.username);
				object.put("appid", YXFAppService.appid);
				object.put("agent", YXFAppService.agentid);

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("shareLink", object);
				LogUtil.getInstance(TAG).d("分享链接-----jsonObject = " + jsonObject);
				code = GetDataImpl.getInstance(instance).shareLink(
						jsonObject.toString());
				if (code != null) {
					LogUtil.getInstance(TAG).d("分享链接-----code = " + code.code);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return code;
		}

		@Override
		protected void onPostExecute(ResultCode result) {
			// The error branch runs when the result is null, or when DialogUtil.flag is set and
			// code is not 1. For example, with flag false and code 0, control goes to the else
			// branch and shows result.msg instead.
			if (result == null || (DialogUtil.flag && result.code != 1)) {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				super.onPostExecute(result);
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only code 1 hides the activity and opens the share dialog. Any other code shows
				// the server message, or Tip.NET_WORSE when that message is null or empty.
				if (result.code == 1) {
					instance.setVisible(false);
					showShareWindow(instance, result);
				} else {
					if (null == result.msg || "".equals(result.msg)) {
						result.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		YXFSDKManager.getInstance(instance).showFloatView();
		instance.finish();
		super.onBackPressed();
	}
}
