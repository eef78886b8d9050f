package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.HomeWeb.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PrefUtils;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home area's web screens: news pages, QR code, points and mall, about, a colleague's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeWeb.class)
public class HomeScreensTest {
	Context app = RuntimeEnvironment.getApplication();
	String doctor;

	@Before
	public void login() throws Exception {
		StubServer.start();
		Store.clear();
		doctor = HomeWeb.login("13800000005");
		PrefUtils.put(app, "YIYA", "img_url", "http://app.example/m/");
	}

	static WebView web(Activity a, int id) {
		return ((PullToRefreshWebView) a.findViewById(id)).getRefreshableView();
	}

	static Map<String, Object> points() throws Exception {
		await(() -> Store.rows("points").size() == 1);
		return Store.rows("points").get(0);
	}

	@Test
	public void newsHomeSearchesAndASharedItemEarnsPoints() throws Exception {
		Intent list = new Intent().putExtra(ZiXunHtml5Act.INTENT_TYPE, "3");
		ZiXunHtml5Act home = Robolectric.buildActivity(ZiXunHtml5Act.class, list).setup().get();
		HomeWeb page = HomeWeb.of(web(home, R.id.webview));
		assertEquals("http://host.example/web/news_main_h5.php", page.postedUrl);
		assertEquals("3", page.pms().getString("ntype"));
		home.findViewById(R.id.navbtn_rl_right).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("种植");
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		await(() -> "javascript:search(\"种植\")".equals(page.getLastLoadedUrl()));

		Intent item = new Intent().putExtra(ZiXunDetailHtml5Act.INTENT_URL, "news_detail.php")
				.putExtra(ZiXunDetailHtml5Act.INTENT_NEWS_ID, "7").putExtra(ZiXunDetailHtml5Act.INTENT_TITLE, "种植");
		ZiXunDetailHtml5Act detail = Robolectric.buildActivity(ZiXunDetailHtml5Act.class, item).setup().get();
		HomeWeb news = HomeWeb.of(web(detail, R.id.webview));
		assertTrue(news.postedUrl, news.postedUrl.endsWith("/news_detail.php?nid=7"));
		assertEquals("7", news.pms().getString("nid"));
		detail.getNewsInfo("news_detail.php", "7", "种植", "种植", "a.jpg", "拔牙当天种植");
		detail.findViewById(R.id.actionbar_layRight).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
		assertEquals("3001", points().get("rid"));
		assertEquals("{\"nid\":\"7\"}", points().get("params"));
	}

	@Test
	public void qrCodePageSharedEarnsPoints() throws Exception {
		ErWeiMaActivity qr = Robolectric.buildActivity(ErWeiMaActivity.class).setup().get();
		WebView page = web(qr, R.id.web_pull_refresh);
		assertEquals("http://app.dentalapp.example/web/qr_code.php", shadowOf(page).getLastLoadedUrl());
		qr.shareQrCode("http://app.dentalapp.example/web/qr_code.php?uid=" + doctor, "qr.png", "我的二维码", "扫码加我");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(qr).getNextStartedActivity().getAction());
		assertEquals(doctor, points().get("uid"));
		assertEquals("3001", points().get("rid"));
	}

	@Test
	public void pointsRulesAndTheMallBridge() throws Exception {
		MyPointsAct rules = Robolectric.buildActivity(MyPointsAct.class).setup().get();
		assertEquals("http://app.service.example/web/point_rules.php",
				shadowOf(web(rules, R.id.common_web)).getLastLoadedUrl());

		String mall = "http://app.service.example/web/duiba_login.php?uid=" + doctor;
		AppHelper.openCredits(rules, mall);
		CreditActivity credit = Robolectric.buildActivity(CreditActivity.class,
				shadowOf(rules).getNextStartedActivity()).setup().get();
		WebView page = (WebView) credit.findViewById(R.id.mWebView);
		assertEquals(mall, shadowOf(page).getLastLoadedUrl());
		CreditActivity bridge = (CreditActivity) shadowOf(page).getJavascriptInterface("duiba_app");
		bridge.copyCode("DB1234");
		assertEquals("DB1234", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		bridge.localRefresh("120");
		assertEquals(120, MyGloble.getUserInfo().getScore());
		bridge.login();
		assertEquals(LoginAct.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
		page.getWebViewClient().shouldOverrideUrlLoading(page, "http://app.service.example/web/item.php?dbnewopen");
		Intent item = shadowOf(credit).getNextStartedActivity();
		assertEquals("http://app.service.example/web/item.php?none", item.getStringExtra(CreditActivity.INTENT_URL));
		page.getWebViewClient().shouldOverrideUrlLoading(page, "http://app.service.example/web/x.php?dbback");
		assertTrue(credit.isFinishing());
	}

	@Test
	public void aboutRowsOpenTheSitePagesDialAndShare() throws Exception {
		AboutUsAct about = Robolectric.buildActivity(AboutUsAct.class).setup().get();
		about.findViewById(R.id.xieyi).performClick();
		Intent terms = shadowOf(about).getNextStartedActivity();
		AboutWeAct page = Robolectric.buildActivity(AboutWeAct.class, terms).setup().get();
		assertEquals("http://app.dentalapp.example/web/terms.php", shadowOf(web(page, R.id.webView)).getLastLoadedUrl());
		about.findViewById(R.id.phone_text).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
		about.findViewById(R.id.share_goodhao).performClick();
		Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://app.dentalapp.example/web/share.php"));
		about.findViewById(R.id.xintiao).performClick();
		assertEquals(IntroduceActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void colleaguePagePostsTheColleagueAndOpensAChat() throws Exception {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.openTeacherPage(from, "9", "3");
		Intent open = shadowOf(from).getNextStartedActivity();
		HomeTeacherAct teacher = Robolectric.buildActivity(HomeTeacherAct.class, open).setup().get();
		HomeWeb page = HomeWeb.of(web(teacher, R.id.mWebView));
		assertEquals("http://app.example/web/user_home.php", page.postedUrl);
		assertEquals("9", page.pms().getString("tag_uid"));
		assertEquals("3", page.pms().getString("action"));
		teacher.gotoChat("9", "王医生", "h.jpg", "13900000009");
		Intent chat = shadowOf(teacher).getNextStartedActivity();
		assertEquals(WXChatAct.class.getName(), chat.getComponent().getClassName());
		teacher.reqLog();
		assertEquals("javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + doctor + "')",
				page.getLastLoadedUrl());
	}
}
