package com.aldavex.myake.fragment;

import static com.aldavex.myake.ui.HomeWeb.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.myake.ui.HomeTeacherAct;
import com.aldavex.myake.ui.HomeWeb;
import com.aldavex.myake.ui.PhotoActivity;
import com.aldavex.myake.ui.PublishAnLiAct;
import com.aldavex.myake.ui.SearchResultAct;
import com.aldavex.stub.Accounts;
import com.aldavex.stub.HomeRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** 案例 tab: the feed page, its category filter from the stand-in, its JS bridge and buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeWeb.class)
public class HomeCasesFeedTest {

	@Test
	public void feedFilteredByCategoryAndBridgeOpensScreens() throws Exception {
		StubServer.start();
		Store.clear();
		String doctor = HomeWeb.login("13800000002");
		HomeRoutes.addWeiboType("1", "0", "种植");
		HomeRoutes.addWeiboType("2", "1", "即刻负重");
		String colleague = (String) Accounts.create("13900000002", "pw").get("id");
		String wid = (String) Store.insert("weibo", Store.map("uid", colleague, "range_id", "3", "content", "术后一年",
				"imgs", "../img_upload/a.jpg,../img_upload/b.jpg", "type_id1", "1", "type_id2", "2")).get("id");
		Store.insert("weibo", Store.map("uid", colleague, "range_id", "3", "content", "正畸复诊", "type_id1", "5", "type_id2", "0"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_4).performClick();
		WebView web = ((PullToRefreshWebView) main.findViewById(R.id.myListView01)).getRefreshableView();
		HomeWeb page = HomeWeb.of(web);
		assertEquals("http://app.webapp.example/web/weibo_list.php?&range_id=3&uid=" + doctor
				+ "&type_id1=0&type_id2=0&is_video=-1&order=0", page.postedUrl);
		AnLiWebRefreshFragment feed = (AnLiWebRefreshFragment) HomeWeb.bridge(web);
		await(() -> feed.mList.size() == 2); // 全部 and the stand-in's 种植

		main.findViewById(R.id.lay_anli_classif).performClick();
		View pop = feed.WaiCatePop.getContentView();
		((ListView) pop.findViewById(R.id.listView1)).performItemClick(null, 1, 1);
		((ListView) pop.findViewById(R.id.listView2)).performItemClick(null, 1, 1);
		assertEquals("即刻负重", feed.tvCls.getText().toString());
		assertEquals("http://app.webapp.example/web/weibo_list.php?&range_id=3&uid=" + doctor
				+ "&type_id1=1&type_id2=2&is_video=-1&order=0", page.postedUrl);

		// the page lists the stored post; its author, pictures, detail and share open through the bridge
		String html = HomeWeb.fetch(web);
		assertTrue(html, html.contains("术后一年") && html.contains("13900000002") && !html.contains("正畸复诊"));
		ShadowActivity act = shadowOf(main);
		act.clearNextStartedActivities();
		HomeWeb.run(feed, html, "test.gotoUser", colleague);
		Intent teacher = act.getNextStartedActivity();
		assertEquals(HomeTeacherAct.class.getName(), teacher.getComponent().getClassName());
		assertEquals(colleague, teacher.getStringExtra(HomeTeacherAct.INTENT_TAG_UID));
		HomeWeb.run(feed, html, "test.goToUrl", "wid=" + wid);
		assertEquals("http://app.example/web/weibo_detail.php?wid=" + wid,
				act.getNextStartedActivity().getStringExtra(AnLiDetailActivity.INTENT_URL));
		HomeWeb.run(feed, html, "test.viewBigImgs", "b.jpg");
		assertEquals(PhotoActivity.class.getName(), act.getNextStartedActivity().getComponent().getClassName());

		// a shared post earns the sharer points (2006, with the post's id)
		HomeWeb.run(feed, html, "test.requestShare", "wid=" + wid);
		Intent chooser = act.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("术后一年\nhttp://app.webapp.example/web/weibo_detail.php?wid=" + wid,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		await(() -> Store.rows("points").size() == 1);
		Map<String, Object> points = Store.rows("points").get(0);
		assertEquals("2006", points.get("rid"));
		assertEquals("{\"wid\":\"" + wid + "\"}", points.get("params"));

		main.findViewById(R.id.rb_action_bar1).performClick(); // search and publish within range 1
		main.findViewById(R.id.mLeft).performClick();
		Intent search = act.getNextStartedActivity();
		assertEquals(SearchResultAct.class.getName(), search.getComponent().getClassName());
		SearchResultAct results = Robolectric.buildActivity(SearchResultAct.class, search).setup().get();
		HomeWeb resultPage = HomeWeb.of(((PullToRefreshWebView) results.findViewById(R.id.webview)).getRefreshableView());
		assertEquals("http://app.webapp.example/web/weibo_list.php?&range_id=1&uid=" + doctor + "&kw=", resultPage.postedUrl);
		main.findViewById(R.id.mRight).performClick();
		Intent publish = act.getNextStartedActivity();
		assertEquals(PublishAnLiAct.class.getName(), publish.getComponent().getClassName());
		assertEquals(1, publish.getIntExtra("PublishAnLiAct_rid", 0));
	}
}
