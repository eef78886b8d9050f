package com.aldavex.myake.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.Store;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Home-area test helpers: a WebView shadow that keeps what postUrl sent (Robolectric's drops it),
 * and waiting for the app's background requests.
 */
@Implements(WebView.class)
public class HomeWeb extends ShadowWebView {
	public String postedUrl;
	public String postedBody;

	@Implementation
	protected void postUrl(String url, byte[] postData) {
		postedUrl = url;
		postedBody = new String(postData);
		loadUrl(url);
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

	/** a dentist known to the stand-in, logged in on this device (silent re-logins succeed); returns the id */
	public static String login(String acc) {
		Context app = RuntimeEnvironment.getApplication();
		Map<String, Object> u = Accounts.create(acc, "pw");
		Store.set(Accounts.USERS, (String) u.get("id"), "nickName", "李医生");
		UserInfo.saveLoginInfo(app, Accounts.view(u));
		LoginMobPwdEntity.saveAccInfo(app, acc, "pw");
		MyGloble.setUserInfo(UserInfo.getUserSP(app));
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
