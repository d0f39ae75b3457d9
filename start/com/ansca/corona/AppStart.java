/*
 * The start: Robolectric, the host here, opens the app from the launcher intent of its manifest as
 * a phone's launcher would, starts the services the app asked for, keeps the main looper going
 * while the push service polls the stub server, and prints the windows and notifications on
 * screen. Run: mvn -B -q test -Dtest=AppStart
 */
package com.ansca.corona;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.ansca.corona.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Sends Robolectric's log, including the MobclickAgent lines, to standard output.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// The service polls push_url, so the stub listens on its port.
		int port = Uri.parse(app.getString(R.string.push_url)).getPort();
		HttpServer server = StubServer.start(port, new File(StubServer.PUSHES));
		try {
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// Builds whatever activity the launcher intent names, passing that intent, and runs it
			// through create, start and resume.
			Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
			Intent service;
			// Each service the app started is created and given one start command. Services
			// started along the way are picked up by the same loop.
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			}
			NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			// Runs up to 200 rounds of idling plus 50 ms of sleep, about 10 seconds, and ends
			// early once a notification exists. With no executor override here, the request runs
			// off the main thread and needs real time.
			for (int i = 0; i < 200 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(50);
			}
			for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
				View view = WindowManagerGlobal.getInstance().getRootView(name);
				WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
				System.out.println("window: " + view.getClass().getSimpleName() + " at " + params.x + "," + params.y
						+ " size " + params.width + "x" + params.height + (view.isAttachedToWindow() ? " attached" : ""));
			}
			for (Notification notification : shadowOf(notifications).getAllNotifications()) {
				System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
						+ " / " + notification.extras.getString(Notification.EXTRA_TEXT));
			}
		} finally {
			// Stops the server even when a step throws, so the port is free for the next run.
			server.stop(0);
		}
	}
}
