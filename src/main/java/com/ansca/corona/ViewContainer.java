/*
 * Wraps one ControlerView as the floating window's content, sized 300 by 70 times density pixels
 * (600 by 140 at density 2, with fractions cut off), and passes click listeners on to it.
 */
package com.ansca.corona;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 浮动窗口的view，包含ControlerView
 */
public class ViewContainer extends LinearLayout {

	private ControlerView controlerView;

	public ViewContainer(Context context, float density) {
		super(context);
		controlerView = new ControlerView(context);
		controlerView.addParent(this);// 拖动时移动这个窗口
		addView(controlerView, new LayoutParams((int) (300 * density), (int) (70 * density)));
	}

	/**
	 * ControlerView fires the listener from its small-move check, so it is handed on to it.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		controlerView.setOnClickListener(l);
	}
}
