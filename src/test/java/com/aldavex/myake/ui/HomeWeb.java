package com.aldavex.myake.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Home-area test helpers: a WebView shadow that keeps what postUrl sent (Robolectric's drops it),
 * fetching the page a WebView was given from the stand-in and carrying out the bridge calls the
 * page makes (Robolectric's WebView runs no JavaScript), and waiting for the app's background
 * requests.
 */
@Implements(WebView.class)
public class HomeWeb extends ShadowWebView {
	public String postedUrl;
	public String postedBody;
	/** the last page (not a javascript: call) the WebView was given */
	public String pageUrl;

	@Implementation
	protected void postUrl(String url, byte[] postData) {
		postedUrl = url;
		postedBody = new String(postData);
		loadUrl(url);
	}

	@Override
	@Implementation
	protected void loadUrl(String url) {
		if (!url.startsWith("javascript:")) {
			pageUrl = url;
		}
		super.loadUrl(url);
	}

	/** the page the WebView was given, fetched from the stand-in as the WebView would: posted, or got with its cookies */
	public static String fetch(WebView webView) throws Exception {
		HomeWeb w = of(webView);
		HttpURLConnection conn = (HttpURLConnection) new URL(w.pageUrl).openConnection();
		String cookie = CookieManager.getInstance().getCookie(w.pageUrl);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		if (w.pageUrl.equals(w.postedUrl)) {
			conn.setDoOutput(true);
			conn.getOutputStream().write(w.postedBody.getBytes("UTF-8"));
		}
		return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	/**
	 * Carries out the page's first call of fn (e.g. "test.gotoUser") whose arguments hold the text
	 * with: the bridge's method of that name runs with those arguments on a thread of its own, as
	 * the WebView's bridge runs it; then the main looper runs. Returns the arguments.
	 */
	public static JSONArray run(Object bridge, String html, String fn, String with) throws Exception {
		String page = html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
		for (int at = page.indexOf(fn + "("); at >= 0; at = page.indexOf(fn + "(", at + 1)) {
			JSONTokener t = new JSONTokener(page.substring(at + fn.length() + 1));
			JSONArray args = new JSONArray();
			for (char c = t.nextClean(); c != ')'; c = t.nextClean()) {
				if (c == '"') {
					args.put(t.nextString('"'));
				} else if (c != ',') {
					args.put(Integer.valueOf(c + t.nextTo(",)").trim()));
				}
			}
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < args.length(); i++) {
				text.append(args.get(i)).append(',');
			}
			if (text.toString().contains(with)) {
				call(bridge, fn.substring(fn.indexOf('.') + 1), args);
				return args;
			}
		}
		throw new AssertionError("the page makes no call " + fn + " with " + with + ": " + html);
	}

	static void call(Object bridge, String name, JSONArray args) throws Exception {
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length() && m.isAnnotationPresent(JavascriptInterface.class)) {
				Object[] values = new Object[args.length()];
				for (int i = 0; i < values.length; i++) {
					values[i] = m.getParameterTypes()[i] == int.class ? (Object) args.getInt(i) : args.getString(i);
				}
				Throwable[] failed = new Throwable[1];
				Thread bridgeThread = new Thread(() -> {
					try {
						m.invoke(bridge, values);
					} catch (Throwable e) {
						failed[0] = e;
					}
				});
				bridgeThread.start();
				bridgeThread.join();
				if (failed[0] != null) {
					throw new AssertionError(failed[0]);
				}
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError(bridge.getClass().getName() + " has no bridge method " + name);
	}

	/** the pms JSON of the last POST */
	public JSONObject pms() throws Exception {
		return new JSONObject(postedBody.substring(postedBody.indexOf('=') + 1));
	}

	public static HomeWeb of(View webView) {
		return (HomeWeb) Shadow.extract(webView);
	}

	/** the object a page reaches as window.test */
	public static Object bridge(WebView webView) {
		return shadowOf(webView).getJavascriptInterface("test");
	}

	/**
	 * a dentist known to the stand-in, logged in on this device through the app's silent login, so
	 * that the app holds the session the stand-in gave (later silent logins succeed); returns the id
	 */
	public static String login(String acc) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Map<String, Object> u = Accounts.create(acc, "pw");
		Store.set(Accounts.USERS, (String) u.get("id"), "nickName", "李医生");
		UserInfo.saveLoginInfo(app, Accounts.view(u));
		LoginMobPwdEntity.saveAccInfo(app, acc, "pw");
		MyGloble.setUserInfo(UserInfo.getUserSP(app));
		LoginAct.startLogin(app, null, acc, "pw");
		await(() -> u.equals(Accounts.bySession(MyGloble.getInstance().getSessionKey())));
		return (String) u.get("id");
	}

	public static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}
}
