package com.aldavex.myake.fragment;

import static com.aldavex.myake.ui.HomeWeb.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.ui.CreditActivity;
import com.aldavex.myake.ui.ErWeiMaActivity;
import com.aldavex.myake.ui.FriendAddAct;
import com.aldavex.myake.ui.HomeWeb;
import com.aldavex.myake.ui.MyAct;
import com.aldavex.myake.ui.RenZhengAct;
import com.aldavex.myake.ui.ZiXunDetailHtml5Act;
import com.aldavex.myake.ui.ZiXunHtml5Act;
import com.aldavex.stub.HomeRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** 首页 tab: the H5 dashboard, its JS bridge and the header. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeWeb.class)
public class HomeMainTabTest {
	String doctor;
	MainActivity main;
	WebView web;
	MainFragment page;

	@Before
	public void openHome() throws Exception {
		StubServer.start();
		Store.clear();
		doctor = HomeWeb.login("13800000001");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		web = ((PullToRefreshMyWebView) main.findViewById(R.id.myPWebView)).getRefreshableView();
		page = (MainFragment) HomeWeb.bridge(web);
	}

	@Test
	public void dashboardPostedWithTheUserAndBridgeOpensScreens() throws Exception {
		HomeWeb post = HomeWeb.of(web);
		assertTrue(post.postedUrl, post.postedUrl.startsWith("https://app.example/web/main_h5.php?wid="));
		JSONObject pms = post.pms();
		assertEquals(doctor, pms.getString("uid"));
		assertTrue(pms.has("sid") && pms.has("lat") && pms.has("lng"));

		page.gotoYuYue();
		await(() -> main.findViewById(R.id.tab_3).isSelected());

		ShadowActivity act = shadowOf(main);
		page.gotoNewsDetail("news_detail.php", "7", "种植牙", "a.jpg");
		Intent detail = act.getNextStartedActivity();
		assertEquals(ZiXunDetailHtml5Act.class.getName(), detail.getComponent().getClassName());
		assertEquals("7", detail.getStringExtra(ZiXunDetailHtml5Act.INTENT_NEWS_ID));
		page.gotoNewsList("news_list.php", "正畸", "3");
		assertEquals("3", act.getNextStartedActivity().getStringExtra(ZiXunHtml5Act.INTENT_TYPE));
		main.selectTab(4);
		main.findViewById(R.id.rb_action_bar1).performClick(); // the cases feed on another range
		WebView feed = ((PullToRefreshWebView) main.findViewById(R.id.myListView01)).getRefreshableView();
		assertTrue(HomeWeb.of(feed).postedUrl.contains("range_id=1"));
		main.selectTab(0);
		page.gotoXuanJiao(); // back on the cases tab, on its education range
		await(() -> HomeWeb.of(feed).postedUrl.contains("range_id=3") && main.findViewById(R.id.tab_4).isSelected());
		page.gotoAgenda();
		await(() -> main.findViewById(R.id.tab_3).isSelected());

		main.findViewById(R.id.layout_qr_action).performClick();
		Intent qr = act.getNextStartedActivity();
		assertEquals(ErWeiMaActivity.class.getName(), qr.getComponent().getClassName());
		assertEquals(doctor, qr.getStringExtra(ErWeiMaActivity.INTENT_CODE));
		main.findViewById(R.id.layout_my_action).performClick();
		assertEquals(MyAct.class.getName(), act.getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.img_auth).performClick(); // not yet certified: the badge leads to certification
		assertEquals(RenZhengAct.class.getName(), act.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pointsActivityNewsOpensTheMallSignedIn() throws Exception {
		shadowOf(main).clearNextStartedActivities();
		page.gotoNewsDetail("a.php", "12", "points_activity", "");
		await(() -> shadowOf(main).peekNextStartedActivity() != null
				&& CreditActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
		String url = shadowOf(main).getNextStartedActivity().getStringExtra(CreditActivity.INTENT_URL);
		assertTrue(url, url.endsWith("/web/duiba_login.php?uid=" + doctor + "&nid=12"));
	}

	@Test
	public void pageListsTheNewsAndOpensTheScreensNothingElseOpens() throws Exception {
		HomeRoutes.addNewsType("3", "种植");
		String nid = (String) HomeRoutes.addNews("3", "即刻种植", "拔牙当天种植", false).get("id");
		String html = HomeWeb.fetch(web);
		assertTrue(html, html.contains("李医生") && html.contains("即刻种植") && !html.contains("test.gotoLogin"));
		ShadowActivity act = shadowOf(main);
		act.clearNextStartedActivities();
		HomeWeb.run(page, html, "test.gotoNewsDetail", "即刻种植");
		assertEquals(nid, act.getNextStartedActivity().getStringExtra(ZiXunDetailHtml5Act.INTENT_NEWS_ID));
		HomeWeb.run(page, html, "test.gotoUI", "FriendAddAct");
		assertEquals(FriendAddAct.class.getName(), act.getNextStartedActivity().getComponent().getClassName());
		HomeWeb.run(page, html, "test.gotoUI", "ChatNetHistoryAct");
		assertEquals("yake", act.getNextStartedActivity().getStringExtra("muid")); // the support chat's history
	}
}
