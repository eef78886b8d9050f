package com.aldavex.myake.net;

import static org.junit.Assert.assertEquals;

import com.aldavex.stub.StubServer;
import com.aldavex.utils.HttpConnectionUtil;
import com.aldavex.utils.HttpConnectionUtil.HttpMethod;
import com.aldavex.utils.StringCallback;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The routing rules every job's request rests on, through the app's own HttpConnectionUtil. */
@RunWith(RobolectricTestRunner.class)
public class StandInRoutingTest {

	@Before
	public void startStandIn() throws Exception {
		StubServer.start();
	}

	static String post(String url) throws Exception {
		final BlockingQueue<String> reply = new ArrayBlockingQueue<String>(1);
		HttpConnectionUtil.request(url, new HashMap<String, String>(), HttpMethod.POST, new StringCallback() {
			@Override
			public void execute(String result) {
				reply.add(result == null ? "<failed>" : result);
			}
		}, null);
		return reply.poll(20, TimeUnit.SECONDS);
	}

	@Test
	public void httpsHostsDoubleSlashesCaseAndStrayQueryMarksAllReachOneEndpoint() throws Exception {
		JSONObject obj = new JSONObject(post("https://app.clinic.example/M//Sys_Set.php?&a=1?a=2"))
				.getJSONObject("data").getJSONObject("obj");
		assertEquals("https://app.clinic.example", obj.getString("img_url"));
	}

	@Test
	public void unknownPathFailsTheRequest() throws Exception {
		assertEquals("<failed>", post("http://app.example/m/no_such.php"));
	}
}
