/*
 * Stand-in for the analytics SDK, whose served versions lack onEventBegin and onEventEnd. Each
 * call is logged under the tag MobclickAgent, so a run shows the events.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Every method here only writes a log line, while the real SDK records the sessions and events for
 * its analytics service.
 */
public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEventBegin(Context context, String eventId) {
		Log.i(TAG, "onEventBegin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		Log.i(TAG, "onEventEnd " + eventId);
	}
}
