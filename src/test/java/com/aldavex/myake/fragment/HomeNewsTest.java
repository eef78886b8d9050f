package com.aldavex.myake.fragment;

import static com.aldavex.myake.ui.HomeWeb.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.myake.ui.HomeWeb;
import com.aldavex.myake.ui.NewsSearchListAct;
import com.aldavex.myake.ui.SearchAct;
import com.aldavex.myake.ui.SearchResultAct;
import com.aldavex.myake.ui.ZiXunFrgAct;
import com.aldavex.stub.HomeRoutes;
import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 资讯: categories and lists from the stand-in, a news item's page, and searching the news. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeWeb.class)
public class HomeNewsTest {
	String doctor;

	@Before
	public void news() throws Exception {
		StubServer.start();
		Store.clear();
		doctor = HomeWeb.login("13800000004");
		HomeRoutes.addNewsType("3", "种植");
		HomeRoutes.addNewsType("5", "正畸");
		HomeRoutes.addNews("3", "即刻种植", "拔牙当天种植", true);
		HomeRoutes.addNews("3", "骨增量", "种植前的植骨", false);
		HomeRoutes.addNews("5", "隐形矫正", "无托槽", false);
	}

	static WebView web(Activity a) {
		return ((PullToRefreshWebView) a.findViewById(R.id.webview)).getRefreshableView();
	}

	/** Whether the list has laid out a row that shows the title. */
	public static boolean showsRow(ListView list, String title) {
		ArrayList<View> found = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++) {
			list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty() && list.getChildAt(i).isShown() && list.getChildAt(i).getHeight() > 0) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void categoryListsItsNewsAndOpensOne() throws Exception {
		ZiXunFrgAct act = Robolectric.buildActivity(ZiXunFrgAct.class).setup().get();
		ViewPager pager = (ViewPager) act.findViewById(R.id.order_goods_pager);
		await(() -> pager.getAdapter().getCount() == 2); // the stand-in's two categories
		NewsListFragment first = (NewsListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
		assertEquals(3, first.typeId);
		await(() -> first.newsList.size() == 2 && first.bannerItems.size() == 1);
		assertEquals("骨增量", first.newsList.get(0).getTitle()); // newest first
		assertEquals("即刻种植", first.bannerItems.get(0).getTitle());

		ListView list = first.listView.getRefreshableView();
		await(() -> showsRow(list, "骨增量"));
		assertEquals(View.VISIBLE, list.getVisibility());
		list.performItemClick(null, 2, 2); // the first row after the pull header and the banner
		Intent open = shadowOf(act).getNextStartedActivity();
		assertEquals(AnLiDetailActivity.class.getName(), open.getComponent().getClassName());
		String url = open.getStringExtra(AnLiDetailActivity.INTENT_URL);
		assertEquals("http://app.vendor.example/web/news_detail.php?nid=" + first.newsList.get(0).getId() + "&uid=" + doctor, url);
		AnLiDetailActivity detail = Robolectric.buildActivity(AnLiDetailActivity.class, open).setup().get();
		assertEquals(url, shadowOf(web(detail)).getLastLoadedUrl());
		assertTrue(HomeWeb.fetch(web(detail)).contains("种植前的植骨"));
	}

	@Test
	public void searchFromTheNewsScreenListsMatchesAndOpensOne() throws Exception {
		ZiXunFrgAct news = Robolectric.buildActivity(ZiXunFrgAct.class).setup().get();
		news.findViewById(R.id.btnRight).performClick();
		SearchAct search = Robolectric.buildActivity(SearchAct.class, shadowOf(news).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.edt_search)).setText("种植");
		search.findViewById(R.id.tv_action).performClick();
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(NewsSearchListAct.class.getName(), results.getComponent().getClassName());

		NewsSearchListAct list = Robolectric.buildActivity(NewsSearchListAct.class, results).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.common_list);
		await(() -> rows.getAdapter().getCount() == 2); // both 种植 items, not 隐形矫正
		rows.performItemClick(null, 1, 1);
		Intent page = shadowOf(list).getNextStartedActivity();
		assertEquals("即刻种植", page.getStringExtra(SearchResultAct.INTENT_TITLE));
		SearchResultAct result = Robolectric.buildActivity(SearchResultAct.class, page).setup().get();
		assertEquals(page.getStringExtra(SearchResultAct.INTENT_URL), HomeWeb.of(web(result)).postedUrl);
	}

	@Test
	public void searchFromTheCasesTabOpensTheCaseResults() throws Exception {
		Intent started = new Intent().putExtra("com.aldavex.myake.ui.DetailActivity_range_id", 3);
		SearchAct search = Robolectric.buildActivity(SearchAct.class, started).setup().get();
		((EditText) search.findViewById(R.id.edt_search)).setText("种植 ");
		search.findViewById(R.id.tv_action).performClick();
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchResultAct.class.getName(), results.getComponent().getClassName());
		SearchResultAct result = Robolectric.buildActivity(SearchResultAct.class, results).setup().get();
		HomeWeb page = HomeWeb.of(web(result));
		String url = "http://app.webapp.example/web/weibo_list.php?&range_id=3&uid=" + doctor + "&kw=%E7%A7%8D%E6%A4%8D";
		assertEquals(url, page.postedUrl);
		assertEquals("种植", new JSONObject(URLDecoder.decode(page.postedBody.substring(4), "UTF-8")).getString("kw"));

		// a page that cannot load shows the no-data view, whose button loads it again
		WebView view = web(result);
		view.getWebViewClient().onReceivedError(view, -2, "host lookup", url);
		assertEquals(View.VISIBLE, result.findViewById(R.id.lay_nodata).getVisibility());
		page.postedUrl = null;
		result.findViewById(R.id.tv_reGet_nodata).performClick();
		assertEquals(View.GONE, result.findViewById(R.id.lay_nodata).getVisibility());
		assertEquals(url, page.postedUrl);
	}

	@Test
	public void caseSearchForAKeywordWithAPlusFindsTheCase() throws Exception {
		Store.insert("weibo", Store.map("uid", doctor, "content", "种植+正畸联合治疗", "range_id", "3"));
		Intent started = new Intent().putExtra("com.aldavex.myake.ui.DetailActivity_range_id", 3);
		SearchAct search = Robolectric.buildActivity(SearchAct.class, started).setup().get();
		((EditText) search.findViewById(R.id.edt_search)).setText("种植+正畸");
		search.findViewById(R.id.tv_action).performClick();
		SearchResultAct result = Robolectric.buildActivity(SearchResultAct.class, shadowOf(search).getNextStartedActivity()).setup().get();
		assertTrue(HomeWeb.fetch(web(result)).contains("联合治疗"));
	}
}
