/*
 * Runs the home area's web-backed screens against the in-process test server. HomeWeb is installed
 * as a WebView shadow, so a test can see the URL and form fields a page was posted with, fetch the
 * page's HTML from the server, and invoke the page's bridge calls. Before each test a doctor is
 * logged in and the image base preference is set. The tests cover the news list and detail pages
 * and sharing that records points, the QR code page, the point rules and mall bridge, and the
 * about screen's rows. They also cover a colleague's home page and screens opened through the home
 * page's gotoUI call.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.HomeWeb.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseTabIndicatorAct;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.fragment.HomeNewsTest;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.AppointmentRoutes;
import com.aldavex.stub.HomeRoutes;
import com.aldavex.stub.MallRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.aldavex.stub.WebRoutes;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PrefUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kankan.wheel.widget.WheelView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home area's web screens: news pages, QR code, points and mall, about, a colleague's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeWeb.class)
public class HomeScreensTest {
	/**
	 * The application context, used for preferences, local group storage and the clipboard.
	 */
	Context app = RuntimeEnvironment.getApplication();
	/**
	 * Id of the doctor logged in before each test, compared against stored rows.
	 */
	String doctor;

	@Before
	public void login() throws Exception {
		// The server is started and its tables cleared before login, so each test sees only the
		// rows that the login and the test itself create.
		StubServer.start();
		Store.clear();
		doctor = HomeWeb.login("13800000005");
		PrefUtils.put(app, "YIYA", "img_url", "http://app.example/m/");
	}

	static WebView web(Activity a, int id) {
		// These screens wrap their WebView in a pull-to-refresh container; this unwraps it to the
		// view the shadow tracks.
		return ((PullToRefreshWebView) a.findViewById(id)).getRefreshableView();
	}

	static Map<String, Object> points() throws Exception {
		// Points are recorded asynchronously, so this waits until exactly one row exists before
		// returning it.
		await(() -> Store.rows("points").size() == 1);
		return Store.rows("points").get(0);
	}

	@Test
	public void newsHomeSearchesAndASharedItemEarnsPoints() throws Exception {
		HomeRoutes.addNewsType("3", "种植");
		String nid = (String) HomeRoutes.addNews("3", "即刻种植", "拔牙当天种植", false).get("id");
		// An item of another type is added so the list HTML can be shown to hold only type 3.
		HomeRoutes.addNews("5", "隐形矫正", "无托槽", false);
		Intent list = new Intent().putExtra(ZiXunHtml5Act.INTENT_TYPE, "3");
		ZiXunHtml5Act home = Robolectric.buildActivity(ZiXunHtml5Act.class, list).setup().get();
		HomeWeb page = HomeWeb.of(web(home, R.id.webview));
		// The list page is loaded by POST, so postedUrl and pms() expose the URL and form fields
		// the activity sent.
		assertEquals("http://host.example/web/news_main_h5.php", page.postedUrl);
		assertEquals("3", page.pms().getString("ntype"));
		String html = HomeWeb.fetch(web(home, R.id.webview));
		assertTrue(html, html.contains("即刻种植") && !html.contains("隐形矫正"));
		home.findViewById(R.id.navbtn_rl_right).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("种植");
		ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
		// The search dialog does not reload the page; it calls the page's search function through
		// a javascript: URL with the typed text.
		await(() -> "javascript:search(\"种植\")".equals(page.getLastLoadedUrl()));

		// HomeWeb.run triggers the page's gotoNewsDetail bridge call for this item, which starts
		// the detail screen read next.
		HomeWeb.run(home, html, "test.gotoNewsDetail", "即刻种植");
		Intent item = shadowOf(home).getNextStartedActivity();
		ZiXunDetailHtml5Act detail = Robolectric.buildActivity(ZiXunDetailHtml5Act.class, item).setup().get();
		HomeWeb news = HomeWeb.of(web(detail, R.id.webview));
		assertTrue(news.postedUrl, news.postedUrl.endsWith("/news_detail.php?nid=" + nid));
		assertEquals(nid, news.pms().getString("nid"));
		String text = HomeWeb.fetch(web(detail, R.id.webview));
		assertTrue(text, text.contains("拔牙当天种植"));
		HomeWeb.run(detail, text, "test.getNewsInfo", "即刻种植"); // what the page's getNewsInfo() hands the app to share
		detail.findViewById(R.id.actionbar_layRight).performClick();
		// The share button opens a chooser, and sharing the news records one points row with rid
		// 3001 and the news id in params.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
		assertEquals("3001", points().get("rid"));
		assertEquals("{\"nid\":\"" + nid + "\"}", points().get("params"));
	}

	@Test
	public void qrCodePageSharedEarnsPoints() throws Exception {
		ErWeiMaActivity qr = Robolectric.buildActivity(ErWeiMaActivity.class).setup().get();
		WebView page = web(qr, R.id.web_pull_refresh);
		// This page is loaded by GET, so the last loaded URL is checked instead of a posted one.
		assertEquals("http://app.dentalapp.example/web/qr_code.php", shadowOf(page).getLastLoadedUrl());
		String html = HomeWeb.fetch(page); // the URL names no user: the page finds him by the session the app logged in on
		assertTrue(html, html.contains("李医生"));
		qr.findViewById(R.id.actionbar_layRight).performClick();
		// The share button only asks the page to run shareQr; the app shares when the page calls
		// back through shareQrCode below.
		assertEquals("javascript:shareQr()", shadowOf(page).getLastLoadedUrl());
		HomeWeb.run(qr, html, "test.shareQrCode", "qr_code.php?uid=" + doctor);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(qr).getNextStartedActivity().getAction());
		assertEquals(doctor, points().get("uid"));
		assertEquals("3001", points().get("rid"));
	}

	@Test
	public void pointsRulesAndTheMallBridge() throws Exception {
		WebRoutes.addPointRule("3001", "分享", 5);
		// Inserting one points row for rule 3001 lets the rules page show a total of 5.
		Store.insert("points", Store.map("uid", doctor, "rid", "3001", "params", "", "create_time", "2024-05-01 10:00:00"));
		MyPointsAct rules = Robolectric.buildActivity(MyPointsAct.class).setup().get();
		assertEquals("https://app.service.example/web/point_rules.php",
				shadowOf(web(rules, R.id.common_web)).getLastLoadedUrl());
		String html = HomeWeb.fetch(web(rules, R.id.common_web)); // the user is found by the session
		assertTrue(html, html.contains("我的积分 5") && html.contains("分享 5"));
		MyActivitiesAct activities = Robolectric.buildActivity(MyActivitiesAct.class).setup().get();
		assertTrue(HomeWeb.fetch((WebView) activities.findViewById(R.id.common_web)).contains("分享 5"));

		MallRoutes.addItem("牙线", 3);
		String mall = "http://app.service.example/web/duiba_login.php?uid=" + doctor;
		// openCredits starts a CreditActivity for the mall URL, and the test builds it from that
		// started intent.
		AppHelper.openCredits(rules, mall);
		CreditActivity credit = Robolectric.buildActivity(CreditActivity.class,
				shadowOf(rules).getNextStartedActivity()).setup().get();
		WebView page = (WebView) credit.findViewById(R.id.mWebView);
		assertEquals(mall, shadowOf(page).getLastLoadedUrl());
		// The activity is registered as the page's duiba_app interface, so calling its methods
		// acts as the mall page's script.
		CreditActivity bridge = (CreditActivity) shadowOf(page).getJavascriptInterface("duiba_app");
		String shop = HomeWeb.fetch(page);
		HomeWeb.run(bridge, shop, "duiba_app.localRefresh", "5");
		// localRefresh with 5 sets the cached user's score to that value.
		assertEquals(5, MyGloble.getUserInfo().getScore());
		// exchanging the item opens a new page, which spends its points and gives a code to copy
		Matcher exchange = Pattern.compile("href=\"([^\"]*item=[^\"]*)\"").matcher(shop);
		assertTrue(shop, exchange.find());
		// The exchange link is taken from the shop HTML with escaped ampersands restored, then
		// passed to the WebViewClient as a navigation, which opens a new CreditActivity.
		page.getWebViewClient().shouldOverrideUrlLoading(page, "http://app.service.example" + exchange.group(1).replace("&amp;", "&"));
		CreditActivity order = Robolectric.buildActivity(CreditActivity.class,
				shadowOf(credit).getNextStartedActivity()).setup().get();
		WebView orderPage = (WebView) order.findViewById(R.id.mWebView);
		String done = HomeWeb.fetch(orderPage);
		HomeWeb.run(order, done, "duiba_app.localRefresh", "2");
		// The order page has spent points, and its localRefresh lowers the cached score to 2.
		assertEquals(2, MyGloble.getUserInfo().getScore());
		// The first value run returns is the code handed to copyCode, which must now be on the
		// clipboard.
		String code = HomeWeb.run(order, done, "duiba_app.copyCode", "DB").getString(0);
		assertEquals(code, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		// login() on the bridge sends the user to the login screen.
		bridge.login();
		assertEquals(LoginAct.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
		// A URL containing dbnewopen opens in a new CreditActivity with that marker replaced by
		// none, and one containing dbback finishes the current screen.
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
		assertTrue(HomeWeb.fetch(web(page, R.id.webView)).contains("使用协议"));
		about.findViewById(R.id.phone_text).performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
		about.findViewById(R.id.share_goodhao).performClick();
		// The share row starts a chooser, so the real send intent is read from its EXTRA_INTENT,
		// and its text must end with the share page's address.
		Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://app.dentalapp.example/web/share.php"));
		about.findViewById(R.id.xintiao).performClick();
		assertEquals(IntroduceActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void colleaguePagePostsTheColleagueAsksToBeFriendsAndOpensAChat() throws Exception {
		String colleague = (String) Accounts.create("13900000009", "pw").get("id");
		// One local group is saved so the add-friend popup has a single row to pick.
		MsgGroupEntity.saveGroupInfo(app, new JSONArray("[{\"id\":1,\"name\":\"同事\",\"is_only\":1}]"));
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.openTeacherPage(from, colleague, "3");
		Intent open = shadowOf(from).getNextStartedActivity();
		HomeTeacherAct teacher = Robolectric.buildActivity(HomeTeacherAct.class, open).setup().get();
		HomeWeb page = HomeWeb.of(web(teacher, R.id.mWebView));
		assertEquals("https://app.example/web/user_home.php", page.postedUrl);
		assertEquals(colleague, page.pms().getString("tag_uid"));
		// The action passed to openTeacherPage reaches the page as its action form field.
		assertEquals("3", page.pms().getString("action"));
		teacher.gotoChat(colleague, "王医生", "h.jpg", "13900000009");
		Intent chat = shadowOf(teacher).getNextStartedActivity();
		assertEquals(WXChatAct.class.getName(), chat.getComponent().getClassName());
		teacher.reqLog();
		// reqLog passes the session key and user id into the page by calling its logined function.
		assertEquals("javascript:logined('" + MyGloble.getInstance().getSessionKey() + "','" + doctor + "')",
				page.getLastLoadedUrl());

		teacher.addFriend(colleague); // pick the group the colleague will be in
		View groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) groups.findViewById(R.id.list_grouplist)).performItemClick(null, 0, 0);
		// Choosing the group sends the request and closes the page; the stored request links the
		// doctor to the colleague.
		await(teacher::isFinishing);
		Map<String, Object> asked = Store.rows("friend_req").get(0);
		assertEquals(doctor, asked.get("uid"));
		assertEquals(colleague, asked.get("tag_uid"));
	}

	@Test
	public void colleaguePageShowsTheColleagueToTheSessionsUserAndOpensAChat() throws Exception {
		String colleague = (String) Accounts.create("13900000008", "pw").get("id");
		Store.set(Accounts.USERS, colleague, "job_name", "种植医生");
		// A case post gives the colleague's page content to show next to the job title.
		Store.insert("weibo", Store.map("uid", colleague, "range_id", "2", "content", "术后一年"));
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.openTeacherPage(from, colleague, "1");
		HomeTeacherAct teacher = Robolectric.buildActivity(HomeTeacherAct.class, shadowOf(from).getNextStartedActivity())
				.setup().get();
		String html = HomeWeb.fetch(web(teacher, R.id.mWebView)); // posted with the sid, which names the viewer
		// For a logged-in viewer, the page offers the add-friend call and not the login-request
		// call.
		assertTrue(html, html.contains("种植医生") && html.contains("术后一年") && html.contains("test.addFriend")
				&& !html.contains("test.reqLog"));
		HomeWeb.run(teacher, html, "test.gotoChat", "13900000008");
		assertEquals(WXChatAct.class.getName(), shadowOf(teacher).getNextStartedActivity().getComponent().getClassName());
	}

	/** Opens the home page and the screen that its gotoUI link to the class starts. */
	static <T extends Activity> T openFromHome(Class<T> screen) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView web = ((PullToRefreshMyWebView) main.findViewById(R.id.myPWebView)).getRefreshableView();
		// HomeWeb.bridge gets the object registered on the home WebView, and the gotoUI call with
		// the class's simple name starts that screen.
		HomeWeb.run(HomeWeb.bridge(web), HomeWeb.fetch(web), "test.gotoUI", screen.getSimpleName());
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), open.getComponent().getClassName());
		// resolveActivityInfo returns non-null only for a screen declared in the manifest, so an
		// undeclared class fails here rather than at launch.
		assertNotNull(open.resolveActivityInfo(main.getPackageManager(), 0)); // declared
		return Robolectric.buildActivity(screen, open).setup().get();
	}

	@Test
	public void newRecordFromTodaysAppointmentIsStoredWithItsPhotos() throws Exception {
		String patient = (String) Accounts.create("13900000002", "pw").get("id");
		Store.set(Accounts.USERS, patient, "real_name", "张三");
		// The appointment is dated today in yyyy-MM-dd form, and the new-record screen is expected
		// to show this patient's name.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Object yyid = Store.insert(AppointmentRoutes.YUYUE, Store.map("duid", doctor, "muid", patient, "status", 1,
				"sdate", today, "arr_time_str", "09:00-09:30")).get("id");
		HomeRoutes.addWeiboType("1", "0", "种植");
		HomeRoutes.addWeiboType("2", "1", "骨增量");
		SelectedImages.getImages().clear();
		PublishAddBingLiAct a = openFromHome(PublishAddBingLiAct.class);
		assertEquals("张三", ((TextView) a.findViewById(R.id.bl_pub_nick)).getText().toString());
		await(() -> a.cateList != null && a.cateList.size() == 2);

		a.cateText.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(R.id.wheelView1)).setCurrentItem(1);
		((WheelView) picker.findViewById(R.id.wheelView2)).setCurrentItem(1);
		picker.findViewById(R.id.tvOk).performClick();
		a.yaPosText.setText("21,22");
		for (int n = 0; n < 2; n++) {
			((AdapterView<?>) a.findViewById(R.id.gallery_include)).performItemClick(null, n, n); // the "add" cell
			HomePublishCaseTest.takePhoto(a);
		}
		assertEquals(3, ((AdapterView<?>) a.findViewById(R.id.gallery_include)).getCount());
		a.findViewById(R.id.bl_pub_bingli).performClick();
		// The first submit has no title, so a toast asks for the record name.
		assertEquals("请填写病历名称", ShadowToast.getTextOfLatestToast());
		a.titleEdit.setText("种植一期");
		a.moneyEdit.setText("3000");
		a.findViewById(R.id.bl_pub_bingli).performClick();
		await(a::isFinishing);
		Map<String, Object> r = Store.rows("med_record").get(0);
		assertEquals(patient, r.get("muid"));
		// insert returns the id as an Object, so it is converted to a string before comparison.
		assertEquals(String.valueOf(yyid), r.get("yyid"));
		assertEquals("种植", r.get("type1_str"));
		assertEquals("骨增量", r.get("type2_str"));
		assertEquals(2, ((String) r.get("imgs")).split(",").length);
	}

	@Test
	public void newsTabsShowTheCachedCategoriesAndTheirRows() throws Exception {
		HomeRoutes.addNewsType("3", "种植");
		HomeRoutes.addNewsType("5", "正畸");
		HomeRoutes.addNews("3", "骨增量", "种植前的植骨", false);
		ZiXunFrgAct news = Robolectric.buildActivity(ZiXunFrgAct.class).setup().get(); // caches the categories
		// Waiting for two pages means the categories are cached before the tab screen, which shows
		// them, is opened.
		await(() -> ((ViewPager) news.findViewById(R.id.order_goods_pager)).getAdapter().getCount() == 2);
		BaseTabIndicatorAct tabs = openFromHome(BaseTabIndicatorAct.class);
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("正畸", pager.getAdapter().getPageTitle(1));
		ListView rows = ((PullToRefreshListView) tabs.findViewById(R.id.gridView)).getRefreshableView();
		// showsRow looks for a list row with the given title, and it is polled because the first
		// tab's rows load asynchronously.
		await(() -> HomeNewsTest.showsRow(rows, "骨增量"));
	}

	@Test
	public void storedVideoPlaysOnTheFullScreenPage() throws Exception {
		Store.insert("weibo", Store.map("uid", doctor, "content", "术后", "video", "http://video.example/video_upload/v1.mp4"));
		FullScreenWebAct full = openFromHome(FullScreenWebAct.class);
		WebView video = (WebView) full.findViewById(R.id.web_full);
		// The video address is URL-encoded into the src query of the full-screen page, and the
		// fetched HTML holds it decoded.
		assertEquals("http://app.medapp.example/web/full_screen.php?src=http%3A%2F%2Fvideo.example%2Fvideo_upload%2Fv1.mp4",
				HomeWeb.of(video).pageUrl);
		assertTrue(HomeWeb.fetch(video).contains("src=\"http://video.example/video_upload/v1.mp4\""));
	}
}
