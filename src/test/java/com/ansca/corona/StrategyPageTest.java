/*
 * Opens StrategyActivity with the strategy address in the url extra, as the floating control does,
 * and finds its WebView as the third child of the page's root layout. Views are reached by the
 * numeric ids the activity sets: 1 is the bottom bar, 2 the top bar, and 3 to 5 the back, forward
 * and flush buttons. WebView history is faked with Robolectric's shadow, so back and forward are
 * checked by call counts and the shadow's current url.
 */
package com.ansca.corona;

import static com.ansca.corona.Screen.asset;
import static com.ansca.corona.Screen.color;
import static com.ansca.corona.Screen.logged;
import static com.ansca.corona.Screen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The strategy page, opened as the floating control opens it. */
@RunWith(RobolectricTestRunner.class)
public class StrategyPageTest {

	private String url;
	private ActivityController<StrategyActivity> controller;
	private StrategyActivity activity;
	private WebView webView;

	@Before
	public void open() {
		url = RuntimeEnvironment.getApplication().getString(R.string.strategy_url);
		controller = Robolectric.buildActivity(StrategyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class).putExtra("url", url)).setup();
		activity = controller.get();
		ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		webView = (WebView) container.getChildAt(2);
	}

	/** The page's history after a link on it is followed. */
	private void followLink() {
		// Leaves the current entry on the second page, one step after url.
		shadowOf(webView).pushEntryToHistory(url);
		shadowOf(webView).pushEntryToHistory(url + "?page=2");
	}

	@Test
	public void pageLoadsTheUrlUnderItsTopBar() throws Exception {
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		ViewGroup topBar = activity.findViewById(2);
		TextView backGame = (TextView) topBar.getChildAt(0);
		assertEquals("游戏攻略", ((TextView) topBar.getChildAt(1)).getText().toString());
		ProgressBar progress = (ProgressBar) topBar.getChildAt(2);
		// The chrome client is called directly: the bar shows at 40 and hides at 100.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(asset("logo.png"), color(topBar.getChildAt(3).getBackground()));
		assertEquals(asset("bottom_background.png"), color(activity.findViewById(1).getBackground()));
		assertTrue(logged("onEventBegin StrategyTime"));

		// Only a down event is sent, so leaving for the game must already happen on press.
		touch(backGame, MotionEvent.ACTION_DOWN, 5, 5);
		assertTrue(logged("onEvent BackGameButton"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bottomBarButtonsStepThroughHistoryWithPressedImages() throws Exception {
		String[][] buttons = { { "back", "PageBack" }, { "forward", "PageForward" }, { "flush", "PageFlush" } };
		for (int i = 0; i < buttons.length; i++) {
			View button = activity.findViewById(3 + i);
			assertEquals(asset(buttons[i][0] + "_enable.png"), color(button.getBackground()));
			// Each button shows its press image while held and its enable image again after
			// release.
			touch(button, MotionEvent.ACTION_DOWN, 5, 5);
			assertEquals(asset(buttons[i][0] + "_press.png"), color(button.getBackground()));
			touch(button, MotionEvent.ACTION_UP, 5, 5);
			// Lets anything the click posted run before the image and the log are checked.
			ShadowLooper.idleMainLooper();
			assertEquals(asset(buttons[i][0] + "_enable.png"), color(button.getBackground()));
			assertTrue(logged("onEvent " + buttons[i][1]));
		}
		ShadowWebView web = shadowOf(webView);
		// Back with no history only logs; forward with nothing ahead does nothing.
		assertEquals(0, web.getGoBackInvocations());
		assertEquals(0, web.getGoForwardInvocations());
		// Flush with no history still reloads once.
		assertEquals(1, web.getReloadInvocations());

		followLink();
		// With one entry behind, back is called once and lands on url.
		activity.findViewById(3).performClick();
		assertEquals(1, web.getGoBackInvocations());
		assertEquals(url, webView.getUrl());
		// After that back there is one entry ahead, so forward is called once.
		activity.findViewById(4).performClick();
		assertEquals(1, web.getGoForwardInvocations());
	}

	@Test
	public void deviceBackStepsBackThenCloses() {
		followLink();
		// The first device back steps the history back instead of closing.
		activity.onBackPressed();
		assertEquals(url, webView.getUrl());
		assertFalse(activity.isFinishing());
		// With nothing behind, device back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		// Pausing ends the StrategyTime event that began when the page opened.
		controller.pause();
		assertTrue(logged("onEventEnd StrategyTime"));
	}
}
