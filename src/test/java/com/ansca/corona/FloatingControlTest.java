/*
 * Starts CoronaActivitySub under Robolectric and finds its floating window by scanning the window
 * manager's root views for a ViewContainer. The first test checks the window's place, size and
 * image, the start of PollingService and the analytics log. It then checks that stopping removes
 * the window and starting adds it back. The other tests send raw touch events: a drag moves the
 * window, and an almost still press and release opens StrategyActivity with the strategy address.
 */
package com.ansca.corona;

import static com.ansca.corona.Screen.asset;
import static com.ansca.corona.Screen.color;
import static com.ansca.corona.Screen.logged;
import static com.ansca.corona.Screen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.ansca.corona.Service.PollingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start screen and its floating control. */
@RunWith(RobolectricTestRunner.class)
public class FloatingControlTest {

	private ActivityController<CoronaActivitySub> controller;
	private CoronaActivitySub activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(CoronaActivitySub.class).setup();
		activity = controller.get();
		// Runs the work the activity posted to the main looper during setup, before the window is
		// looked up.
		ShadowLooper.idleMainLooper();
	}

	/** The floating window on screen, or null. */
	private static ViewContainer floatingWindow() {
		// Returns the first ViewContainer root, so null means the floating window has been
		// removed.
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View view = WindowManagerGlobal.getInstance().getRootView(name);
			if (view instanceof ViewContainer) {
				return (ViewContainer) view;
			}
		}
		return null;
	}

	@Test
	public void startShowsTheControlAndStartsPollingAndStopRemovesIt() throws Exception {
		ViewContainer window = floatingWindow();
		assertTrue(window.isAttachedToWindow());
		// The window is sized with two thirds of the display density. At density 1 that gives 200
		// by 46 pixels after the int casts.
		float density = activity.getResources().getDisplayMetrics().density / 3 * 2;
		// These are the attributes the window manager holds, not the view's own LayoutParams.
		WindowManager.LayoutParams params = window.getViewRootImpl().mWindowAttributes;
		assertEquals(0, params.x);
		assertEquals(0, params.y);
		assertEquals((int) (300 * density), params.width);
		assertEquals((int) (70 * density), params.height);
		assertEquals(asset("controler.png"), color(window.getChildAt(0).getBackground()));
		assertEquals(PollingService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertTrue(logged("onResume CoronaActivitySub"));

		controller.pause().stop();
		assertTrue(logged("onPause CoronaActivitySub"));
		assertNull(floatingWindow());
		// Starting again should add the window back; the looper is idled first, as after setup.
		controller.start();
		ShadowLooper.idleMainLooper();
		assertTrue(floatingWindow().isAttachedToWindow());
	}

	@Test
	public void dragMovesTheWindowWithThePressedImage() throws Exception {
		ViewContainer window = floatingWindow();
		View control = window.getChildAt(0);
		touch(window, MotionEvent.ACTION_DOWN, 30, 20);
		assertEquals(asset("controler_press.png"), color(control.getBackground()));
		// From (30, 20) to (130, 70), the window should move to 130 - 30 = 100 and 70 - 20 = 50.
		touch(window, MotionEvent.ACTION_MOVE, 130, 70);
		// The window follows the finger less its offset inside the view, and the window manager has it.
		assertEquals(100, window.getViewRootImpl().mWindowAttributes.x);
		assertEquals(50, window.getViewRootImpl().mWindowAttributes.y);
		touch(window, MotionEvent.ACTION_UP, 130, 70);
		assertEquals(asset("controler.png"), color(control.getBackground()));
		// A drag is not a tap, so nothing is opened.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tapOpensTheStrategyPage() {
		ViewContainer window = floatingWindow();
		touch(window, MotionEvent.ACTION_DOWN, 30, 20);
		// A move of 3 by 2 pixels still counts as a tap.
		touch(window, MotionEvent.ACTION_UP, 33, 22);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(StrategyActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(activity.getString(R.string.strategy_url), intent.getStringExtra("url"));
		assertTrue(logged("onEvent ControlerButton"));
	}
}
