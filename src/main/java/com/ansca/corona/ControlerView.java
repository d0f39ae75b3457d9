/*
 * Draggable floating button image that moves the window holding it and turns short taps into
 * clicks. The constructor gets the WindowManager and the window layout params from MyApplication.
 * addParent must supply the ViewContainer whose window layout is updated; until it is called,
 * dragging only changes the params. onTouchEvent records the grab point on press and moves the
 * window on each move and on release. It also swaps between the normal and pressed asset images.
 */
package com.ansca.corona;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 主要view，主要负责移动与控制，本身延申至ImageView
 * 
 */
public class ControlerView extends ImageView {

	private ViewContainer parent;

	private float x;
	private float y;
	private float mTouchX;
	private float mTouchY;
	private float mStartX;
	private float mStartY;

	private View.OnClickListener mClickListener;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams;
	private Context context;

	/**
	 * 构造函数，传入上下文，得到WindowManager与LayoutParams
	 * 
	 * @param context
	 */
	public ControlerView(Context context) {
		super(context);
		this.context = context;
		windowManager = (WindowManager) getContext().getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		windowManagerParams = ((MyApplication) getContext()
				.getApplicationContext()).getWindowParams();
		setBackgroundDrawable(getDrawableByName("controler.png"));
	}

	/**
	 * 设置view（ViewContainer）
	 * 
	 * @param parent
	 */
	public void addParent(ViewContainer parent) {
		this.parent = parent;
	}

	/**
	 * 重写onTouch事件，移动view
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect frame = new Rect();
		getWindowVisibleDisplayFrame(frame);
		// frame.top is the top of the visible display area, so subtracting it measures y from
		// below the status bar.
		int statusBarHeight = frame.top;
		x = event.getRawX();
		y = event.getRawY() - statusBarHeight;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackgroundDrawable(getDrawableByName("controler_press.png"));
			// getX and getY are the touch offsets inside this view; keeping them lets the view's
			// corner follow the finger without jumping to it.
			mTouchX = event.getX();
			mTouchY = event.getY();
			mStartX = x;
			mStartY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			updateViewPosition();
			break;
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(getDrawableByName("controler.png"));
			updateViewPosition();
			mTouchX = mTouchY = 0;
			// 移动距离很小时视为点击
			if (Math.abs(x - mStartX) < 5 && Math.abs(y - mStartY) < 5) {
				if (mClickListener != null) {
					mClickListener.onClick(this);
				}
			}
			break;
		}
		// Returning true claims the whole gesture so MOVE and UP arrive here; ImageView's own
		// handling never runs, so clicks come only from the check above.
		return true;
	}

	/**
	 * 重写onClickListener事件
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Kept here rather than handed to ImageView, because onTouchEvent above decides when a
		// click happened.
		mClickListener = l;
	}

	/**
	 * 更新View
	 */
	private void updateViewPosition() {
		// Window corner = finger position minus grab offset, e.g. finger at (300, 400) grabbed 20,
		// 10 into the view puts the window at (280, 390).
		windowManagerParams.x = (int) (x - mTouchX);
		windowManagerParams.y = (int) (y - mTouchY);
		if (parent != null)
			windowManager.updateViewLayout(parent, windowManagerParams);
	}

	/**
	 * 通过图片名字得到图片资源的方法
	 * 
	 * @param name
	 * @return
	 */
	private Drawable getDrawableByName(String name) {
		AssetManager am = context.getAssets();
		InputStream is = null;
		// If the asset cannot be opened the error is only printed, and the stream stays null when
		// it reaches BitmapDrawable.
		try {
			is = am.open(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		BitmapDrawable bd = new BitmapDrawable(is);
		try {
			if (is != null)
				is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bd;
	}
}
