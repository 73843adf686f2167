/*
 * Renders one of five user-center pages inside a support Fragment, picked by an integer position:
 * the profile, the charge records, the consume records, the password change form and the
 * phone/email binding page. Page content is read from static fields on YXFAppService and
 * YXFSDKManager. Network calls run in AsyncTask subclasses, and their onPostExecute posts accepted
 * ResultCode objects as Messages to mHandler, which fills the record lists, updates the identity
 * label or logs the user out after a password change. The record pages share static page counters
 * and per-page status filters that the tab buttons and scroll listeners keep changing. The avatar
 * flow runs from a picker popup through onActivityResult to a crop intent, and the static saveData
 * upload refreshes the static avatar view.
 */
package com.game.sdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFAppService;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.adapter.OrderListAdapter;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.Order;
import com.game.sdk.domain.ResultCode;
import com.game.sdk.ui.floatwindowUI.ChargeWebActivity;
import com.game.sdk.ui.floatwindowUI.EmailBoundActivity;
import com.game.sdk.ui.floatwindowUI.EmailUnbundActivity;
import com.game.sdk.ui.floatwindowUI.PhoneBoundActivity;
import com.game.sdk.ui.floatwindowUI.PhoneUnbundActivity;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.GetDataImpl;
import com.game.sdk.util.ImgUtil;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;
import com.game.sdk.util.Util;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class UserCenterFragmentManager extends Fragment {
	/**
	 * Static, so every instance and the static saveData share one host Activity; whichever
	 * constructor call or onAttach ran last decides which Activity all later toasts, dialogs and
	 * resource lookups use.
	 */
	private static Activity activity;
	private static final String TAG = "-----UserCenterFragmentManager-----";
	private View mView;
	/**
	 * Static so that saveData, which has no instance, can swap the avatar after an upload; it is
	 * assigned only in initUserCenter, so it stays null until a profile page has been built.
	 */
	private static ImageView circel_img;
	private TextView tv_fail, tv_success, tv_wait;
	/**
	 * What values for mHandler: each AsyncTask posts one of these codes and handleMessage switches
	 * on it to pick the UI update.
	 */
	private final int EDIT_PAS_SUCCESS = 101;
	private final int CHARGE_ORDER = 103;
	private final int CONSUME_ORDER = 104;
	private final int ISIDENTITY_CODE = 105;
	/**
	 * Page counters live at class level and are shared by all instances; the init methods reset
	 * them to 1, the scroll listeners increment them and the getXxxData methods overwrite them
	 * with the requested page.
	 */
	private static int charge_page = 1;
	private static int consume_page = 1;
	private List<Order> charge_orders;
	private List<Order> consume_orders;
	/**
	 * Public and static so code outside the fragment can reach the avatar picker popup;
	 * showPopWindow replaces it on each call and sets isPopShow to true after showing it.
	 */
	public static PopupWindow popupWindow;
	public static boolean isPopShow = false;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult here matches only the
	 * camera and gallery codes.
	 */
	public static int CAMERA_REQUEST_CODE = 1001;
	public static int GALLERY_REQUEST_CODE = 1002;
	public static int CROP_REQUEST_CODE = 1003;
	private OrderListAdapter charge_orderListAdapter, consume_orderListAdapter;
	private ListView charge_record_list, consume_record_list;
	private EditText old_pas, new_pas, new_pas_again;
	private TextView charge_no_record, consume_no_record;
	private TextView isidentity;
	/**
	 * Filter value for the charge list: 0 is awaiting payment, 1 paid, 2 failed, as set by the
	 * three tabs; the background task sends it as "status".
	 */
	private Dialog dialog;
	// 充值记录状态
	private int charge_order_status;
	// 消费记录状态
	private int consume_order_status;

	/**
	 * Fragment参数
	 */
	private int position;

	/**
	 * The instance syntax still writes the static field, so building a second fragment with
	 * another Activity redirects the existing ones too.
	 */
	public UserCenterFragmentManager(Activity activity) {
		this.activity = activity;
	}

	/** 系统重建时使用 (activity在onAttach中取得, position从保存的状态取回) */
	public UserCenterFragmentManager() {
	}

	/**
	 * Refreshes the static Activity on every attach, so a fragment that the system recreates
	 * through the no-argument constructor has a host before onCreateView runs.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		UserCenterFragmentManager.activity = activity;
	}

	/**
	 * Keeps the page index across recreation; onCreateView reads it back, because setPosition is
	 * not called again on a rebuilt fragment.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}

	/**
	 * 上传头像数据
	 */
	public static void saveData(File file) {
		try {
			RequestParams params = new RequestParams();
			params.put("username", YXFAppService.userinfo.username);
			params.put("userid", YXFAppService.userinfo.userid);
			params.put("appid", YXFAppService.appid);
			params.put("uploadfile", file);
			LogUtil.getInstance(TAG).d("头像上传-----params = " + params);
			AsyncHttpClient httpClient = new AsyncHttpClient();
			// The endpoint is the configured apiUrl from GetDataImpl with the upload path
			// appended.
			String url = GetDataImpl.getInstance(activity).apiUrl + "/sdk/cyfloatapi/user_upload_file.php";
			httpClient.post(url, params,
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
											  byte[] responseBody) {
							LogUtil.getInstance(TAG).d(
									"onSuccess-----statusCode = " + statusCode);
							InputStream is = new ByteArrayInputStream(
									responseBody);
							ResultCode resultCode = null;
							// The response bytes are treated as compressed, so the JSON text is
							// only available after GetDataImpl.unzip.
							String str = GetDataImpl.unzip(is);
							LogUtil.getInstance(TAG).d("onSuccess-----str = " + str);
							JSONObject jsonObject = null;
							try {
								jsonObject = new JSONObject(str);
								resultCode = new ResultCode();
								resultCode.uploadfile(jsonObject);
								LogUtil.getInstance(TAG).d(
										"头像上传-----resultCode = "
												+ resultCode.code);
								LogUtil.getInstance(TAG).d(
										"头像上传-----resultCode = "
												+ resultCode.userIcon);
								LogUtil.getInstance(TAG).d(
										"头像上传-----resultCode = "
												+ resultCode.msg);
								// Dismissal is wrapped because the progress dialog may already be
								// gone; an exception here must not stop the toast below.
								try {
									DialogUtil.dismissDialog();
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Same acceptance rule as the AsyncTasks: a reply is acted on when
								// code is 1, or when DialogUtil.flag is false; any other reply is
								// reported as a generic network problem.
								if (resultCode != null
										&& (!DialogUtil.flag || resultCode.code == 1)) {
									if (resultCode.code == 1) {
										// Loads the URL currently held in
										// YXFAppService.userinfo.userIcon into the shared avatar
										// view, using the loader options from ImgUtil.
										ImgUtil.getImageLoder(activity).displayImage(YXFAppService.userinfo.userIcon,
												circel_img, ImgUtil.getIconOptions2(activity));
										Toast.makeText(activity, "头像上传成功。",
												Toast.LENGTH_SHORT).show();
									} else {
										// On a rejected upload the avatar falls back to the
										// bundled default drawable, and the server message is
										// shown, or Tip.NET_WORSE when that message is null or
										// empty.
										circel_img.setImageResource(MResource.getIdentifier(activity,"drawable","yxf_touxiang_default"));
										if (resultCode.msg == null || resultCode.msg.equals("")) {
											resultCode.msg = Tip.NET_WORSE;
										}
										Toast.makeText(activity, resultCode.msg,
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(activity, Tip.NET_WORSE,
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								DialogUtil.dismissDialog();
								Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
											  byte[] responseBody, Throwable error) {
							LogUtil.getInstance(TAG).d(
									"onFailure-----statusCode = " + statusCode);
							LogUtil.getInstance(TAG).d("onFailure-----error = " + error);
							try {
								DialogUtil.dismissDialog();
							} catch (Exception e) {
								e.printStackTrace();
							}
							// A transport failure resets the avatar to the default as well, so the
							// view never keeps a picture that was not stored.
							circel_img.setImageResource(MResource.getIdentifier(
									activity, "drawable", "yxf_touxiang_default"));
							Toast.makeText(activity, Tip.NET_WORSE,
									Toast.LENGTH_SHORT).show();
						}
					});
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Must be called before the view is created; without it, position stays 0 and the profile page
	 * is shown.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// A saved index takes precedence over anything set through setPosition.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position");
		}
		// Each case inflates the layout looked up by name through MResource and wires it; a
		// position outside 0 to 4 inflates nothing and returns whatever mView holds, which is null
		// on a fresh instance.
		switch (position) {
			case 0:
				mView = inflater.inflate(MResource.getIdentifier(activity,"layout","yxf_fragment_user_center"), null);
				initUserCenter(mView);
				break;
			case 1:
				mView = inflater.inflate(MResource.getIdentifier(activity,"layout","yxf_fragment_charge_recode"), null);
				initChargeRecord(mView);
				break;
			case 2:
				mView = inflater.inflate(MResource.getIdentifier(activity,"layout","yxf_fragment_consume_recode"), null);
				initConsumeRecord(mView);
				break;
			case 3:
				mView = inflater.inflate(MResource.getIdentifier(activity,"layout","yxf_fragment_edit_pas"), null);
				initEditPas(mView);
				break;
			case 4:
				mView = inflater.inflate(MResource.getIdentifier(activity,"layout","yxf_fragment_security_bound"), null);
				initSecurity(mView);
				break;

		}
		return mView;
	}

	/**
	 * Builds the consumption record page: it binds the three filter tabs and the list, resets the
	 * list and paging, defaults the filter to 1 (paid) and requests page 1.
	 */
	private void initConsumeRecord(View view) {
		tv_success = (TextView) view.findViewById(MResource.getIdentifier(activity, "id","tv_success"));
		tv_fail = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "tv_fail"));
		tv_wait = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "tv_wait"));
		consume_no_record = (TextView) view.findViewById(MResource.getIdentifier(activity, "id","no_record"));
		consume_record_list = (ListView) view.findViewById(MResource.getIdentifier(activity, "id","consume_list"));
		consume_orders = new ArrayList<Order>();
		consume_page = 1;
		consume_order_status = 1;
		// This first load shows no progress dialog, unlike the tab clicks below.
		getConsumeData(consume_page);
		//付款成功
		tv_success.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Emptying the list before the request makes mHandler take its first-page branch,
				// so the reply replaces the rows and gets a new adapter instead of being appended.
				consume_order_status = 1;
				if (consume_orders.size() != 0) {
					consume_orders.clear();
				}
				DialogUtil.showDialog(activity, "正在查询...");
				getConsumeData(1);
				// Every tab is greyed and given the dark background first, then only the clicked
				// tab is set to white text on the light background.
				clearTextColor();
				clearDrawable();
				tv_success.setTextColor(Color.WHITE);
				tv_success.setBackgroundResource(MResource.getIdentifier(
						activity, "drawable", "record_bg_light"));
			}
		});

		//付款失败
		tv_fail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				consume_order_status = 2;
				if (consume_orders.size() != 0) {
					consume_orders.clear();
				}
				DialogUtil.showDialog(activity, "正在查询...");
				getConsumeData(1);
				clearTextColor();
				clearDrawable();
				tv_fail.setTextColor(Color.WHITE);
				tv_fail.setBackgroundResource(MResource.getIdentifier(activity,
						"drawable", "record_bg_light"));

			}
		});

		//等待付款
		tv_wait.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				consume_order_status = 0;
				if (consume_orders.size() != 0) {
					consume_orders.clear();
				}
				DialogUtil.showDialog(activity, "正在查询...");
				getConsumeData(1);
				clearTextColor();
				clearDrawable();
				tv_wait.setTextColor(Color.WHITE);
				tv_wait.setBackgroundResource(MResource.getIdentifier(activity,
						"drawable", "record_bg_light"));

			}
		});


		consume_record_list
				.setOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view,
													 int scrollState) {
						// Loads more when scrolling stops with the last visible row at the last
						// index; for example, with 10 orders and row 9 visible, consume_page goes
						// from 1 to 2 and page 2 is requested. Each idle stop at the end asks for
						// the next page number.
						if (scrollState == SCROLL_STATE_IDLE
								&& consume_record_list
								.getLastVisiblePosition() == (consume_orders
								.size() - 1)) {
							consume_page++;
							LogUtil.getInstance(UserCenterFragmentManager.TAG).d("查询page = " + consume_page);
							DialogUtil.showDialog(activity, true, "正在查询...");
							getConsumeData(consume_page);
						}

					}

					// Only logs; paging is triggered solely by the idle state above.
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
										 int visibleItemCount, int totalItemCount) {
						LogUtil.getInstance(TAG).d(
								"consume_orders.size = "
										+ consume_orders.size());
						LogUtil.getInstance(TAG).d(
								"LastVisiblePosition = "
										+ consume_record_list
										.getLastVisiblePosition());

					}
				});
	}

	/**
	 * Stores the page before checking connectivity, so while offline the counter still moves to
	 * the requested page even though only a toast is shown.
	 */
	private void getConsumeData(int page) {
		consume_page = page;
		if (!NetworkImpl.isNetWorkConneted(activity)) {
			Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
		} else {
			(new getConsumeDataAsyTask(page)).execute();
		}

	}

	/**
	 * Charge record page: the same structure as the consumption page, with its own list, status
	 * field and counter, and the same tab ids.
	 */
	private void initChargeRecord(View view) {
		tv_success = (TextView) view.findViewById(MResource.getIdentifier(activity, "id","tv_success"));
		tv_fail = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "tv_fail"));
		tv_wait = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "tv_wait"));
		charge_no_record = (TextView) view.findViewById(MResource.getIdentifier(activity, "id","no_record"));
		charge_record_list = (ListView) view.findViewById(MResource.getIdentifier(activity, "id","charge_list"));
		charge_orders = new ArrayList<Order>();
		charge_page = 1;
		charge_order_status = 1;
		getChargeData(charge_page);
		//付款成功
		tv_success.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// As on the consumption page, clearing the list sends the reply to the handler's
				// replace branch, and the request restarts at page 1 with the new filter.
				charge_order_status = 1;
				if (charge_orders.size() > 0) {
					charge_orders.clear();
				}
				DialogUtil.showDialog(activity, "正在查询...");
				if (charge_orders.size() != 0) {
					charge_orders.clear();
				}
				getChargeData(1);
				clearTextColor();
				clearDrawable();
				tv_success.setTextColor(Color.WHITE);
				tv_success.setBackgroundResource(MResource.getIdentifier(
						activity, "drawable", "record_bg_light"));
			}
		});

		//付款失败
		tv_fail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				charge_order_status = 2;
				if (charge_orders.size() > 0) {
					charge_orders.clear();
				}
				DialogUtil.showDialog(activity, "正在查询...");
				if (charge_orders.size() != 0) {
					charge_orders.clear();
				}
				getChargeData(1);
				clearTextColor();
				clearDrawable();
				tv_fail.setTextColor(Color.WHITE);
				tv_fail.setBackgroundResource(MResource.getIdentifier(activity,
						"drawable", "record_bg_light"));

			}
		});

		//等待付款
		tv_wait.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				charge_order_status = 0;
				if (charge_orders.size() > 0) {
					charge_orders.clear();
				}
				DialogUtil.showDialog(activity, "正在查询...");
				if (charge_orders.size() != 0) {
					charge_orders.clear();
				}
				getChargeData(1);
				clearTextColor();
				clearDrawable();
				tv_wait.setTextColor(Color.WHITE);
				tv_wait.setBackgroundResource(MResource.getIdentifier(activity,
						"drawable", "record_bg_light"));

			}
		});

		charge_record_list
				.setOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view,
													 int scrollState) {
						// The same end-of-list paging rule as the consumption list, applied to
						// charge_orders and charge_page.
						if (scrollState == SCROLL_STATE_IDLE
								&& charge_record_list
								.getLastVisiblePosition() == (charge_orders
								.size() - 1)) {
							charge_page++;
							LogUtil.getInstance(UserCenterFragmentManager.TAG).d("查询page = " + charge_page);
							DialogUtil.showDialog(activity, true, "正在查询...");
							getChargeData(charge_page);
						}

					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
										 int visibleItemCount, int totalItemCount) {
						LogUtil.getInstance(TAG).d(
								"charge_orders.size = "
										+ charge_orders.size());
						LogUtil.getInstance(TAG).d(
								"LastVisiblePosition = "
										+ charge_record_list
										.getLastVisiblePosition());

					}
				});

	}

	/**
	 * Mirrors getConsumeData: the counter is set first and the task runs only when a network is
	 * reported.
	 */
	private void getChargeData(int page) {
		charge_page = page;
		if (!NetworkImpl.isNetWorkConneted(activity)) {
			Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
		} else {
			(new getChargeDataAsyTask(page)).execute();
		}

	}

	/**
	 * Works on the tab fields as last bound by whichever record page was initialised, because both
	 * pages store their tabs in the same three fields.
	 */
	private void clearTextColor() {
		tv_success.setTextColor(Color.GRAY);
		tv_fail.setTextColor(Color.GRAY);
		tv_wait.setTextColor(Color.GRAY);

	}

	private void clearDrawable() {
		tv_success.setBackgroundResource(MResource.getIdentifier(activity,"drawable","record_bg_dark"));
		tv_fail.setBackgroundResource(MResource.getIdentifier(activity,"drawable", "record_bg_dark"));
		tv_wait.setBackgroundResource(MResource.getIdentifier(activity,"drawable", "record_bg_dark"));

	}

	/**
	 * Shows whether a phone and an email are bound; a non-null, non-empty value in userinfo counts
	 * as bound and gets a grey label with an unbind action, otherwise a red label with a bind
	 * action.
	 */
	private void initSecurity(View view) {
		LogUtil.getInstance(TAG).d("initSecurity-----phone = " + YXFAppService.userinfo.phone);
		LogUtil.getInstance(TAG).d("initSecurity-----email = " + YXFAppService.userinfo.email);
		LinearLayout phone_bound = (LinearLayout) view.findViewById(MResource.getIdentifier(activity,"id", "phone_bound"));
		LinearLayout email_bound = (LinearLayout) view.findViewById(MResource.getIdentifier(activity,"id", "email_bound"));
		TextView is_email_bound = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "is_email_bound"));
		TextView is_phone_bound = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "is_phone_bound"));
		TextView phone = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "phone"));
		TextView email = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "email"));
		if (YXFAppService.userinfo.phone != null && !"".equals(YXFAppService.userinfo.phone)) {
			is_phone_bound.setText("手机已绑定");
			phone.setText("解绑");
			is_phone_bound.setTextColor(Color.parseColor("#767575"));
		} else {
			is_phone_bound.setText("手机未绑定");
			phone.setText("绑定");
			is_phone_bound.setTextColor(Color.parseColor("#F62727"));
		}
		if (YXFAppService.userinfo.email != null && !"".equals(YXFAppService.userinfo.email)) {
			is_email_bound.setText("邮箱已绑定");
			email.setText("解绑");
			is_email_bound.setTextColor(Color.parseColor("#767575"));
		} else {
			is_email_bound.setText("邮箱未绑定");
			email.setText("绑定");
			is_email_bound.setTextColor(Color.parseColor("#F62727"));
		}
		phone_bound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = null;
				// The bind and unbind screens need the network, so when offline only a toast is
				// shown and nothing opens.
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					// The choice is made again at click time from the live userinfo value, not
					// from the label text set above.
					if (YXFAppService.userinfo.phone != null && !"".equals(YXFAppService.userinfo.phone)) {
						intent = new Intent(activity,
								PhoneUnbundActivity.class);
					} else {
						intent = new Intent(activity, PhoneBoundActivity.class);
					}
					startActivity(intent);
					// The host Activity is finished after the new screen starts, so returning from
					// the bind flow does not come back to this page.
					activity.finish();
				}
			}
		});
		email_bound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					if (YXFAppService.userinfo.email != null && !"".equals(YXFAppService.userinfo.email)) {
						intent = new Intent(activity, EmailUnbundActivity.class);
					} else {
						intent = new Intent(activity, EmailBoundActivity.class);
					}
					startActivity(intent);
					activity.finish();
				}
			}
		});

	}


	/**
	 * Wires two recharge rows; each opens ChargeWebActivity through YXFSDKManager.web with its own
	 * title and the same address passed through url(), and only when online.
	 */
	private void initChargeLove(View view) {
		LinearLayout charger_love = (LinearLayout) view.findViewById(MResource.getIdentifier(activity, "id", "charge_love"));
		LinearLayout charge_libao = (LinearLayout) view.findViewById(MResource.getIdentifier(activity, "id", "charge_libao"));
		charger_love.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					YXFSDKManager.getInstance(activity).web(activity, ChargeWebActivity.class, "通用Fan团充值", YXFSDKManager.getInstance(activity).url("https://www.paysite.example/apppay/pay2.php"));
				}
			}
		});
		charge_libao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					YXFSDKManager.getInstance(activity).web(activity, ChargeWebActivity.class, "专属Fan团充值",
							YXFSDKManager.getInstance(activity).url("https://www.paysite.example/apppay/pay2.php"));
				}

			}
		});

	}


	/**
	 * Password form. The submit handler checks, in order: network, old password not empty, old
	 * password equal to the cached userinfo password, new password not empty, confirmation not
	 * empty, confirmation different from the old password, new password 6 to 16 characters and not
	 * flagged by Util.isRule, the same rule for the confirmation, and confirmation equal to the
	 * new password. Only then does EditPasAsyTask run.
	 */
	private void initEditPas(View view) {
		old_pas = (EditText) view.findViewById(MResource.getIdentifier(activity,"id", "pas_old"));
		new_pas = (EditText) view.findViewById(MResource.getIdentifier(activity,"id", "pas_new"));
		new_pas_again = (EditText) view.findViewById(MResource.getIdentifier(activity,"id", "pas_new_again"));
		TextView submit = (TextView) view.findViewById(MResource.getIdentifier(activity,"id", "submit"));
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					if (TextUtils.isEmpty(old_pas.getText().toString().trim())) {
						Toast.makeText(activity, "请输入原密码", Toast.LENGTH_SHORT).show();
					} else {
						// The old password is checked locally against the cached value before any
						// request; a mismatch clears only the old-password field.
						if (!old_pas.getText().toString().trim().equals(YXFAppService.userinfo.password)) {
							LogUtil.getInstance(UserCenterFragmentManager.TAG).d("修改密码-----原密码不匹配");
							Toast.makeText(activity, "原密码输入不正确，请重新输入", Toast.LENGTH_SHORT).show();
							old_pas.setText("");
						} else {
							if (TextUtils.isEmpty(new_pas.getText().toString().trim())) {
								Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();
							} else {
								if (TextUtils.isEmpty(new_pas_again.getText().toString().trim())) {
									Toast.makeText(activity, "请再次输入新密码", Toast.LENGTH_SHORT).show();
								} else {
									// The confirmation is compared with the old password here, but
									// the final check below requires confirmation and new password
									// to match, so the new password cannot equal the old one
									// either.
									if (new_pas_again.getText().toString().trim().equals(
											old_pas.getText().toString().trim())) {
										Toast.makeText(activity, "新密码不能与原密码相同，请重新输入", Toast.LENGTH_SHORT).show();
										new_pas.setText("");
										new_pas_again.setText("");
									} else {
										// Lengths are counted after trimming; "abc12" (5) or a
										// 17-character value is rejected, "abc123" passes if
										// Util.isRule returns false. A true result from
										// Util.isRule means the text is refused.
										if (new_pas
												.getText()
												.toString()
												.trim()
												.length() > 16
												|| new_pas
												.getText()
												.toString()
												.trim()
												.length() < 6
												|| Util.isRule(new_pas
												.getText()
												.toString()
												.trim())) {
											Toast.makeText(activity, "密码只能由6至16位英文或数字组成，请重新输入",
													Toast.LENGTH_SHORT).show();
											new_pas.setText("");
											new_pas_again.setText("");
										} else {
											if (new_pas_again
													.getText()
													.toString()
													.trim()
													.length() > 16
													|| new_pas_again
													.getText()
													.toString()
													.trim()
													.length() < 6
													|| Util.isRule(new_pas_again
													.getText()
													.toString()
													.trim())) {
												Toast.makeText(activity, "密码只能由6至16位英文或数字组成，请重新输入",
														Toast.LENGTH_SHORT).show();
												new_pas.setText("");
												new_pas_again.setText("");
											} else {
												if (!new_pas_again
														.getText()
														.toString()
														.trim()
														.equals(new_pas
																.getText()
																.toString()
																.trim())) {
													Toast.makeText(activity,
															"两次输入的密码不一致，请重新输入",
															Toast.LENGTH_SHORT)
															.show();
													new_pas.setText("");
													new_pas_again.setText("");
												} else {
													new EditPasAsyTask().execute();
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});

	}

	/**
	 * Fills the profile page from static service state: username, the two balance values, identity
	 * status, masked phone and email, and avatar.
	 */
	private void initUserCenter(View view) {
		circel_img = (ImageView) view.findViewById(MResource.getIdentifier(activity, "id", "circle_img"));
		LinearLayout img_ll = (LinearLayout) view.findViewById(MResource.getIdentifier(activity, "id", "img_ll"));
		LinearLayout phone_ll = (LinearLayout) view.findViewById(MResource.getIdentifier(activity, "id", "yxf_phone_ll"));
		LinearLayout email_ll = (LinearLayout) view.findViewById(MResource.getIdentifier(activity, "id", "yxf_email_ll"));
		LinearLayout identity_ll = (LinearLayout) view.findViewById(MResource.getIdentifier(activity, "id", "yxf_identity_ll"));
		TextView user_center = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "user_center"));
		TextView ttb_balance = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "ttb_balance"));
		TextView yxb_balance = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "yxb_balance"));
		TextView phone = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "yxb_phone"));
		TextView email = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "yxb_email"));
		isidentity = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "isidentity_tx"));
		user_center.setText(String.valueOf(YXFAppService.userinfo.username));
		// Names longer than 11 characters scroll as a marquee; a TextView marquee runs only while
		// the view can take focus, which is why the focusable flags are set.
		if (String.valueOf(YXFAppService.userinfo.username).length() > 11) {
			user_center.setHorizontallyScrolling(true);
			user_center.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			user_center.setFocusable(true);
			user_center.setFocusableInTouchMode(true);
		}
		ttb_balance.setText(String.valueOf(YXFAppService.ttb));
		yxb_balance.setText(String.valueOf(YXFAppService.yxb));
		if (YXFSDKManager.isIdentity) {
			isidentity.setText("已认证");
		} else {
			isidentity.setText("未认证");
		}
		// The phone row is hidden entirely when no phone is stored; when shown, Util.SpiltPhone
		// formats the displayed text, and the original value's length decides the marquee.
		if (YXFAppService.userinfo.phone != null && !"".equals(YXFAppService.userinfo.phone)) {
			phone.setText(Util.SpiltPhone(YXFAppService.userinfo.phone));
			phone_ll.setVisibility(LinearLayout.VISIBLE);
			if (String.valueOf(YXFAppService.userinfo.phone).length() > 11) {
				phone.setHorizontallyScrolling(true);
				phone.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				phone.setFocusable(true);
				phone.setFocusableInTouchMode(true);
			}
		} else {
			phone_ll.setVisibility(LinearLayout.GONE);
		}
		if (YXFAppService.userinfo.email != null && !"".equals(YXFAppService.userinfo.email)) {
			email.setText(Util.SpiltEmail(YXFAppService.userinfo.email));
			email_ll.setVisibility(LinearLayout.VISIBLE);
			if (String.valueOf(YXFAppService.userinfo.email).length() > 11) {
				email.setHorizontallyScrolling(true);
				email.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				email.setFocusable(true);
				email.setFocusableInTouchMode(true);
			}
		} else {
			email_ll.setVisibility(LinearLayout.GONE);
		}
		// With no icon URL the bundled default drawable is used instead of the image loader.
		if (YXFAppService.userinfo.userIcon != null && !"".equals(YXFAppService.userinfo.userIcon)) {
			ImgUtil.getImageLoder(activity).displayImage(YXFAppService.userinfo.userIcon, circel_img, ImgUtil.getIconOptions2(activity));
		} else {
			circel_img.setImageResource(MResource.getIdentifier(activity, "drawable", "yxf_touxiang_default"));
		}
		// All three views share UserCenterOnClick, which picks its action by comparing the clicked
		// view's id.
		circel_img.setOnClickListener(new UserCenterOnClick());
		img_ll.setOnClickListener(new UserCenterOnClick());
		identity_ll.setOnClickListener(new UserCenterOnClick());
	}


	/**
	 * Handler created in a field initializer, so it is bound to the looper of the thread that
	 * constructs the fragment; the AsyncTasks post here from onPostExecute.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// After a password change the host is hidden, the saved login for this username is
				// deleted and saved again with an empty password, the float view is removed, the
				// listener's onSwitchResult is called and the Activity is finished.
				case EDIT_PAS_SUCCESS:
					Toast.makeText(activity, "修改密码成功，请重新登录", Toast.LENGTH_SHORT)
							.show();
					activity.setVisible(false);
					UserLoginInfodao.getInstance(activity)
							.deleteUserLoginByName(
									YXFAppService.userinfo.username);
					UserLoginInfodao.getInstance(activity).saveUserLoginInfo(
							YXFAppService.userinfo.username, "");
					YXFSDKManager.getInstance(activity).removeFloatView();
					YXFSDKManager.getInstance(activity).mListener
							.onSwitchResult();
					activity.finish();
					break;
				case CHARGE_ORDER:
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The reply becomes the list when the current list is empty: page 1 of 10
					// orders creates a new adapter over the reply's own list, and a later page of
					// 10 is appended, giving 20 rows with a notify.
					ResultCode rt = (ResultCode) msg.obj;
					LogUtil.getInstance(UserCenterFragmentManager.TAG)
							.d("充值记录-----charge_orders.size = " + charge_orders.size());
					if (charge_orders.size() == 0 || charge_orders == null) {
						charge_orders = rt.orders;
						// An empty first page hides the list and shows a message chosen by the
						// current status filter (0, 1 or 2).
						if (charge_orders.size() == 0) {
							charge_no_record.setVisibility(TextView.VISIBLE);
							charge_record_list
									.setVisibility(ListView.INVISIBLE);
							if (charge_order_status == 0) {
								charge_no_record
										.setText("亲,您还没有充值未支付的相关订单信息");
							}
							if (charge_order_status == 1) {
								charge_no_record
										.setText("亲,您还没有充值支付成功的相关订单信息");
							}
							if (charge_order_status == 2) {
								charge_no_record
										.setText("亲,您还没有充值支付失败的相关订单信息");
							}

						} else {
							charge_no_record.setVisibility(TextView.INVISIBLE);
							charge_record_list.setVisibility(ListView.VISIBLE);
							charge_orderListAdapter = new OrderListAdapter(
									activity, charge_orders);
							charge_record_list
									.setAdapter(charge_orderListAdapter);
						}
					} else {
						LogUtil.getInstance(UserCenterFragmentManager.TAG)
								.d("充值记录-----添加数据");
						LogUtil.getInstance(UserCenterFragmentManager.TAG)
								.d("充值记录-----添加数据-----1-----charge_orders.size = "
										+ charge_orders.size());
						for (int i = 0; i < rt.orders.size(); i++) {
							charge_orders.add(rt.orders.get(i));
						}
						LogUtil.getInstance(UserCenterFragmentManager.TAG)
								.d("充值记录-----添加数据-----2-----charge_orders.size = "
										+ charge_orders.size());
						// The append branch relies on the adapter created by an earlier first-page
						// reply.
						charge_orderListAdapter.notifyDataSetChanged();
					}
					break;
				case CONSUME_ORDER:
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					ResultCode cu = (ResultCode) msg.obj;
					LogUtil.getInstance(UserCenterFragmentManager.TAG)
							.d("消费记录-----consume_orders.size = "
									+ consume_orders.size());
					// Same replace-or-append logic as the charge branch, on the consumption list
					// and adapter.
					if (consume_orders.size() == 0 || consume_orders == null) {
						consume_orders = cu.orders;
						if (consume_orders.size() == 0) {
							consume_no_record.setVisibility(TextView.VISIBLE);
							consume_record_list.setVisibility(ListView.INVISIBLE);
							if (consume_order_status == 0) {
								consume_no_record.setText("亲,您还没有消费未支付的相关订单信息");
							}
							if (consume_order_status == 1) {
								consume_no_record.setText("亲,您还没有消费支付成功的相关订单信息");
							}
							if (consume_order_status == 2) {
								consume_no_record.setText("亲,您还没有消费支付失败的相关订单信息");
							}
						} else {
							consume_no_record.setVisibility(TextView.INVISIBLE);
							consume_record_list.setVisibility(ListView.VISIBLE);
							consume_orderListAdapter = new OrderListAdapter(activity, consume_orders);
							consume_record_list.setAdapter(consume_orderListAdapter);
						}
					} else {
						LogUtil.getInstance(UserCenterFragmentManager.TAG).d("消费记录-----添加数据");
						LogUtil.getInstance(UserCenterFragmentManager.TAG)
								.d("消费记录-----添加数据-----1-----consume_orders.size = "
										+ consume_orders.size());
						for (int i = 0; i < cu.orders.size(); i++) {
							consume_orders.add(cu.orders.get(i));
						}
						LogUtil.getInstance(UserCenterFragmentManager.TAG)
								.d("消费记录-----添加数据-----2-----consume_orders.size = "
										+ consume_orders.size());
						consume_orderListAdapter.notifyDataSetChanged();
					}

					break;

				case ISIDENTITY_CODE:
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Identity reply: with code 1 and isok true, the static
					// YXFSDKManager.isIdentity flag and the label both switch to verified; with
					// code 1 and isok false the label reads unverified; any other code shows only
					// the failure toast.
					ResultCode res = (ResultCode) msg.obj;
					if (res.code == 1) {
						if (res.isok) {
							YXFSDKManager.isIdentity = res.isok;
							Toast.makeText(activity, Tip.IDENTITY_SUCC, Toast.LENGTH_SHORT).show();
							isidentity.setText("已认证");
						} else {
							Toast.makeText(activity, Tip.IDENTITY_FAIL, Toast.LENGTH_SHORT).show();
							isidentity.setText("未认证");
						}
					} else {
						Toast.makeText(activity, Tip.IDENTITY_FAIL, Toast.LENGTH_SHORT).show();
					}
					break;
			}

		}
	};

	/**
	 * Builds a dialog that cannot be cancelled by back press or an outside touch, so the only
	 * exits are submit and the cancel image; both paths make the host Activity visible again after
	 * UserCenterOnClick hid it.
	 */
	private void showIdentityPopWindow() {
		dialog = new Dialog(activity, MResource.getIdentifier(activity, "style", "YXFcustomDialog"));
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(MResource.getIdentifier(activity, "layout", "yxf_dialog_identity"), null);
		TextView submit_text = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "submit_text"));
		final EditText username_edt = (EditText) view.findViewById(MResource.getIdentifier(activity, "id", "username_edt"));
		final EditText identity_edt = (EditText) view.findViewById(MResource.getIdentifier(activity, "id", "identity_edt"));
		ImageView cancel_img = (ImageView) view.findViewById(MResource.getIdentifier(activity, "id", "cancel_img"));
		submit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String username = username_edt.getText().toString().trim();
				String identity = identity_edt.getText().toString().trim();
				if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(identity)) {
					// Only a minimum length of 18 is enforced; longer input is sent unchanged.
					if (identity.length() < 18) {
						Toast.makeText(activity, "身份证号码长度有误", Toast.LENGTH_SHORT).show();
						return;
					} else {
						// The progress dialog is shown before the task starts and is dismissed in
						// the handler or in onPostExecute's failure branch.
						DialogUtil.showDialog(activity, "正在认证，请稍候...");
						new submitIdentity(username, identity).execute();
						dialog.dismiss();
						activity.setVisible(true);
					}
				} else {
					Toast.makeText(activity, "姓名和身份证号码不能为空", Toast.LENGTH_SHORT).show();
				}
			}
		});
		cancel_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.setVisible(true);
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();

	}

	/**
	 * Avatar source popup. Its width is the screen width minus 240dp in landscape or 20dp in
	 * portrait, and its height is 300dp; for example, a 1080px-wide portrait screen at density 3
	 * gives 1080 - 60 = 1020px.
	 */
	private void showPopWindow() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(MResource.getIdentifier(activity, "layout", "yxf_float_edit_portrait"), null);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

		if (YXFSDKManager.getInstance(activity).isLandscape()) {
			layoutParams.width = DimensionUtil.getWidth(activity) - DimensionUtil.dip2px(activity, 240);
		} else {
			layoutParams.width = DimensionUtil.getWidth(activity) - DimensionUtil.dip2px(activity, 20);
		}
		layoutParams.height = DimensionUtil.dip2px(activity, 300);


		popupWindow = new PopupWindow(view, layoutParams.width, layoutParams.height, true);

		popupWindow.setContentView(view);
		popupWindow.setOutsideTouchable(false);

		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		TextView album = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "album"));
		TextView carmer = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "carmer"));
		TextView cancel = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "cancel"));
		carmer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent cameraintent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Started through the fragment, so the camera result comes back to this fragment's
				// onActivityResult with CAMERA_REQUEST_CODE.
				startActivityForResult(cameraintent, CAMERA_REQUEST_CODE);
				popupWindow.dismiss();
			}
		});
		album.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_PICK on the external images URI lets the user choose an existing picture;
				// the result arrives under GALLERY_REQUEST_CODE.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, GALLERY_REQUEST_CODE);
				popupWindow.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

			}
		});
		// Centered on screen and shifted 20dp down; isPopShow is set once the popup is showing.
		popupWindow.showAtLocation(view, Gravity.CENTER, 0,
				DimensionUtil.dip2px(activity, 20));
		isPopShow = true;

	}

	/**
	 * Requests a square crop scaled to 200 by 200 pixels with return-data set, so the cropped
	 * bitmap comes back in the result extras. Because it is started through the Activity, its
	 * result goes to the host Activity's onActivityResult, not to this fragment.
	 */
	private void startImageZoom(Uri uri) {
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);// 同比例压缩
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("outputX", 200);// 输出图片宽度
		intent.putExtra("outputY", 200);// 输出图片高度
		intent.putExtra("noFaceDetection", true); // 关闭人脸检测
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, CROP_REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.getInstance(TAG).d("requestCode = " + requestCode);
		LogUtil.getInstance(TAG).d("resultCode = " + resultCode);
		LogUtil.getInstance(TAG).d("data = " + data);
		// The resultCode is not checked; a cancelled capture usually returns null data and is only
		// logged. Otherwise the "data" extra holds the camera bitmap, which is written to a file
		// and then sent to the crop step.
		if (requestCode == CAMERA_REQUEST_CODE) {
			if (data == null) {
				LogUtil.getInstance(TAG).d("相机data数据返回报错，为空值");
			} else {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap bitmap = bundle.getParcelable("data");
					Uri uri = saveBitmap(bitmap);
					startImageZoom(uri);
				} else {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		} else if (requestCode == GALLERY_REQUEST_CODE) {
			if (data == null) {
				LogUtil.getInstance(TAG).d("图库data数据返回报错，为空值");
			} else {
				Uri uri = data.getData();
				// Content URIs are decoded and rewritten to a local file URI before cropping; any
				// other scheme goes to the crop intent as is.
				if (uri.getScheme().equals("content")) {
					Uri fileuri = changeUri(uri);
					startImageZoom(fileuri);
				} else {
					startImageZoom(uri);
				}

			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Returns null when opening, decoding or saving fails, and that null is then passed on to
	 * startImageZoom.
	 */
	private Uri changeUri(Uri uri) {
		Uri fileuri = null;
		Bitmap bitmap = null;
		try {
			InputStream is = activity.getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			fileuri = saveBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fileuri;
	}


	/**
	 * Creates a yxf_portrait directory on external storage, then writes the bitmap as a JPEG at
	 * quality 100 to a path formed by appending ".JPEG" to that directory's path, so the file lies
	 * beside the directory and each call overwrites the same file. Returns null if writing fails.
	 */
	private Uri saveBitmap(Bitmap bm) {
		File tmpDir = new File(Environment.getExternalStorageDirectory() + "/yxf_portrait");
		LogUtil.getInstance(TAG).d("tmpDir = " + tmpDir);
		if (!tmpDir.exists()) {
			tmpDir.mkdir();
		}
		File img = new File(tmpDir.getAbsolutePath() + ".JPEG");
		LogUtil.getInstance(TAG).d("img = " + img.getName());
		Uri uri = null;
		try {
			FileOutputStream fos = new FileOutputStream(img);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			uri = Uri.fromFile(img);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}


	/**
	 * Dispatches profile clicks by view id: the avatar and its row both open the picker when
	 * online, and the identity row opens the verification dialog unless the account is already
	 * verified.
	 */
	public class UserCenterOnClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == MResource.getIdentifier(activity, "id", "circle_img")) {
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					showPopWindow();
				}
			} else if (v.getId() == MResource.getIdentifier(activity, "id", "img_ll")) {
				if (!NetworkImpl.isNetWorkConneted(activity)) {
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} else {
					showPopWindow();
				}
			} else if (v.getId() == MResource.getIdentifier(activity, "id", "yxf_identity_ll")) {
				if (!YXFSDKManager.isIdentity) {
					showIdentityPopWindow();
					// The host is hidden only after the dialog is shown; the dialog's submit and
					// cancel handlers restore visibility.
					activity.setVisible(false);
				} else {
					Toast.makeText(activity, "您的账号已认证，请勿重复认证", Toast.LENGTH_SHORT).show();
				}
			}

		}
	}

	/**
	 * Fetches one page of charge records in the background as {"userRecharge":{username,
	 * logintime, appid, status, sign, page}} through GetDataImpl.Record.
	 */
	private class getChargeDataAsyTask extends AsyncTask<Void, Void, ResultCode> {
		private int page;

		public getChargeDataAsyTask(int page) {
			this.page = page;
		}

		@Override
		protected ResultCode doInBackground(Void... arg0) {
			JSONObject jsonStr = null;
			JSONObject jsonObject = null;
			ResultCode resultCode = null;
			try {
				jsonStr = new JSONObject();
				jsonStr.put("username", YXFAppService.userinfo.username);
				jsonStr.put("logintime", YXFAppService.logincallBack.logintime);
				jsonStr.put("appid", YXFAppService.appid);
				// The status is read from the field when the background work runs, so a tab switch
				// made before that moment changes what is requested.
				jsonStr.put("status", charge_order_status);
				jsonStr.put("sign", YXFAppService.logincallBack.sign);
				jsonStr.put("page", page);
				jsonObject = new JSONObject();
				jsonObject.put("userRecharge", jsonStr);
				LogUtil.getInstance(UserCenterFragmentManager.TAG).d("充值记录-----充值-----jsonObject = " + jsonObject);
				// A JSONException leaves resultCode null, which onPostExecute reports as a network
				// problem.
				resultCode = GetDataImpl.getInstance(activity).Record(jsonObject.toString());
				if (resultCode != null) {
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("充值记录-----充值-----code = " + resultCode.code);
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("充值记录-----充值-----msg = " + resultCode.msg);
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("充值记录-----充值-----orders = " + resultCode.orders);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(ResultCode resultCode) {
			// Accepted when non-null and either DialogUtil.flag is false or code is 1; code 1 goes
			// to the handler, any other accepted code shows the server message, or Tip.NET_WORSE
			// when that message is empty.
			if (resultCode != null &&
					(!DialogUtil.flag || resultCode.code == 1)) {
				super.onPostExecute(resultCode);
				if (resultCode.code == 1) {
					Message message = new Message();
					message.what = CHARGE_ORDER;
					message.obj = resultCode;
					// Posting instead of updating in place lets one handler own both the
					// first-page and append logic for the list.
					UserCenterFragmentManager.this.mHandler.sendMessage(message);
				} else {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (resultCode.msg == null || resultCode.msg.equals("")) {
						resultCode.msg = Tip.NET_WORSE;
					}
					Toast.makeText(activity, resultCode.msg,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(activity, Tip.NET_WORSE,
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
	}

	/**
	 * Consumption counterpart: the body is {"payRecords":{username, appid, type, page}}, with the
	 * filter sent as "type" and no login time or sign, through GetDataImpl.payRecords.
	 */
	private class getConsumeDataAsyTask extends AsyncTask<Void, Void, ResultCode> {
		private int page;

		public getConsumeDataAsyTask(int page) {
			this.page = page;
		}

		@Override
		protected ResultCode doInBackground(Void... arg0) {
			JSONObject jsonStr = null;
			JSONObject jsonObject = null;
			ResultCode resultCode = null;
			try {
				jsonStr = new JSONObject();
				jsonStr.put("username", YXFAppService.userinfo.username);
				jsonStr.put("appid", YXFAppService.appid);
				jsonStr.put("type", consume_order_status);
				jsonStr.put("page", page);
				jsonObject = new JSONObject();
				jsonObject.put("payRecords", jsonStr);
				LogUtil.getInstance(UserCenterFragmentManager.TAG).d("消费记录-----充值-----jsonObject = " + jsonObject);
				resultCode = GetDataImpl.getInstance(activity).payRecords(jsonObject.toString());
				if (resultCode != null) {
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("消费记录-----充值-----code = " + resultCode.code);
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("消费记录-----充值-----msg = " + resultCode.msg);
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("消费记录-----充值-----orders = " + resultCode.orders);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(ResultCode resultCode) {
			if (resultCode != null && (!DialogUtil.flag || resultCode.code == 1)) {
				super.onPostExecute(resultCode);
				if (resultCode.code == 1) {
					Message message = new Message();
					message.what = CONSUME_ORDER;
					message.obj = resultCode;
					mHandler.sendMessage(message);
				} else {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (resultCode.msg == null || resultCode.msg.equals("")) {
						resultCode.msg = Tip.NET_WORSE;
					}
					Toast.makeText(activity, resultCode.msg, Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(activity, Tip.NET_WORSE, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
	}

	/**
	 * Sends {"userModifyPwd":{username, appid, oldPwd, newPwd}}, reading both passwords from the
	 * form fields inside doInBackground.
	 */
	private class EditPasAsyTask extends AsyncTask<Void, Void, ResultCode> {
		JSONObject jsonObject = null;
		JSONObject str_userInfo = null;
		ResultCode resultCode = null;

		@Override
		protected ResultCode doInBackground(Void... arg0) {
			try {
				str_userInfo = new JSONObject();
				str_userInfo.put("username",
						YXFAppService.userinfo.username);
				str_userInfo
						.put("appid", YXFAppService.appid);
				str_userInfo.put("oldPwd", old_pas.getText().toString()
						.trim());
				str_userInfo.put("newPwd", new_pas.getText().toString()
						.trim());
				jsonObject = new JSONObject();
				jsonObject.put("userModifyPwd", str_userInfo);
				LogUtil.getInstance(UserCenterFragmentManager.TAG).d(
						"修改密码-----username = " + YXFAppService.userinfo.username);
				resultCode = GetDataImpl.getInstance(activity).EditPas(jsonObject.toString());
				if (resultCode != null) {
					LogUtil.getInstance(UserCenterFragmentManager.TAG)
							.d("修改密码-----code = " + resultCode.code);
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("修改密码-----msg = " + resultCode.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resultCode;
		}

		@Override
		protected void onPostExecute(ResultCode resultCode) {
			if (resultCode != null && (!DialogUtil.flag || resultCode.code == 1)) {
				super.onPostExecute(resultCode);
				// Success is handled by the EDIT_PAS_SUCCESS branch, which logs the user out.
				if (resultCode.code == 1) {
					Message message = new Message();
					message.what = EDIT_PAS_SUCCESS;
					message.obj = resultCode;
					UserCenterFragmentManager.this.mHandler.sendMessage(message);
				} else {
					// A rejected change clears all three fields, so the whole form must be entered
					// again.
					old_pas.setText("");
					new_pas.setText("");
					new_pas_again.setText("");
					if (resultCode.msg == null || resultCode.msg.equals("")) {
						resultCode.msg = Tip.NET_WORSE;
					}
					Toast.makeText(activity, resultCode.msg,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					DialogUtil.dismissDialog();
					Toast.makeText(activity, Tip.NET_WORSE,
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Submits the real name and ID number from the identity dialog as {"verifyIdcard":{userid,
	 * cardNo, realName}} through GetDataImpl.submitIdentity.
	 */
	private class submitIdentity extends AsyncTask<Void, Void, ResultCode> {
		String username;
		String identity;
		private JSONObject jsonObject;
		private JSONObject jsonStr;

		private submitIdentity(String username, String identity) {
			this.username = username;
			this.identity = identity;
		}

		@Override
		protected ResultCode doInBackground(Void... params) {
			ResultCode res = null;
			try {
				jsonStr = new JSONObject();
				jsonStr.put("userid",
						YXFAppService.userinfo.userid);
				jsonStr.put("cardNo", identity);
				jsonStr.put("realName", username);
				jsonObject = new JSONObject();
				jsonObject.put("verifyIdcard", jsonStr);
				LogUtil.getInstance(UserCenterFragmentManager.TAG).d(
						"jsonObject=" + jsonObject);
				res = GetDataImpl.getInstance(activity).submitIdentity(jsonObject.toString());
				if (res != null) {
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("身份认证-----code = " + res.code);
					LogUtil.getInstance(UserCenterFragmentManager.TAG).d("身份认证-----msg = " + res.msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return res;
		}

		@Override
		protected void onPostExecute(ResultCode resultCode) {
			super.onPostExecute(resultCode);
			// Accepted replies, including ones with a code other than 1, go to the ISIDENTITY_CODE
			// branch, which decides between the success and failure messages.
			if (resultCode != null && (!DialogUtil.flag || resultCode.code == 1)) {
				Message message = new Message();
				message.what = ISIDENTITY_CODE;
				message.obj = resultCode;
				mHandler.sendMessage(message);
			} else {
				try {
					DialogUtil.dismissDialog();
					// A null reply shows the generic network text; a non-null reply that was not
					// accepted shows its own message.
					Toast.makeText(activity, resultCode == null ? Tip.NET_WORSE : resultCode.msg, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}
}
