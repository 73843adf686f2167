/*
 * Shows a five-tab user center: a row of five labels, each over a background image, sits above a
 * ViewPager whose five pages come from UserCenterAdapter. Tabs are numbered from one (1
 * user_center, 2 charge_record, 3 consume, 4 edit_pas, 5 security_bound), while the pager counts
 * from zero, so each path converts with plus or minus one. A tab tap, a swipe and the starting
 * "page" extra all end in the same four calls: changeSize, changeBg, changeTextColor and
 * changeTextSize. These restyle the whole row through static fields that onCreate fills in. The
 * cancel button and Back both open FloatActivity and finish this screen, and onActivityResult
 * compresses a crop result, writes it to a file and hands it to
 * UserCenterFragmentManager.saveData.
 */
package com.game.sdk.ui.floatwindowUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.adapter.UserCenterAdapter;
import com.game.sdk.fragment.UserCenterFragmentManager;
import com.game.sdk.util.BitmapUtil;
import com.game.sdk.util.DialogUtil;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;

import java.io.File;
import java.io.IOException;

/**
 * 用户信息展示界面
 */

public class UserCenterActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Tag that LogUtil uses for the onActivityResult trace.
	 */
	private static final String TAG = "-----UserCenterActivity-----";
	/**
	 * Set to the running activity in onCreate. The static change* methods and the crop handler use
	 * it as their Context, so it must be assigned before initView runs.
	 */
	private static Activity instance;
	/**
	 * Static so the static change* methods can reach them; initView fills them in, and they are
	 * null until then.
	 */
	private static TextView user_center, consume, charge_record, edit_pas,
			security_bound;
	/**
	 * The five *_bg images sit behind the labels and are what changeSize and changeBg restyle;
	 * cancel only leaves the screen.
	 */
	private static ImageView user_center_bg, consume_bg, charge_record_bg,
			edit_pas_bg, security_bound_bg, cancel;

	private UserCenterAdapter adapter;
	private static ViewPager pager;
	private static LinearLayout.LayoutParams light;// 按钮被选中时的样式
	private static LinearLayout.LayoutParams dark;// 按钮未被选中时的样式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the orientation to the SDK's landscape or portrait setting. The same isLandscape
		// flag later picks the text sizes in changeTextSize.
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);// 设置横向
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);// 设置竖向
		}
		setContentView(MResource.getIdentifier(this, "layout",
				"yxf_activity_user_center"));
		// Must come before getWindow and initView, which pass instance as the Context for
		// MResource lookups.
		instance = this;
		YXFSDKManager.getInstance(instance).getWindow(instance, 200, 20);
		// Order matters: initData uses the pager and the views that initView finds, and
		// initOnClick registers listeners on those same views.
		initView();
		initData();
		initOnClick();
	}

	/**
	 * All six views route to onClick, which tells them apart by resource id.
	 */
	private void initOnClick() {
		user_center.setOnClickListener(this);
		consume.setOnClickListener(this);
		charge_record.setOnClickListener(this);
		edit_pas.setOnClickListener(this);
		security_bound.setOnClickListener(this);
		cancel.setOnClickListener(this);

	}

	private void initData() {
		// Zero-based page to open first; a missing extra gives 0, the user_center tab. For
		// example, page=2 styles tab 3 (consume) and shows pager item 2.
		int num = this.getIntent().getIntExtra("page", 0);
		// The count of 5 must match the five tabs that onClick and the change* switches handle.
		adapter = new UserCenterAdapter(getSupportFragmentManager(), instance,
				5);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				adapter.getItemPosition(position);
				// position counts from zero, so page 0 styles tab 1.
				changeSize(position + 1);
				changeBg(position + 1);
				changeTextColor(position + 1);
				changeTextSize(position + 1);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Both use width 0 with weight 1, so the five images split the row equally; the selected
		// one fills the parent height and the others are 30dp tall. The same two objects are
		// reused across several views, and they must exist before the changeSize call below.
		light = new LinearLayout.LayoutParams(DimensionUtil.dip2px(instance,
				0), LinearLayout.LayoutParams.FILL_PARENT, 1);
		dark = new LinearLayout.LayoutParams(DimensionUtil.dip2px(instance, 0),
				DimensionUtil.dip2px(instance, 30), 1);

		changeSize(num + 1);
		changeBg(num + 1);
		changeTextColor(num + 1);
		changeTextSize(num + 1);
		// When num differs from the current item, this fires onPageSelected, which reapplies the
		// same styling; the calls above cover the case where it does not fire.
		pager.setCurrentItem(num);
	}

	private void initView() {
		// Each view id is looked up by name through MResource at run time, so the layout must
		// define ids with exactly these names.
		user_center = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "user_center"));
		consume = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "consume"));
		charge_record = (TextView) findViewById(MResource.getIdentifier(
				instance, "id", "charge_record"));
		edit_pas = (TextView) findViewById(MResource.getIdentifier(instance,
				"id", "edit_pas"));
		security_bound = (TextView) findViewById(MResource.getIdentifier(
				instance, "id", "security_bound"));
		user_center_bg = (ImageView) findViewById(MResource.getIdentifier(
				instance, "id", "user_center_bg"));
		consume_bg = (ImageView) findViewById(MResource.getIdentifier(instance,
				"id", "consume_bg"));
		charge_record_bg = (ImageView) findViewById(MResource.getIdentifier(
				instance, "id", "charge_record_bg"));
		edit_pas_bg = (ImageView) findViewById(MResource.getIdentifier(
				instance, "id", "edit_pas_bg"));
		security_bound_bg = (ImageView) findViewById(MResource.getIdentifier(
				instance, "id", "security_bound_bg"));
		cancel = (ImageView) findViewById(MResource.getIdentifier(instance,
				"id", "cancel"));

		// The pager is the only view that the click and page handlers drive directly; the change*
		// methods restyle the rest.
		pager = (ViewPager) findViewById(MResource.getIdentifier(instance,
				"id", "viewpager"));

	}

	@Override
	public void onClick(View v) {
		// Ids are resolved by name on each click and compared in turn. The first five branches map
		// a label to tab n and pager item n-1; for example, consume is tab 3 and item 2.
		if (v.getId() == MResource.getIdentifier(instance, "id", "user_center")) {
			// A popup left open by the fragment manager is dismissed and its flag cleared before
			// switching, so it does not stay over the new page.
			if (UserCenterFragmentManager.isPopShow) {
				UserCenterFragmentManager.popupWindow.dismiss();
				UserCenterFragmentManager.isPopShow = false;
			}
			changeSize(1);
			changeBg(1);
			changeTextColor(1);
			changeTextSize(1);
			pager.setCurrentItem(0);
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"charge_record")) {
			if (UserCenterFragmentManager.isPopShow) {
				UserCenterFragmentManager.popupWindow.dismiss();
				UserCenterFragmentManager.isPopShow = false;
			}
			changeSize(2);
			changeBg(2);
			changeTextColor(2);
			changeTextSize(2);
			pager.setCurrentItem(1);
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"consume")) {
			if (UserCenterFragmentManager.isPopShow) {
				UserCenterFragmentManager.popupWindow.dismiss();
				UserCenterFragmentManager.isPopShow = false;
			}
			changeSize(3);
			changeBg(3);
			changeTextColor(3);
			changeTextSize(3);
			pager.setCurrentItem(2);
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"edit_pas")) {
			if (UserCenterFragmentManager.isPopShow) {
				UserCenterFragmentManager.popupWindow.dismiss();
				UserCenterFragmentManager.isPopShow = false;
			}
			changeSize(4);
			changeBg(4);
			changeTextColor(4);
			changeTextSize(4);
			pager.setCurrentItem(3);
		} else if (v.getId() == MResource.getIdentifier(instance, "id",
				"security_bound")) {
			if (UserCenterFragmentManager.isPopShow) {
				UserCenterFragmentManager.popupWindow.dismiss();
				UserCenterFragmentManager.isPopShow = false;
			}
			changeSize(5);
			changeBg(5);
			changeTextColor(5);
			changeTextSize(5);
			pager.setCurrentItem(4);
		} else if (v.getId() == MResource
				.getIdentifier(instance, "id", "cancel")) {
			if (UserCenterFragmentManager.isPopShow) {
				UserCenterFragmentManager.popupWindow.dismiss();
				UserCenterFragmentManager.isPopShow = false;
			}
			// Cancel returns to FloatActivity and closes this screen.
			Intent intent = new Intent(instance, FloatActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * tab is a one-based tab number from 1 to 5. The chosen tab gets a light drawable and the
	 * rest get dark ones. The leftmost tab uses the left_ drawables, the rightmost uses right_,
	 * and the middle three use center_. Any other value changes nothing.
	 */
	private static void changeBg(int tab) {
		switch (tab) {
		case 1:
			user_center_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_light"));
			charge_record_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_dark"));
			consume_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			edit_pas_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			security_bound_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_dark"));
			break;
		case 2:
			user_center_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_dark"));
			charge_record_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_light"));
			consume_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			edit_pas_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			security_bound_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_dark"));
			break;
		case 3:
			user_center_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_dark"));
			charge_record_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_dark"));
			consume_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_light"));
			edit_pas_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			security_bound_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_dark"));
			break;
		case 4:
			user_center_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_dark"));
			charge_record_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_dark"));
			consume_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			edit_pas_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_light"));
			security_bound_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_dark"));
			break;
		case 5:
			user_center_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_dark"));
			charge_record_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_dark"));
			consume_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			edit_pas_bg.setBackgroundResource(MResource.getIdentifier(instance,
					"drawable", "center_dark"));
			security_bound_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_light"));
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the labels' text: the selected tab gets the big size and no top padding, the others the
	 * small size and 10dp top padding. Sizes are in sp, the unit TextView.setTextSize(float) uses.
	 * For example, tab 2 in portrait gives charge_record 14 with padding 0 and the other four 12
	 * with 10dp. Values outside 1 to 5 change nothing.
	 */
	private static void changeTextSize(int tab) {
		int big;
		int small;
		// Landscape uses 16 and 14, portrait 14 and 12, so the chosen label is 2 sp larger in
		// either orientation.
		if (YXFSDKManager.getInstance(instance).isLandscape()) {
			big = 16;
			small = 14;
		} else {
			big = 14;
			small = 12;
		}
		switch (tab) {
		case 1:
			user_center.setTextSize(big);
			charge_record.setTextSize(small);
			consume.setTextSize(small);
			edit_pas.setTextSize(small);
			security_bound.setTextSize(small);
			user_center
					.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			charge_record.setPadding(0, DimensionUtil.dip2px(instance, 10), 0,
					0);
			consume.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			edit_pas.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			security_bound
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 2:
			user_center.setTextSize(small);
			charge_record.setTextSize(big);
			consume.setTextSize(small);
			edit_pas.setTextSize(small);
			security_bound.setTextSize(small);
			user_center
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			charge_record.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			consume.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			edit_pas.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			security_bound
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 3:
			user_center.setTextSize(small);
			charge_record.setTextSize(small);
			consume.setTextSize(big);
			edit_pas.setTextSize(small);
			security_bound.setTextSize(small);
			user_center
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			charge_record.setPadding(0, DimensionUtil.dip2px(instance, 10), 0,
					0);
			consume.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			edit_pas.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			security_bound
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 4:
			user_center.setTextSize(small);
			charge_record.setTextSize(small);
			consume.setTextSize(small);
			edit_pas.setTextSize(big);
			security_bound.setTextSize(small);
			user_center
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			charge_record.setPadding(0, DimensionUtil.dip2px(instance, 10), 0,
					0);
			consume.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			edit_pas.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			security_bound
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 5:
			user_center.setTextSize(small);
			charge_record.setTextSize(small);
			consume.setTextSize(small);
			edit_pas.setTextSize(small);
			security_bound.setTextSize(big);
			user_center
					.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			charge_record.setPadding(0, DimensionUtil.dip2px(instance, 10), 0,
					0);
			consume.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			edit_pas.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			security_bound
					.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * The selected label turns opaque white (0xFFFFFFFF) and the rest opaque grey (0xFF888888); a
	 * tab outside 1 to 5 leaves the colors unchanged.
	 */
	private static void changeTextColor(int tab) {
		switch (tab) {
		case 1:
			user_center.setTextColor(0xFFFFFFFF);
			charge_record.setTextColor(0xFF888888);
			consume.setTextColor(0xFF888888);
			edit_pas.setTextColor(0xFF888888);
			security_bound.setTextColor(0xFF888888);
			break;
		case 2:
			user_center.setTextColor(0xFF888888);
			charge_record.setTextColor(0xFFFFFFFF);
			consume.setTextColor(0xFF888888);
			edit_pas.setTextColor(0xFF888888);
			security_bound.setTextColor(0xFF888888);
			break;
		case 3:
			user_center.setTextColor(0xFF888888);
			charge_record.setTextColor(0xFF888888);
			consume.setTextColor(0xFFFFFFFF);
			edit_pas.setTextColor(0xFF888888);
			security_bound.setTextColor(0xFF888888);
			break;
		case 4:
			user_center.setTextColor(0xFF888888);
			charge_record.setTextColor(0xFF888888);
			consume.setTextColor(0xFF888888);
			edit_pas.setTextColor(0xFFFFFFFF);
			security_bound.setTextColor(0xFF888888);
			break;
		case 5:
			user_center.setTextColor(0xFF888888);
			charge_record.setTextColor(0xFF888888);
			consume.setTextColor(0xFF888888);
			edit_pas.setTextColor(0xFF888888);
			security_bound.setTextColor(0xFFFFFFFF);
			break;
		default:
			break;
		}
	}

	/**
	 * Gives the selected tab's background the light params (full height) and the rest the dark
	 * ones (30dp). It relies on initData having built light and dark first; an out-of-range tab
	 * changes nothing.
	 */
	private static void changeSize(int tab) {
		switch (tab) {
		case 1:
			user_center_bg.setLayoutParams(light);
			charge_record_bg.setLayoutParams(dark);
			consume_bg.setLayoutParams(dark);
			edit_pas_bg.setLayoutParams(dark);
			security_bound_bg.setLayoutParams(dark);
			break;
		case 2:
			user_center_bg.setLayoutParams(dark);
			charge_record_bg.setLayoutParams(light);
			consume_bg.setLayoutParams(dark);
			edit_pas_bg.setLayoutParams(dark);
			security_bound_bg.setLayoutParams(dark);
			break;
		case 3:
			user_center_bg.setLayoutParams(dark);
			charge_record_bg.setLayoutParams(dark);
			consume_bg.setLayoutParams(light);
			edit_pas_bg.setLayoutParams(dark);
			security_bound_bg.setLayoutParams(dark);
			break;
		case 4:
			user_center_bg.setLayoutParams(dark);
			charge_record_bg.setLayoutParams(dark);
			consume_bg.setLayoutParams(dark);
			edit_pas_bg.setLayoutParams(light);
			security_bound_bg.setLayoutParams(dark);
			break;
		case 5:
			user_center_bg.setLayoutParams(dark);
			charge_record_bg.setLayoutParams(dark);
			consume_bg.setLayoutParams(dark);
			edit_pas_bg.setLayoutParams(dark);
			security_bound_bg.setLayoutParams(light);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.getInstance(TAG).d("main-----requestCode = " + requestCode);
		LogUtil.getInstance(TAG).d("main-----resultCode = " + resultCode);
		LogUtil.getInstance(TAG).d("main-----data = " + data);
		if (requestCode == UserCenterFragmentManager.CROP_REQUEST_CODE) {
			// A null intent is only logged, and nothing is written or uploaded.
			if (data == null) {
				LogUtil.getInstance(TAG).d("裁剪data数据返回报错，为空值");
			} else {
				try {
					// The cropped image arrives as a Bitmap under the "data" extra. It is
					// compressed with BitmapUtil.comp and written to a file, then a progress
					// dialog appears before saveData receives the file.
					Bitmap photo = data.getExtras().getParcelable("data");
					File file = BitmapUtil.createBitmapFile(instance,
							BitmapUtil.comp(photo));
					DialogUtil.showDialog(instance, "正在上传中...请稍候");
					UserCenterFragmentManager.saveData(file);// 上传头像到服务器
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(instance, "头像保存失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back behaves like the cancel button: it opens FloatActivity and finishes this screen.
		super.onBackPressed();
		Intent intent = new Intent(instance, FloatActivity.class);
		startActivity(intent);
		finish();
	}
}
