/*
 * Drives BaseRequest against StubServer on a free port. Requests finish inline, and the lambda
 * observer keeps the last answer and its type. The request helper posts an optional body, idles
 * the main looper to deliver the answer and checks that the push type comes back on both the
 * callback and the response. The tests cover a full and a filtered push list, three kinds of
 * failure, and the NetProcess error tip with its retry button.
 */
package com.ansca.corona.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ansca.corona.R;
import com.ansca.corona.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Requests against a server on this machine, and the network error tip. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	private HttpServer server;
	private String site;
	private BaseRespone result;
	private int resultType;
	private ResponeObserver observer = (respone, type) -> {
		result = respone;
		resultType = type;
	};

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back on the next line.
		server = StubServer.start(0, new File(StubServer.PUSHES));
		site = "http://localhost:" + server.getAddress().getPort();
		// Each request runs to its end when it is executed; its answer waits on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private BaseRespone request(String url, String post) {
		BaseRequest request = new BaseRequest();
		request.SetRequestType(DataParseUtil.PUSH);
		request.SetResponeObserver(observer, RuntimeEnvironment.getApplication());
		request.PostData(post);
		request.execute(url);
		ShadowLooper.idleMainLooper();
		assertEquals(DataParseUtil.PUSH, resultType);
		assertEquals(DataParseUtil.PUSH, result.responetype);
		return result;
	}

	@Test
	public void getAndPostAreParsedByType() {
		// With no body, the server uses time 0 and sends every push.
		BaseRespone got = request(site + "/push", null);
		assertEquals(NetProcess.NET_SUCCESS, got.status);
		PushData pushes = (PushData) got.baseresponedata;
		assertEquals(2, pushes.pushDataList.size());
		assertEquals("新版本攻略上线", pushes.pushDataList.get(0).title);
		assertEquals("http://localhost:18089/news2.html", pushes.pushDataList.get(1).url);

		// The server keeps only pushes newer than the form field "update".
		BaseRespone posted = request(site + "/push", "1765000000000");
		assertEquals(NetProcess.NET_SUCCESS, posted.status);
		// Of the two pushes in the file, only one is later than that time.
		assertEquals(1, ((PushData) posted.baseresponedata).pushDataList.size());
	}

	@Test
	public void failuresAreToldApart() throws Exception {
		// A 404 gives NET_FAIL. An HTML page answered with 200 cannot be parsed as push JSON and
		// gives NET_ERROR.
		assertEquals(NetProcess.NET_FAIL, request(site + "/missing", null).status);
		assertEquals(NetProcess.NET_ERROR, request(site + "/strategy.html", null).status);
		// This socket accepts connections but never answers, so the request runs into its timeout;
		// the socket closes after the check.
		try (ServerSocket silent = new ServerSocket(0)) {
			assertEquals(NetProcess.NET_TIMEOUT, request("http://localhost:" + silent.getLocalPort() + "/push", null).status);
		}
	}

	@Test
	public void errorTipShowsAndRetries() {
		NetProcess tip = new NetProcess(RuntimeEnvironment.getApplication());
		tip.setText(NetProcess.TIP_TIMEOUT);
		assertEquals(NetProcess.TIP_TIMEOUT, ((TextView) tip.getView().findViewById(R.id.tv_tip)).getText().toString());
		tip.setVisible(false);
		assertEquals(View.GONE, tip.getVisible());
		tip.setVisible(true);
		assertEquals(View.VISIBLE, tip.getVisible());

		Button retry = tip.getView().findViewById(R.id.button);
		assertEquals("重试", retry.getText().toString());
		tip.setObsever(observer);
		// With no url set, retry sends nothing and the observer is never called.
		retry.performClick();
		ShadowLooper.idleMainLooper();
		assertNull(result);

		// Once a type and url are set, retry requests them and reports to the observer.
		tip.setUrl(DataParseUtil.PUSH, site + "/push");
		retry.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(NetProcess.NET_SUCCESS, result.status);
		assertEquals(DataParseUtil.PUSH, resultType);
	}
}
