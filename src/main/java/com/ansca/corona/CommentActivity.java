/*
 * Shows one web page full screen in a WebView, taking its address from PushDateItem.wapurl when
 * the activity object is created. onCreate builds a white RelativeLayout holding only the WebView,
 * turns on JavaScript and zoom, turns off caching and uses overview layout, then loads the page.
 * The back key steps back through the WebView's history before it closes the activity. onResume
 * and onPause report the visible time to MobclickAgent under EventId.STRATEGY_TIME.
 */
package com.ansca.corona;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ansca.corona.Service.PushDateItem;
import com.umeng.analytics.MobclickAgent;

public class CommentActivity extends Activity {
	
	private WebView webVeiw;
	private float density;
	private int width;
	private int height;
	private Drawable backEnable;// 箭头后退
	private Drawable backPress;
	private Drawable forwardEnable;// 箭头前进
	private Drawable forwardPress;
	private Drawable flushEnable;// 刷新icon
	private Drawable flushPress;
	/**
	 * Read when the activity instance is constructed, so a later change to PushDateItem.wapurl
	 * only reaches the next CommentActivity that is created.
	 */
	private String url = PushDateItem.wapurl ;
	private int BACK_RID = 3;
	private int FORWARD_RID = 4;
	private int FLUSH_RID = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getDensity();

		// 主窗体
		RelativeLayout container = new RelativeLayout(this);
		container.setBackgroundColor(Color.WHITE);
		//WebView
		webVeiw = new WebView(this);
		LayoutParams webViewParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		webVeiw.setLayoutParams(webViewParam);
		
		// 添加控件并显示
		container.addView(webVeiw);
		setContentView(container);
		webVeiw.setHorizontalScrollBarEnabled(false);
		webVeiw.setVerticalScrollBarEnabled(false);
		WebSettings webSettings = webVeiw.getSettings();
		
		//设置能够解析JavaScript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultFontSize(12);//设置默认字号
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);

		// An empty WebViewClient is still needed: once a client is set, links the user follows
		// load inside this WebView instead of being handed to another app.
		webVeiw.setWebViewClient(new WebViewClient() {

		});
			webVeiw.loadUrl(url);// 地址在这里
			webVeiw.setWebChromeClient(new WebChromeClient(){
			});
	}
	
	private void getDensity(){
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Two-thirds of the system density, e.g. 3.0 becomes 2.0 and 1.5 becomes 1.0.
		density = ( dm.density / 3 )*2 ;
	}
	
	private void onBack() {//重写返回键方法
		// Only when the WebView has no earlier page does the key fall through to the default
		// behaviour, which finishes the activity.
		if (webVeiw.canGoBack()) {
			webVeiw.goBack();
		} else {
			super.onBackPressed();
		}
	}
	@Override
	public void onBackPressed() {
		onBack();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Starts the timed STRATEGY_TIME event; onPause ends it, so each stretch between resume
		// and pause is measured once.
		MobclickAgent.onEventBegin(this, EventId.STRATEGY_TIME);
		super.onResume();
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		MobclickAgent.onEventEnd(this, EventId.STRATEGY_TIME);
		super.onPause();
	}
}
