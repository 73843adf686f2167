/*
 * Runs a screen that asks the server for a share link and text, shows them, copies the text to the
 * clipboard and then offers a dialog for sharing to social platforms through ShareSDK. onCreate
 * starts ShareLinkAsyTask, whose result reaches mHandler on the main thread and fills resultCode
 * and share_tip, both of which the submit button needs before it can copy or share. Each platform
 * tap in showPopWindow starts a share whose MyListener callback posts back through mHandler,
 * dismisses the progress dialog and returns to FloatActivity. The cancel icon, the back key and
 * every share outcome all end this activity by starting FloatActivity.
 */
package com.game.sdk.ui.floatwindowUI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.Tip;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends Activity {

	private final static String TAG = "-----ShareActivity-----";
	private Activity instance;
	private TextView link, tip;
	private Button submit;
	private ImageView cancel;
	/**
	 * Stays null until the link request succeeds; the submit handler checks it to decide whether
	 * copying and sharing can go ahead.
	 */
	private ResultCode resultCode;
	/**
	 * Share text with everything from the copy-notice marker onward removed; set in the same
	 * handler step as resultCode, so it is non-null whenever resultCode is.
	 */
	private String share_tip;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Follows the orientation the SDK manager reports, but lets the sensor flip between the
		// two sides of that orientation.
		if(YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_layout_share"));
		instance = ShareActivity.this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 240, 20);
		initView();
		// The progress dialog stays up until onPostExecute dismisses it, whichever way the request
		// ends.
		DialogUtil.showDialog(instance, "正在生成链接...");
		new ShareLinkAsyTask().execute();
		submit.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// With no link (its request failed) there is nothing to copy or share.
				if (resultCode == null) {
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
					return;
				}
				// Below API 11 only the older android.text clipboard is available; from there on
				// the android.content one is used, with a plain-text clip that has no label.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager copy = (ClipboardManager) instance.getSystemService(Context.CLIPBOARD_SERVICE);
					copy.setText(share_tip);
				} else {
					android.content.ClipboardManager copy = (android.content.ClipboardManager) instance.getSystemService(CLIPBOARD_SERVICE);
					copy.setPrimaryClip(ClipData.newPlainText(null,share_tip));
				}
				// Hides the activity window while the share dialog is showing; the dialog's cancel
				// icon and every platform handler set it visible again.
				instance.setVisible(false);
				showPopWindow(resultCode);
			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(instance, FloatActivity.class);
				instance.startActivity(intent);
				instance.finish();
			}
		});
	}

	/**
	 * Builds a non-cancelable dialog with one row per platform; because outside taps and the back
	 * key are ignored, it can only be closed by its cancel icon or by picking a platform.
	 */
	private void showPopWindow(final ResultCode code) {
		final Dialog share_dialog = new Dialog(instance, MResource.getIdentifier(instance, "style", "YXFcustomDialog"));
		View share_view = LayoutInflater.from(instance).inflate(MResource.getIdentifier(instance, "layout", "yxf_layout_share_two"), null);
		LinearLayout qq = (LinearLayout) share_view.findViewById(MResource.getIdentifier(instance, "id", "qq"));
		LinearLayout qzone = (LinearLayout) share_view.findViewById(MResource.getIdentifier(instance, "id", "qzone"));
		LinearLayout wechat = (LinearLayout) share_view.findViewById(MResource.getIdentifier(instance, "id", "wechat"));
		LinearLayout wechatmoments = (LinearLayout) share_view.findViewById(MResource.getIdentifier(instance, "id", "wechatmoments"));
		LinearLayout sinaweibo = (LinearLayout) share_view.findViewById(MResource.getIdentifier(instance, "id", "sinaweibo"));
		ImageView cancel = (ImageView) share_view.findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
		sinaweibo.setVisibility(View.GONE);
		// The launcher icon is the picture attached to every share; the cast needs the drawable to
		// be a BitmapDrawable.
		Drawable drawable = instance.getResources().getDrawable(MResource.getIdentifier(instance, "drawable", "ic_launcher"));
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		final Bitmap bitmap = bitmapDrawable.getBitmap();// 要分享的logo图片

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				share_dialog.dismiss();
				instance.setVisible(true);
			}
		});
		qq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed by whichever MyListener callback fires for this share.
				DialogUtil.showDialog(instance, true, "正在生成链接...");
				QQ.ShareParams qq_sp = new QQ.ShareParams();
				qq_sp.setTitle("游戏Fan");
				qq_sp.setTitleUrl(code.share_url); // 标题的超链接
				qq_sp.setText(share_tip);
				qq_sp.setImageData(bitmap);
				Platform qq = ShareSDK.getPlatform(QQ.NAME);
				qq.setPlatformActionListener(new MyListener());
				qq.share(qq_sp);

				share_dialog.dismiss();
				instance.setVisible(true);
			}
		});
		qzone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogUtil.showDialog(instance, true, "正在生成链接...");
				QZone.ShareParams sp = new QZone.ShareParams();
				sp.setTitle("游戏Fan");
				// QZone takes the link both as the title target and as the site address, next to a
				// fixed site name.
				sp.setTitleUrl(code.share_url);
				sp.setText(share_tip);
				sp.setImageData(bitmap);
				sp.setSite("游戏Fan");
				sp.setSiteUrl(code.share_url);
				Platform qzone = ShareSDK.getPlatform(QZone.NAME);
				qzone.setPlatformActionListener(new MyListener());
				qzone.share(sp);
				share_dialog.dismiss();
				instance.setVisible(true);
			}
		});
		wechat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogUtil.showDialog(instance, "正在生成链接...");

				Wechat.ShareParams wechat_ShareParams = new Wechat.ShareParams();
				// WEBPAGE type makes the link, set with setUrl instead of setTitleUrl, open when
				// the shared card is tapped.
				wechat_ShareParams.setShareType(Platform.SHARE_WEBPAGE);
				wechat_ShareParams.setTitle("游戏Fan");
				wechat_ShareParams.setText(share_tip);
				wechat_ShareParams.setImageData(bitmap);
				wechat_ShareParams.setUrl(code.share_url);

				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				wechat.setPlatformActionListener(new MyListener());
				wechat.share(wechat_ShareParams);
				share_dialog.dismiss();
				instance.setVisible(true);
			}
		});
		wechatmoments.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogUtil.showDialog(instance, "正在生成链接...");
				WechatMoments.ShareParams wechat_Moments_ShareParams = new WechatMoments.ShareParams();
				wechat_Moments_ShareParams.setShareType(Platform.SHARE_WEBPAGE);
				wechat_Moments_ShareParams.setTitle("游戏Fan");
				wechat_Moments_ShareParams.setText(share_tip);
				wechat_Moments_ShareParams.setImageData(bitmap);
				wechat_Moments_ShareParams.setUrl(code.share_url);
				Platform wechat_Moments = ShareSDK.getPlatform(WechatMoments.NAME);
				wechat_Moments.setPlatformActionListener(new MyListener());
				wechat_Moments.share(wechat_Moments_ShareParams);
				share_dialog.dismiss();
				instance.setVisible(true);
			}
		});
		sinaweibo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogUtil.showDialog(instance,"正在生成链接...");
				// Only text and image are set for this platform, so the link reaches it only if it
				// appears inside share_tip.
				SinaWeibo.ShareParams sinaShareParams = new SinaWeibo.ShareParams();
				sinaShareParams.setText(share_tip);
				sinaShareParams.setImageData(bitmap);
				Platform sinaPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
				sinaPlatform.setPlatformActionListener(new MyListener());
				sinaPlatform.share(sinaShareParams);
				share_dialog.dismiss();
				instance.setVisible(true);
			}
		});
		// Turning off both cancel options keeps the activity from staying hidden, since
		// setVisible(true) runs only in the dialog's own handlers.
		share_dialog.setCanceledOnTouchOutside(false);
		share_dialog.setCancelable(false);
		share_dialog.setContentView(share_view);
		share_dialog.show();
	}

	private void initView() {
		link = (TextView) findViewById(MResource.getIdentifier(instance, "id", "link"));
		tip = (TextView) findViewById(MResource.getIdentifier(instance, "id", "tip"));
		submit = (Button) findViewById(MResource.getIdentifier(instance, "id", "submit"));
		cancel = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "title_cancel"));
	}

	@Override
	public void onBackPressed() {
		// The superclass call finishes the activity; FloatActivity is started afterwards so the
		// user lands back on the float window.
		super.onBackPressed();
		Intent intent = new Intent(instance, FloatActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Built as a field during construction, so it is bound to the main looper and its messages and
	 * posted runnables run on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					resultCode = (ResultCode) msg.obj;
					link.setText(resultCode.share_url);
					link.setTextIsSelectable(true);
					tip.setText(resultCode.share_tip);
					LogUtil.getInstance(TAG).d("link = " + resultCode.share_url.toString());
					LogUtil.getInstance(TAG).d("tip = " + resultCode.share_tip.toString());
					// Keeps the text before the first copy-notice marker: a tip of "Play
					// now!<marker>…" gives share_tip "Play now!". If the marker is missing, the
					// whole tip is kept.
					String[] tipParts = resultCode.share_tip.split("分享链接已复制");
					LogUtil.getInstance(TAG).d("url = " + tipParts[0].toString());
					share_tip = tipParts[0].toString();
					break;
			}
		}
	};

	private class ShareLinkAsyTask extends AsyncTask<Void, Void, ResultCode> {

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode code = null;
			try {
				JSONObject object = new JSONObject();
				object.put("userid", YXFAppService.userinfo.userid);
				object.put("gameid", YXFAppService.gameid);
				object.put("username", YXFAppService.userinfo.username);
				object.put("appid", YXFAppService.appid);
				object.put("agent", YXFAppService.agentid);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("shareLink", object);
				LogUtil.getInstance(TAG).d("分享链接-----jsonObject = " + jsonObject);
				code = GetDataImpl.getInstance(instance).shareLink(jsonObject.toString());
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
			// A non-null result is handled here when DialogUtil.flag is false, or when it is a
			// success (code 1) whatever the flag is. A null result, or a failure while the flag is
			// set, falls through to the generic network toast.
			if (result != null && (!DialogUtil.flag || result.code == 1)) {
				super.onPostExecute(result);
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// On success the result goes through mHandler instead of updating the views
				// directly, so resultCode and share_tip are set in one step.
				if (result.code == 1) {
					Message message = new Message();
					message.what = 0;
					message.obj = result;
					mHandler.sendMessage(message);
				} else {
					// A failure without a server message falls back to the generic network tip.
					if (result.msg == null || "".equals(result.msg)) {
						result.msg = Tip.NET_WORSE;
					}
					Toast.makeText(instance, result.msg, Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(instance, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * ShareSDK callbacks may arrive off the UI thread, so every outcome is posted to mHandler
	 * before touching dialogs, toasts or activities. Each outcome closes this screen and returns
	 * to FloatActivity.
	 */
	class MyListener implements PlatformActionListener {
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
			LogUtils.d("-----ShareActivity-----分享成功");
			// The try block keeps a failure in the dismiss, toast or restart from escaping into
			// the looper.
			mHandler.post(new Runnable() {
				public void run(){
					try{
						DialogUtil.dismissDialog();
						Toast.makeText(instance, "分享成功", Toast.LENGTH_SHORT).show();
						//分享成功返回到浮动窗口界面
						Intent intent = new Intent(instance, FloatActivity.class);
						instance.startActivity(intent);
						instance.finish();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			// Only the error text is logged; the user sees a fixed failure toast.
			LogUtils.d("-----ShareActivity-----分享失败-----error = " + throwable.getLocalizedMessage());

			mHandler.post(new Runnable() {
				public void run() {
					try {
						DialogUtil.dismissDialog();
						Toast.makeText(instance, "分享失败", Toast.LENGTH_SHORT).show();
						//关闭窗口，返回到float窗口
						Intent intent = new Intent(instance, FloatActivity.class);
						instance.startActivity(intent);
						instance.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		@Override
		public void onCancel(Platform platform, int action) {
			// A user cancel inside the platform app ends here and also returns to FloatActivity
			// rather than reopening the share dialog.
			LogUtils.d("-----ShareActivity-----分享取消");
			mHandler.post(new Runnable() {
				public void run() {
					try {
						DialogUtil.dismissDialog();
						Toast.makeText(instance, "分享取消", Toast.LENGTH_SHORT).show();
						//关闭窗口，返回到float窗口
						Intent intent = new Intent(instance, FloatActivity.class);
						instance.startActivity(intent);
						instance.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
