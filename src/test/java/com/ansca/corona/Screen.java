/*
 * Gives the tests what a person sees and does: images compared by the colour of one pixel, a
 * single touch event sent at view coordinates, and a search of the MobclickAgent log.
 */
package com.ansca.corona;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What a person sees and does on the screen, for the tests. */
class Screen {

	/** The colour an image shows at its left middle, where no word is drawn. */
	static int color(Drawable drawable) {
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		// Reads x 5 at half the height; two images count as the same if that one pixel matches.
		return bitmap.getPixel(5, bitmap.getHeight() / 2);
	}

	static int asset(String name) throws IOException {
		return color(new BitmapDrawable(RuntimeEnvironment.getApplication().getAssets().open(name)));
	}

	static boolean touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant and meta state is 0. The result tells
		// whether the view handled the event.
		return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Whether the analytics stand-in logged this call, e.g. "onEvent PageBack". */
	static boolean logged(String call) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			if (item.msg.equals(call)) {
				return true;
			}
		}
		return false;
	}
}
