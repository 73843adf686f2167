/*
 * Shows a registration screen with three pages in a ViewPager supplied by RegisterAdapter, plus
 * three tab labels above it. Tab clicks and page swipes both call the four change* helpers with a
 * 1-based tab number (page index plus one). This keeps each label's size, color, background and
 * height in step with the visible page. initView must run before initData and initOnClick, because
 * both use the views it looks up. The cancel button and the back key both open LoginActivity and
 * close this screen.
 */
package com.game.sdk.ui.mainUI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.adapter.RegisterAdapter;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.MResource;

/**
 * 注册页面
 * 
 * @ClassName: RegisterActivity
 */
public class RegisterActivity extends FragmentActivity implements OnClickListener {
	private static final String TAG = "-----RegisterActivity-----";
	private Activity instance;
	private ViewPager pager;
	private ImageView cancel;
	private TextView phone_register;
	private TextView user_register;
	private TextView one_register;
	private ImageView phone_register_bg;
	private ImageView user_register_bg;
	private ImageView one_register_bg;
	private RegisterAdapter adapter;

	/**
	 * Static layout params shared by the three tab backgrounds and created in initData; changeSize
	 * needs them, so it cannot run before initData.
	 */
	private static LinearLayout.LayoutParams light;
	private static LinearLayout.LayoutParams dark;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (YXFSDKManager.getInstance(this).isLandscape()) {
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);  
		}else{
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);  
		}
		setContentView(MResource.getIdentifier(this, "layout", "yxf_activity_register"));
		instance = RegisterActivity.this;

		YXFSDKManager.getInstance(instance).getWindow(instance,240,20);
		
		initView();
		initData();
		initOnClick();
	}

	/**
	 * @Description:注册监听
	 */
	private void initOnClick() {
		phone_register.setOnClickListener(this);
		user_register.setOnClickListener(this);
		one_register.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	/**
	 * @Description:加载数据
	 */
	private void initData() {
		LoginActivity.isRemeberPas = true;
		LoginActivity.isShowQuikLogin = false;
		// 设置viewpager
		adapter = new RegisterAdapter(getSupportFragmentManager(), instance,3);
		pager.setAdapter(adapter);
		// A limit of 3 keeps all three pages alive, so moving between tabs does not rebuild a
		// page's fragment.
		pager.setOffscreenPageLimit(3);
		pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				adapter.getItemPosition(position);
				// ViewPager positions are 0-based and the helpers take 1-based tab numbers, so
				// page 0 maps to tab 1.
				changeSize(position + 1);
				changeBg(position + 1);
				changeTextColor(position + 1);
				changeTextSize(position + 1);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Both params have zero width and weight 1, so the three tabs split the row evenly. light
		// fills the parent's height, while dark is 30 dp tall.
		light = new LinearLayout.LayoutParams(DimensionUtil.dip2px(instance, 0), LinearLayout.LayoutParams.MATCH_PARENT, 1);
		dark = new LinearLayout.LayoutParams(DimensionUtil.dip2px(instance, 0), DimensionUtil.dip2px(instance, 30), 1);
		// Starts on tab 1 and page 0, the same state that a click on phone_register produces.
		changeSize(1);
		changeBg(1);
		changeTextColor(1);
		changeTextSize(1);
		pager.setCurrentItem(0);
	}

	/**
	 * @Description:初始化页面元素
	 */
	private void initView() {
		phone_register = (TextView) findViewById(MResource.getIdentifier(instance, "id", "phone_register"));
		user_register = (TextView) findViewById(MResource.getIdentifier(instance, "id", "user_register"));
		one_register = (TextView) findViewById(MResource.getIdentifier(instance, "id", "one_register"));
		phone_register_bg = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "phone_register_bg"));
		user_register_bg = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "user_register_bg"));
		one_register_bg = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "one_register_bg"));
		cancel = (ImageView) findViewById(MResource.getIdentifier(instance, "id", "cancel"));
		pager = (ViewPager) findViewById(MResource.getIdentifier(instance, "id", "viewpager"));
	}

	public void onClick(View view) {
		// setCurrentItem may also fire onPageSelected, which calls the helpers again with the same
		// tab number and the same result.
		if (view.getId() == MResource.getIdentifier(instance, "id", "phone_register")) {
			changeSize(1);
			changeBg(1);
			changeTextColor(1);
			changeTextSize(1);
			pager.setCurrentItem(0);
		} else if (view.getId() == MResource.getIdentifier(instance, "id", "user_register")) {
			changeSize(2);
			changeBg(2);
			changeTextColor(2);
			changeTextSize(2);
			pager.setCurrentItem(1);
		} else if (view.getId() == MResource.getIdentifier(instance, "id", "one_register")) {
			changeSize(3);
			changeBg(3);
			changeTextColor(3);
			changeTextSize(3);
			pager.setCurrentItem(2);
		} else if (view.getId() == MResource.getIdentifier(instance, "id", "cancel")) {
			Intent login_int = new Intent(instance, LoginActivity.class);
			login_int.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(login_int);
			finish();
		}
	}

	/**
	 * @Description:改变字体大小
	 * @param position
	 */
	@SuppressWarnings("deprecation")
	private void changeTextSize(int position) {
		int maxSize;
		int normalSize;
		// Landscape uses 16 for the selected label and 14 for the others, and portrait uses 14 and
		// 12. The selected label gets no top padding and the others get 10 dp, so the selected one
		// sits higher.
		if (YXFSDKManager.getInstance(instance).isLandscape()) {
			maxSize = 16;
			normalSize = 14;
		}else{
			maxSize = 14;
			normalSize = 12;
		}
		switch (position) {
		case 1:
			phone_register.setTextSize(maxSize);
			user_register.setTextSize(normalSize);
			one_register.setTextSize(normalSize);
			phone_register.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			user_register.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			one_register.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 2:
			phone_register.setTextSize(normalSize);
			user_register.setTextSize(maxSize);
			one_register.setTextSize(normalSize);
			phone_register.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			user_register.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			one_register.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			break;
		case 3:
			phone_register.setTextSize(normalSize);
			user_register.setTextSize(normalSize);
			one_register.setTextSize(maxSize);
			phone_register.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			user_register.setPadding(0, DimensionUtil.dip2px(instance, 10), 0, 0);
			one_register.setPadding(0, DimensionUtil.dip2px(instance, 0), 0, 0);
			break;
		// Tab numbers outside 1 to 3 leave the labels unchanged, and the same holds in the other
		// change* helpers.
		default:
			break;
		}
	}

	/**
	 * @Description:改变字体颜色
	 * @param position
	 */
	private void changeTextColor(int position) {
		// The selected label turns white and the other two gray.
		switch (position) {
		case 1:
			phone_register.setTextColor(Color.WHITE);
			user_register.setTextColor(Color.GRAY);
			one_register.setTextColor(Color.GRAY);
			break;
		case 2:
			phone_register.setTextColor(Color.GRAY);
			user_register.setTextColor(Color.WHITE);
			one_register.setTextColor(Color.GRAY);
			break;
		case 3:
			phone_register.setTextColor(Color.GRAY);
			user_register.setTextColor(Color.GRAY);
			one_register.setTextColor(Color.WHITE);
			break;
		default:
			break;
		}
	}

	/**
	 * @Description:改变背景
	 * @param position
	 */
	@SuppressWarnings("deprecation")
	private void changeBg(int position) {
		// Each tab has a left, center or right drawable in a light or dark form, and only the
		// selected tab gets its light form.
		switch (position) {
		case 1:
			phone_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_light"));
			user_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_dark"));
			one_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_dark"));
			break;
		case 2:
			phone_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_dark"));
			user_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_light"));
			one_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_dark"));
			break;
		case 3:
			phone_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "left_dark"));
			user_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "center_dark"));
			one_register_bg.setBackgroundResource(MResource.getIdentifier(
					instance, "drawable", "right_light"));
			break;
		default:
			break;
		}
	}

	/**
	 * @Description:改变尺寸
	 * @param position
	 */
	private void changeSize(int position) {
		// The selected tab's background takes the full-height light params and the other two take
		// the 30 dp dark ones.
		switch (position) {

		case 1:
			phone_register_bg.setLayoutParams(light);
			user_register_bg.setLayoutParams(dark);
			one_register_bg.setLayoutParams(dark);
			break;
		case 2:
			phone_register_bg.setLayoutParams(dark);
			user_register_bg.setLayoutParams(light);
			one_register_bg.setLayoutParams(dark);
			break;
		case 3:
			phone_register_bg.setLayoutParams(dark);
			user_register_bg.setLayoutParams(dark);
			one_register_bg.setLayoutParams(light);
			break;
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// The back key leads to the same LoginActivity path as the cancel button.
		super.onBackPressed();
		Intent login_int = new Intent(instance, LoginActivity.class);
		login_int.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(login_int);
		finish();
	}

	
}
