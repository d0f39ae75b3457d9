/*
 * Keeps one WindowManager.LayoutParams for the whole process. getWindowParams returns that
 * instance itself, so a change one caller makes is seen by every other caller.
 */
package com.ansca.corona;

import android.app.Application;
import android.view.WindowManager;

/**
 * 程序的Application，保存浮动窗口的LayoutParams
 */
public class MyApplication extends Application {

	/**
	 * The one LayoutParams of the floating window: CoronaActivitySub sets it up and adds the
	 * window with it, and ControlerView moves the window by writing x and y into it.
	 */
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	public WindowManager.LayoutParams getWindowParams() {
		return windowParams;
	}
}
