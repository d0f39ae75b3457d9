/*
 * Main activity that, on top of CoronaActivity, starts PollingService and shows a small floating
 * window whose tap opens StrategyActivity. onCreate computes the scaled density and fills the
 * window params from MyApplication. onStart adds the ViewContainer window and onStop removes it,
 * so the float exists only while the activity is visible. The activity listens for clicks on the
 * container and reports each one to MobclickAgent before launching the guide page.
 */
package com.ansca.corona;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.ansca.corona.Service.PollingService;
import com.umeng.analytics.MobclickAgent;

/**
 * 总的主类，运行程序后开启的Activity，开启服务与浮动窗口
 */
public class CoronaActivitySub extends CoronaActivity implements View.OnClickListener {

	private ViewContainer container;// 控制部分的包含所有子view的view

	private WindowManager windowManager = null;// WindowManager,对窗体的控制类
	private LayoutParams windowManagerParams = null;// WindowManager.LayoutParams

	private float density;// 当前设备像素密度

	@Override
	protected void onCreate(Bundle savedInstanceState ) {//重写初始化方法
		super.onCreate(savedInstanceState);
		getDensity();// 获取设备像素密度
		// Must follow getDensity, because the window width and height are scaled by density.
		setWindowParams();// 设置windowManagerParams

		startMyService();// 开启服务轮询
	}

	/**
	 * 开启服务轮询
	 */
	private void startMyService() {
		Intent intent = new Intent(this, PollingService.class);
		startService(intent);
	}

	@Override
	protected void onResume() {//重写进入程序方法
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {//重写程序后台方法
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStart() {//重写启动时方法
		addView();
		super.onStart();
	}

	@Override
	protected void onStop() {//重写关闭方法      
		if (container != null) {
			// Removing here pairs with the addView in each onStart; adding a view that is still
			// attached would make WindowManager throw.
			windowManager.removeViewImmediate(container);//关闭浮窗
		}
		super.onStop();
	}

	/**
	 * 添加窗体
	 */
	private void addView() {
		// The container is created once and the same instance is re-added on later onStart calls.
		if (container == null) {
			container = new ViewContainer(this, density);
			container.setOnClickListener(this);
		}
		windowManager.addView(container, windowManagerParams);//添加浮窗
	}

	/**
	 * 点击浮窗，打开游戏攻略界面
	 */
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(this, EventId.CONTROLER_BUTTON);
		Intent intent = new Intent(this, StrategyActivity.class);
		// StrategyActivity reads this "url" extra in its onCreate and loads it into its WebView.
		intent.putExtra("url", getString(R.string.strategy_url));
		startActivity(intent);
	}

	/**
	 * 设置windowManagerParams
	 */
	private void setWindowParams() {
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManagerParams = ((MyApplication) getApplication())
				.getWindowParams();
		windowManagerParams.type = LayoutParams.TYPE_APPLICATION;
		windowManagerParams.format = PixelFormat.RGBA_8888;
		// NOT_TOUCH_MODAL lets touches outside the float reach the activity below, and
		// NOT_FOCUSABLE keeps key input away from the float.
		windowManagerParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
				| LayoutParams.FLAG_NOT_FOCUSABLE;
		// With LEFT and TOP gravity, x and y count from the top-left corner, starting at 0, 0.
		windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowManagerParams.x = 0;
		windowManagerParams.y = 0;
		// Example: a system density of 3.0 scales to 2.0 in getDensity, giving a 600 by 140 pixel
		// window.
		windowManagerParams.width = (int) (300 * density);
		windowManagerParams.height = (int) (70 * density);
	}

	/**
	 * 得到当前设备密度
	 */
	private void getDensity() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = (dm.density / 3) * 2;
	}
}
