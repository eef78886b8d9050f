// Part of the backend stand-in (stubs/server; see StubServer), not the real service: the home area (news,
// case categories and posts, points, the points mall's address).
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home area: news (资讯) in table "news" (NEWS rows; top = shown in the banner) under the
 * categories of "news_type"; case categories (案例分类) in "weibo_type" (parent "0" = first level);
 * case posts in "weibo"; points events in "points"; the points mall's login address (duiba).
 */
public final class HomeRoutes implements StubServer.Area {
	static final String NEWS = "news", NEWS_TYPE = "news_type", WEIBO_TYPE = "weibo_type", WEIBO = "weibo",
			POINTS = "points";

	@Override
	public void register(StubServer s) {
		s.on("/m/news_type_list.php", c -> c.list(Store.rows(NEWS_TYPE)));
		s.on("/m/news_top_list.php", c -> c.list(news(r -> Boolean.TRUE.equals(r.get("top")))));
		s.on("/m/news_list_by_type_id.php", c -> c.list(news(r -> c.pms("type_id").equals(r.get("type_id")))));
		s.on("/m/news_search.php", this::search);
		s.on("/m/weibo_type_list.php", this::weiboTypes);
		s.on("/m/weibo_add.php", this::weiboAdd);
		s.on("/m/update_points.php", this::points);
		s.on("/m/duiba_url.php", this::duiba);
	}

	/** A news category (type_name) with the given id. */
	public static void addNewsType(String id, String name) {
		Store.put(NEWS_TYPE, id, Store.map("id", id, "type_name", name));
	}

	/** A news item of category typeId; top puts it in the banner too. */
	public static Map<String, Object> addNews(String typeId, String title, String cont, boolean top) {
		return Store.insert(NEWS, Store.map("type_id", typeId, "title", title, "cont", cont, "top", top,
				"create_time", now(), "img_a", "", "img_b", "", "cnum", 0, "up_num", 0));
	}

	/** A case category; parent "0" for the first level. */
	public static void addWeiboType(String id, String parent, String name) {
		Store.put(WEIBO_TYPE, id, Store.map("id", id, "parent", parent, "job_name", name, "top_no", 0));
	}

	interface RowTest {
		boolean test(Map<String, Object> row);
	}

	/** Matching news, newest first. */
	static List<Map<String, Object>> news(RowTest t) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : Store.rows(NEWS)) {
			if (t.test(r)) {
				l.add(r);
			}
		}
		Collections.reverse(l);
		return l;
	}

	/** kw in the title or text; an empty kw finds nothing. */
	void search(Call c) throws Exception {
		String kw = c.pms("kw").trim();
		c.list(news(r -> !kw.isEmpty() && (String.valueOf(r.get("title")).contains(kw)
				|| String.valueOf(r.get("cont")).contains(kw))));
	}

	/** First-level categories, each with its second level in next. */
	void weiboTypes(Call c) throws Exception {
		JSONArray top = new JSONArray();
		List<Map<String, Object>> all = Store.rows(WEIBO_TYPE);
		for (Map<String, Object> r : all) {
			if ("0".equals(r.get("parent"))) {
				JSONArray next = new JSONArray();
				for (Map<String, Object> n : all) {
					if (r.get("id").equals(n.get("parent"))) {
						next.put(type(n));
					}
				}
				top.put(type(r).put("next", next));
			}
		}
		c.reply(Call.data(1).put("array", top));
	}

	static JSONObject type(Map<String, Object> r) throws Exception {
		return new JSONObject().put("id", r.get("id")).put("job_name", r.get("job_name")).put("top_no", r.get("top_no"));
	}

	/** A post of a known user with text or pictures; type_id2 must belong to type_id1 when set. */
	void weiboAdd(Call c) throws Exception {
		String t1 = c.pms("type_id1"), t2 = c.pms("type_id2");
		Map<String, Object> second = Store.row(WEIBO_TYPE, t2);
		boolean typesOk = "0".equals(t2) || second != null && t1.equals(second.get("parent"));
		if (Accounts.byId(c.pms("uid")) == null || c.pms("content").isEmpty() && c.pms("imgs").isEmpty() || !typesOk) {
			c.fail(0);
			return;
		}
		Map<String, Object> post = Store.insert(WEIBO, Store.map("uid", c.pms("uid"), "range_id", c.pms("range_id"),
				"content", c.pms("content"), "imgs", c.pms("imgs"), "type_id1", t1, "type_id2", t2, "create_time", now()));
		c.ok(Store.map("id", post.get("id")));
	}

	/** Records a points event (rid: what the user did, params: on what). */
	void points(Call c) throws Exception {
		if (Accounts.byId(c.pms("uid")) == null) {
			c.fail(0);
			return;
		}
		Store.insert(POINTS, Store.map("uid", c.pms("uid"), "rid", c.pms("rid"), "params", c.pms("params"),
				"create_time", now()));
		c.ok(Store.map("uid", c.pms("uid")));
	}

	/** The mall's sign-in address for a known user (and the news item that led there). */
	void duiba(Call c) throws Exception {
		if (Accounts.byId(c.pms("uid")) == null) {
			c.fail(0);
			return;
		}
		c.reply(Call.data(1).put("url", c.base() + "/web/duiba_login.php?uid=" + c.pms("uid")
				+ (c.pms("nid").isEmpty() ? "" : "&nid=" + c.pms("nid"))));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
