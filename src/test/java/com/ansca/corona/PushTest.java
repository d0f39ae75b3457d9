/*
 * Runs PollingService against StubServer on the port of push_url, serving a temporary copy of the
 * push data so that a test can rewrite it. Idling the main looper, or advancing it by
 * POLL_INTERVAL for the next poll, delivers each answer. One test follows the remaining
 * notification into CommentActivity and its WebView history. The other checks that later polls
 * bring only newer pushes and that polling outlives a server outage.
 */
package com.ansca.corona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ansca.corona.Service.PollingService;
import com.ansca.corona.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Pushes polled from the stub server, shown as notifications, opened as pages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private Application app;
	private File pushes;
	private int port;
	private HttpServer server;
	private NotificationManager notifications;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		pushes = File.createTempFile("pushes", ".json");
		Files.copy(new File(StubServer.PUSHES).toPath(), pushes.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The service always polls push_url, so the stub must listen on its port.
		port = Uri.parse(app.getString(R.string.push_url)).getPort();
		server = StubServer.start(port, pushes);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Each request runs to its end when it is executed; its answer waits on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// onCreate polls at once, and idling delivers that first answer before each test.
		Robolectric.buildService(PollingService.class).create();
		ShadowLooper.idleMainLooper();
	}

	@After
	public void stopServer() {
		server.stop(0);
		pushes.delete();
	}

	private List<Notification> shown() {
		return shadowOf(notifications).getAllNotifications();
	}

	private void nextPoll() {
		ShadowLooper.idleMainLooper(PollingService.POLL_INTERVAL, TimeUnit.MILLISECONDS);
	}

	@Test
	public void latestPushIsShownAndOpensItsPage() {
		// The data file yields two pushes, the second with news2.html. The second notify under the
		// shared id replaced the first.
		assertEquals(1, shown().size());
		Notification notification = shown().get(0);
		assertEquals("周末活动开始", notification.extras.getString(Notification.EXTRA_TITLE));

		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(CommentActivity.class.getName(), tap.getComponent().getClassName());
		// The tap intent carries no address; the page comes from PushDateItem.wapurl, which was
		// set from the last push.
		ActivityController<CommentActivity> page = Robolectric.buildActivity(CommentActivity.class, tap).setup();
		ViewGroup content = page.get().findViewById(android.R.id.content);
		WebView webView = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals("http://localhost:18089/news2.html", shadowOf(webView).getLastLoadedUrl());
		// Two history entries stand for a followed link. The first back goes to news2.html, and
		// the second, with no history left, finishes the page.
		shadowOf(webView).pushEntryToHistory("http://localhost:18089/news2.html");
		shadowOf(webView).pushEntryToHistory("http://localhost:18089/strategy.html");
		page.get().onBackPressed();
		assertEquals("http://localhost:18089/news2.html", webView.getUrl());
		assertFalse(page.get().isFinishing());
		page.get().onBackPressed();
		assertTrue(page.get().isFinishing());
	}

	@Test
	public void laterPollsBringOnlyNewPushesAndSurviveTheServerDown() throws Exception {
		// Clears the first poll's notification, so an empty list means the next poll brought
		// nothing.
		notifications.cancelAll();
		// This poll sends the first answer's server time, which is later than every push in the
		// file, so nothing comes back.
		nextPoll();
		assertTrue(shown().isEmpty());

		server.stop(0);
		// The request fails, so no notification appears and the last server time is kept.
		nextPoll();
		assertTrue(shown().isEmpty());

		Thread.sleep(5);// a push newer than the last answer's server time
		String newer = "[{\"time\": " + System.currentTimeMillis() + ", \"title\": \"新礼包\", \"content\": \"\", \"url\": \"http://localhost:18089/news3.html\"}]";
		Files.write(pushes.toPath(), newer.getBytes(StandardCharsets.UTF_8));
		// This uses the same port and the rewritten file. The field is replaced so that the After
		// method stops this server.
		server = StubServer.start(port, pushes);
		// The server time kept through the outage is older than the new push, so the new push is
		// shown.
		nextPoll();
		assertEquals("新礼包", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
	}
}
