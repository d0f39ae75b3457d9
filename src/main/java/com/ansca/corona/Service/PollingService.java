/*
 * Polls the push address once on creation and then every POLL_INTERVAL on the main looper, each
 * time posting the server time of the last successful answer. The service is its own
 * ResponeObserver. A successful answer stores the new server time, posts one notification per push
 * under one shared id and sets the static PushDateItem.wapurl that the tap target reads. onDestroy
 * ends the cycle.
 */
package com.ansca.corona.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ansca.corona.CommentActivity;
import com.ansca.corona.R;
import com.ansca.corona.net.BaseRequest;
import com.ansca.corona.net.BaseRespone;
import com.ansca.corona.net.DataParseUtil;
import com.ansca.corona.net.NetProcess;
import com.ansca.corona.net.PushData;
import com.ansca.corona.net.ResponeObserver;

/**
 * 轮询服务：定时向推送服务器请求新推送，每条推送显示为通知，点击打开CommentActivity
 */
public class PollingService extends Service implements ResponeObserver {

	/**
	 * The next poll is queued whether or not the previous answer has arrived, so polls are one
	 * interval apart from their starts.
	 */
	public static final long POLL_INTERVAL = 60 * 1000;// 轮询间隔(毫秒)

	private static final int NOTIFICATION_ID = 1;// 同一个id，只留最新的推送

	private static final String CHANNEL_ID = "push";

	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Server time of the last answer, sent with each poll so that only newer pushes come back.
	 */
	private long currentservertime = 0;

	private Runnable poll = new Runnable() {

		@Override
		public void run() {
			BaseRequest request = new BaseRequest();
			request.SetRequestType(DataParseUtil.PUSH);
			request.SetResponeObserver(PollingService.this, PollingService.this);
			request.PostData(String.valueOf(currentservertime));
			request.execute(getString(R.string.push_url));
			// This is queued even when the request fails, so a failed poll is simply retried one
			// interval later.
			handler.postDelayed(this, POLL_INTERVAL);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		poll.run();// 马上轮询一次
	}

	@Override
	public void onDestroy() {
		// Only the queued poll is removed; a request that has already started is not cancelled
		// here.
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void ResponeData(BaseRespone result, int type) {
		// currentservertime keeps its old value, so the next poll asks for the same pushes again.
		if (result.status != NetProcess.NET_SUCCESS) {
			return;// 失败留给下次轮询
		}
		PushData pushdata = (PushData) result.baseresponedata;
		currentservertime = pushdata.currentservertime;
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		for (PushDateItem item : pushdata.pushDataList) {
			// This is overwritten on every pass, so after the loop it holds the last item's url,
			// which matches the notification left under the shared id. The tap intent itself
			// carries no url.
			PushDateItem.wapurl = item.url;
			PendingIntent intent = PendingIntent.getActivity(this, 0,
					new Intent(this, CommentActivity.class), PendingIntent.FLAG_IMMUTABLE);
			Notification notification = new Notification.Builder(this, CHANNEL_ID)
					.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(item.title)
					.setContentText(item.content)
					.setContentIntent(intent)
					.setAutoCancel(true)
					.build();
			manager.notify(NOTIFICATION_ID, notification);
		}
	}
}
