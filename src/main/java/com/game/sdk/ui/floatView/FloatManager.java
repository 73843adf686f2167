package com.game.sdk.ui.floatView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.ui.floatwindowUI.FloatActivity;
import com.game.sdk.util.DimensionUtil;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;

public class FloatManager {
	private static final String TAG = "-----FloatManager-----";

	private static FloatManager instance = null;
	private WindowManager mWindowManager;
	private RocketLauncher mRocketLauncher;
	private ImageView mFloatView;
	private LinearLayout mView;
	private boolean isPressed;
	private Activity mActivity;

	private WindowManager.LayoutParams mLayoutParams;
	private WindowManager.LayoutParams mRocketLayoutParams;
	private TimeCount count;

	private AnimationSet floatAnimation;
	private AnimationSet contentAnimation;

	private TextView infor_count;
	private RelativeLayout infor_ll;

	private float xInScreen;// 按下或移动到
	private float yInScreen;

	private float xDownInScreen;// 开始按下
	private float yDownInScreen;

	private float xInView;// 按下时在浮标内的位置
	private float yInView;

	public static final int START_ANIMATION = 1;// 动画执行
	public static final int CLEAR_ANIMATION = 2;// 动画停止
	public static final int RESET_ANIMATION = 3;// 动画重置

	/**
	 * The first Activity passed in is kept for the life of the process; later calls ignore their
	 * argument.
	 */
	public static synchronized FloatManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new FloatManager(activity);
		}
		return instance;
	}

	public FloatManager(Activity activity) {
		init(activity);
	}

	/**
	 * 创建窗口
	 */
	private void init(Activity activity) {
		this.mActivity = activity;
		// Five seconds with one-second ticks: after five idle seconds onFinish posts START_ANIMATION,
		// which fades and tucks the icon against the edge.
		count = new TimeCount(5000, 1000);
		createFloatView();
	}

	private void createFloatView() {
		mLayoutParams = new WindowManager.LayoutParams();
		LogUtil.getInstance(TAG).d("mActivity = " + mActivity);
		// 获取WindowManager
		mWindowManager = (WindowManager) mActivity
				.getSystemService(Context.WINDOW_SERVICE);
		LogUtil.getInstance(TAG).d("mWindowManager = " + mWindowManager);
		mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		LogUtil.getInstance(TAG).d("浮标type = " + mLayoutParams.type);
		mLayoutParams.format = PixelFormat.RGBA_8888;
		mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;// 32 + 8
		mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		// The two widths cancel out, so the icon starts at x = 0 on the left edge, vertically
		// centred.
		mLayoutParams.x = DimensionUtil.getWidth(mActivity)
				- DimensionUtil.getWidth(mActivity);
		mLayoutParams.y = DimensionUtil.getHeight(mActivity) / 2;

		mLayoutParams.width = DimensionUtil.dip2px(mActivity, 60);
		mLayoutParams.height = DimensionUtil.dip2px(mActivity, 60);

		LayoutInflater inflater = LayoutInflater.from(mActivity);
		mView = (LinearLayout) inflater.inflate(
				MResource.getIdentifier(mActivity, "layout", "yxf_float_layout"), null);
		LogUtil.getInstance(TAG).d(
				"mLayoutParams.width = " + mLayoutParams.width);
		LogUtil.getInstance(TAG).d(
				"mLayoutParams.height = " + mLayoutParams.height);
		mWindowManager.addView(mView, mLayoutParams);
		init();
	}

	private void init() {
		mFloatView = (ImageView) mView.findViewById(MResource.getIdentifier(
				mActivity, "id", "iv_float"));
		infor_ll = (RelativeLayout) mView.findViewById(MResource
				.getIdentifier(mActivity, "id", "infor_ll"));
		infor_count = (TextView) mView.findViewById(MResource.getIdentifier(
				mActivity, "id", "infor_count"));
		// The icon stays hidden after being added until showFloatView makes it visible.
		mFloatView.setVisibility(View.GONE);
		LogUtil.getInstance(TAG).d(
				"redNoticesCount = "
						+ YXFSDKManager.redNoticesCount);
		if (YXFSDKManager.redNoticesCount <= 0) {
			infor_ll.setVisibility(View.GONE);
		} else {
			infor_ll.setVisibility(View.VISIBLE);
			infor_count.setText(YXFSDKManager.redNoticesCount + "");
		}

		// Measured with no constraints so the view's size is known before the first layout.
		mView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));

		mFloatView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				LogUtil.getInstance(TAG).d("onTouch");
				if (YXFSDKManager.redNoticesCount <= 0) {
					infor_ll.setVisibility(View.GONE);
				} else {
					infor_ll.setVisibility(View.VISIBLE);
					infor_count.setText(YXFSDKManager.redNoticesCount
							+ "");
				}
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						LogUtil.getInstance(TAG).d("onTouch-----ACTION_DOWN");
						// The badge hides while dragging and returns on release only when there
						// are notices.
						infor_ll.setVisibility(View.INVISIBLE);
						mHandler.sendEmptyMessage(CLEAR_ANIMATION);
						isPressed = true;
						xInView = event.getX();
						yInView = event.getY();
						xDownInScreen = event.getRawX();
						// Raw coordinates include the status bar while the window is placed from
						// below it, so the bar height is subtracted to keep the icon under the
						// finger.
						yDownInScreen = event.getRawY() - getStatusBarHeight();
						xInScreen = event.getRawX();
						yInScreen = event.getRawY() - getStatusBarHeight();
						break;
					case MotionEvent.ACTION_MOVE:
						LogUtil.getInstance(TAG).d("onTouch-----ACTION_MOVE");
						infor_ll.setVisibility(View.INVISIBLE);
						mHandler.sendEmptyMessage(CLEAR_ANIMATION);
						xInScreen = event.getRawX();
						yInScreen = event.getRawY() - getStatusBarHeight();
						// 手指移动的时候更新小悬浮窗的位置
						updateViewStatus();
						updateViewPosition();
						break;
					case MotionEvent.ACTION_UP:
						LogUtil.getInstance(TAG).d("onTouch-----ACTION_UP");
						// A release farther than the touch slop from where the press began ends a drag.
						int slop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
						boolean dragged = Math.abs(xInScreen - xDownInScreen) > slop
								|| Math.abs(yInScreen - yDownInScreen) > slop;
						if (YXFSDKManager.redNoticesCount <= 0) {
							infor_ll.setVisibility(View.INVISIBLE);
						} else {
							infor_ll.setVisibility(View.VISIBLE);
						}
						isPressed = false;

						if (isReadyToLaunch()) {
							launchRocket();
						} else {
							updateViewStatus();
							// Distance from the left screen edge to the icon's left edge; at or
							// under half the screen width it snaps to x = 0, otherwise xInScreen
							// is set to the full width so the window manager clamps it to the
							// right edge.
							float moveDistance = xInScreen - xInView;
							if (moveDistance <= DimensionUtil
									.getWidth(mActivity) / 2) {
								xInScreen = 0;
								xInView = 0;
							} else {
								xInScreen = DimensionUtil.getWidth(mActivity);
								xInView = 0;
							}
							updateViewPosition();
							mHandler.sendEmptyMessage(RESET_ANIMATION);
						}

						// A drag's release is consumed so no click follows it; a tap's is not.
						return dragged;
					default:
						break;
				}
				// Other events are left unconsumed, so the view still tracks the press a tap's click
				// needs.
				return false;
			}
		});

		mFloatView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogUtil.getInstance(TAG).d("onClick");
				mHandler.sendEmptyMessage(0);
			}
		});
	}

	/**
	 * 火箭发射
	 */
	private void launchRocket() {
		// Parks the icon at the left edge, half way down, before removing it, so a later
		// showFloatView adds it back there.
		xInScreen = 0;
		xInView = 0;
		yInScreen = DimensionUtil.getHeight(mActivity) / 2;
		yInView = 0;
		updateViewPosition();
		removeFloatView();
		removeLauncher();

		YXFSDKManager.getInstance(mActivity).showTip();
	}

	/**
	 * 是否达到火箭释放点
	 */
	private boolean isReadyToLaunch() {
		// Every coordinate must be non-zero, so an icon at the top-left corner never counts as
		// being over the launcher; mRocketLayoutParams must already exist, which holds once a move
		// has created the launcher.
		return (mLayoutParams.x != 0
				&& mRocketLayoutParams.x != 0
				&& mLayoutParams.y != 0
				&& mRocketLayoutParams.y != 0
				&& mLayoutParams.x >= mRocketLayoutParams.x
				&& mLayoutParams.x < mRocketLayoutParams.x
						+ RocketLauncher.width
				&& mLayoutParams.y >= mRocketLayoutParams.y && mLayoutParams.y < mRocketLayoutParams.y
				+ RocketLauncher.height);
	}

	private void updateViewStatus() {
		if (isPressed) {
			createLauncher();
		} else {
			removeLauncher();
		}
	}

	/**
	 * 移除火箭发射台
	 */
	private void removeLauncher() {
		// A launcher that was never attached is left in place and not cleared here.
		if (mRocketLauncher != null && mRocketLauncher.getParent() != null) {
			mWindowManager.removeView(mRocketLauncher);
			mRocketLauncher = null;
		}
	}

	/**
	 * 将发射台view添加到window中
	 */
	private void createLauncher() {
		mWindowManager = (WindowManager) mActivity
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight = mWindowManager.getDefaultDisplay().getHeight();
		// 如果火箭发射台未显示
		if (mRocketLauncher == null) {
			mRocketLauncher = new RocketLauncher(mActivity);

			if (mRocketLayoutParams == null) {
				// 发射台在水平方向靠中，垂直方向靠下
				mRocketLayoutParams = new WindowManager.LayoutParams();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					mRocketLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;

				} else {
					mRocketLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
				}
				// Launcher is centred horizontally and sits on the bottom edge; these params are
				// built once and reused on later drags.
				mRocketLayoutParams.x = screenWidth / 2
						- RocketLauncher.width / 2;
				mRocketLayoutParams.y = screenHeight - RocketLauncher.height;
				// This overrides the version-dependent type chosen just above: the launcher is an
				// application window like the floating button, which needs no overlay permission.
				mRocketLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
				mRocketLayoutParams.format = PixelFormat.RGBA_8888;
				mRocketLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				mRocketLayoutParams.width = DimensionUtil.getWidth(mActivity);
				mRocketLayoutParams.height = RocketLauncher.height;
			}
			mWindowManager.addView(mRocketLauncher, mRocketLayoutParams);

		}

	}

	/**
	 * Window position is the finger position less the touch offset inside the icon, so the icon
	 * does not jump to the finger.
	 */
	private void updateViewPosition() {
		LogUtil.getInstance(TAG).d("updateViewPosition");
		mLayoutParams.x = (int) (xInScreen - xInView);
		mLayoutParams.y = (int) (yInScreen - yInView);
		mWindowManager.updateViewLayout(mView, mLayoutParams);
		updateLauncher();
	}

	/**
	 * 更新发射台的状态
	 */
	private void updateLauncher() {
		if (mRocketLauncher != null)
			mRocketLauncher.updateLauncherStatus(isReadyToLaunch());
	}

	/**
	 * 显示浮窗
	 */
	public void showFloatView() {
		LogUtil.getInstance(TAG).d("显示浮标");
		LogUtil.getInstance(TAG).d("mView = " + mView);
		if (mView != null) {
			if (mView.getParent() == null) {
				LogUtil.getInstance(TAG).d("mWindowManager = " + mWindowManager);
				mWindowManager.addView(mView, mLayoutParams);
			} else {
				mWindowManager.updateViewLayout(mView, mLayoutParams);
			}
			mFloatView.setVisibility(View.VISIBLE);
			mHandler.sendEmptyMessage(RESET_ANIMATION);
		}
	}

	/**
	 * 隐藏浮窗
	 */
	public void removeFloatView() {
		LogUtil.getInstance(TAG).d("移出浮标");
		if (mView != null) {
			if (mView.getParent() != null) {
				mHandler.sendEmptyMessage(CLEAR_ANIMATION);
				mWindowManager.removeView(mView);
			}
		}
	}

	private class TimeCount extends CountDownTimer {
		boolean isStart = false;

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			mHandler.sendEmptyMessage(START_ANIMATION);
			isStart = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			LogUtil.getInstance(TAG)
					.d("FloatWindowView--------------TimeCount-------倒计时："
							+ millisUntilFinished
							/ 1000
							+ "秒");
			isStart = true;
		}
	}

	// 处理浮标点击及动画控制
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case START_ANIMATION:// 动画执行
				LogUtil.getInstance(TAG).d("Handler-----START_ANIMATION");
				// Skipped when the view has been removed, so a countdown that finishes after
				// hiding starts no animation.
				if (mView.getParent() != null) {

					floatAnimation = new AnimationSet(true);
					contentAnimation = new AnimationSet(true);
					// 淡出的透明度
					Animation floatAlpha;
					Animation contentAlpha;
					floatAlpha = new AlphaAnimation(1.0F, 0.4F);
					contentAlpha = new AlphaAnimation(1.0F, 0.6F);
					// Uses the last dragged position to choose the edge: left edge spins 540
					// degrees and slides 30 dp left, right edge spins back and slides 30 dp right.
					if (xInScreen - xInView <= DimensionUtil
							.getWidth(mActivity) / 2) {
						// 设置效果：旋转
						Animation rotate = new RotateAnimation(0, 540,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						// 贴边显示效果
						Animation slide = new TranslateAnimation(DimensionUtil
								.dip2px(mActivity, 0), DimensionUtil.dip2px(
								mActivity, -30), DimensionUtil.dip2px(mActivity,
								0), DimensionUtil.dip2px(mActivity, 0));
						floatAnimation.addAnimation(rotate);
						floatAnimation.addAnimation(floatAlpha);
						floatAnimation.addAnimation(slide);
						floatAnimation.setDuration(800);
						// Fill-after keeps the icon faded and shifted until CLEAR_ANIMATION clears
						// it on the next touch.
						floatAnimation.setFillAfter(true);// 保持动画结束后状态不变

						contentAnimation.addAnimation(contentAlpha);
						contentAnimation.addAnimation(slide);
						contentAnimation.setDuration(800);
						contentAnimation.setFillAfter(true);// 保持动画结束后状态不变
					} else if (xInScreen - xInView > DimensionUtil
							.getWidth(mActivity) / 2) {
						Animation rotate = new RotateAnimation(0, -360,
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						Animation slide = new TranslateAnimation(DimensionUtil
								.dip2px(mActivity, 0), DimensionUtil.dip2px(
								mActivity, 30), DimensionUtil.dip2px(mActivity,
								0), DimensionUtil.dip2px(mActivity, 0));
						// The badge moves only 3 dp on the right edge, unlike the 30 dp used on
						// the left.
						Animation contentSlide = new TranslateAnimation(DimensionUtil
								.dip2px(mActivity, 0), DimensionUtil.dip2px(
								mActivity, 3), DimensionUtil.dip2px(mActivity,
								0), DimensionUtil.dip2px(mActivity, 0));
						floatAnimation.addAnimation(rotate);
						floatAnimation.addAnimation(floatAlpha);
						floatAnimation.addAnimation(slide);
						floatAnimation.setDuration(800);
						floatAnimation.setFillAfter(true);// 保持动画结束后状态不变

						contentAnimation.addAnimation(contentAlpha);
						contentAnimation.addAnimation(contentSlide);
						contentAnimation.setDuration(800);
						contentAnimation.setFillAfter(true);// 保持动画结束后状态不变
					}
					mFloatView.startAnimation(floatAnimation);
					if (YXFSDKManager.redNoticesCount > 0) {
						infor_ll.startAnimation(contentAnimation);
					}
				}
				break;
			case CLEAR_ANIMATION:// 动画停止
				LogUtil.getInstance(TAG).d("Handler-----CLEAR_ANIMATION");
				LogUtil.getInstance(TAG).d("isStart = " + count.isStart);
				// isStart only becomes true on the first tick, so a cancel within the first second
				// of a countdown is skipped here.
				if (count.isStart) {
					count.cancel();
				}

				mFloatView.clearAnimation();
				if (YXFSDKManager.redNoticesCount > 0) {
					infor_ll.clearAnimation();
				}

				break;
			case RESET_ANIMATION:// 动画重置
				LogUtil.getInstance(TAG).d("Handler-----RESET_ANIMATION");
				LogUtil.getInstance(TAG).d("isStart = " + count.isStart);
				// Restarting makes the five-second idle wait begin again from each release or
				// show.
				if (count.isStart) {
					count.cancel();
					count.start();
				} else {
					count.start();
				}

				break;
			// What 0 is handled by the click listener: opens the user centre in a new task and
			// hides the icon.
			case 0:
				LogUtil.getInstance(TAG).d("-----点击浮标,进入用户中心-----");
				Intent intent = new Intent(mActivity, FloatActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mActivity.startActivity(intent);
				removeFloatView();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private float getStatusBarHeight() {
		// The top of the visible frame is the status bar height in pixels; it is 0 when no status
		// bar is shown.
		Rect frame = new Rect();
		mView.getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}
}
