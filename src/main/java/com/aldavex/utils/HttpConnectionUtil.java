/*
 * request runs connect on a new thread and passes its text to the callback, or null if anything
 * threw. connect builds a UTF-8 form, sends it as a query or a body, and reads the whole reply.
 * The callback therefore runs on that worker thread, not the main thread.
 */
package com.aldavex.utils;

import com.aldavex.myake.base.MyGloble;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a request on a thread of its own and hands the reply text to the callback. The session
 * cookie (PHPSESSID) goes with every request, and one that the server sets is kept as the
 * session key (MyGloble), which the web pages get as sid.
 */
public final class HttpConnectionUtil {

	public enum HttpMethod {
		GET, POST
	}

	private HttpConnectionUtil() {
	}

	public static void request(final String url, final Map<String, String> params, final HttpMethod method,
			final StringCallback callback, final ProgressListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					result = connect(url, params, method, listener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (callback != null) {
					// Called even on failure, with null, so a callback must handle a null reply.
					callback.execute(result);
				}
			}
		}).start();
	}

	static String connect(String url, Map<String, String> params, HttpMethod method, ProgressListener listener)
			throws Exception {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Pairs are joined with &, and a null value is sent as empty, e.g. {a=1, b=null}
				// gives a=1&b= (order follows the map).
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		}
		if (method == HttpMethod.GET && form.length() > 0) {
			// GET appends the form, using & when the url already has a query.
			url = url + (url.contains("?") ? "&" : "?") + form;
		}
		if (listener != null) {
			// Progress is only 0 here and 100 after the body is read; a failure leaves it at 0.
			listener.loading(0);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		String cookie = MyGloble.getInstance().getSessionCookie();
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		try {
			if (method == HttpMethod.POST) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			String session = conn.getHeaderField("Set-Cookie");
			if (session != null && session.startsWith("PHPSESSID=")) {
				// Skips the 10 chars of PHPSESSID= and cuts at the first semicolon, e.g.
				// PHPSESSID=ab12; path=/ → ab12.
				MyGloble.getInstance().setSessionKey(session.substring(10).split(";")[0]);
			}
			if (listener != null) {
				listener.loading(100);
			}
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on failure alike.
			conn.disconnect();
		}
	}
}
