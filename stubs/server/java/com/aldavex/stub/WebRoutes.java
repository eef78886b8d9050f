/*
 * Stand-in for the backend's web pages that the app's WebViews open (/web/*.php, the site root,
 * /m/about.php), in their plainest working form: small HTML built from the request (URL and
 * pms) and the Store, with no content beyond labels. Each page calls the bridge ("test") methods
 * of the screen that loads it and defines the JS functions that the app calls into it (logined,
 * refreshData, search, getNewsInfo, playPause, shareQr). The viewer is the user that uid names;
 * where the request names none, the one logged in (Accounts.signIn) on the sid that pms or the
 * URL gives, else on the PHPSESSID cookie. logined(sid, uid) keeps sid as the cookie and posts
 * the page again with both. Points rules are in table "point_rule" (rid -> name, points). The
 * points mall's page: MallRoutes.
 */
package com.aldavex.stub;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class WebRoutes implements StubServer.Area {
	static final String POINT_RULES = "point_rule";

	/**
	 * The declared screens that nothing in the app starts, offered on the home page: label, class
	 * (under com.aldavex.myake), extras. The home page also offers 新增病历 beside each of today's
	 * appointments and 全屏播放 for the newest stored video.
	 */
	static final String[][] SCREENS = { { "资讯栏目", "ui.ZiXunFrgAct" }, { "找同行", "ui.FriendAddAct" },
			{ "朋友消息", "ui.MsgCenterFriendListAct" }, { "问诊消息", "ui.MsgCenterWenListAct" },
			{ "预约消息", "ui.MsgCenterYuYueListAct" }, { "选择患者", "ui.HuanZheChooseAct" },
			{ "客服消息记录", "ui.ChatNetHistoryAct", "muid", "yake" }, { "积分活动", "ui.MyActivitiesAct" },
			{ "为好友预约", "ui.FriendChooseAct" }, { "好友分组", "ui.GroupChooseActivity" },
			{ "资讯标签", "base.BaseTabIndicatorAct" } };

	@Override
	public void register(StubServer s) {
		s.on("/web/main_h5.php", this::home);
		s.on("/web/news_main_h5.php", this::newsHome);
		s.on("/web/news_detail.php", this::newsDetail);
		s.on("/web/weibo_list.php", this::feed);
		s.on("/web/weibo_detail.php", c -> {
			Map<String, Object> p = Store.row(HomeRoutes.WEIBO, arg(c, "wid"));
			page(c, p == null ? "" : typeName(p), "", p == null ? "" : post(c, p, false));
		});
		s.on("/web/qr_code.php", this::qrCode);
		s.on("/web/user_home.php", this::userHome);
		s.on("/web/point_rules.php", this::pointRules);
		s.on("/m/about.php", c -> page(c, "积分活动", "", rules()));
		s.on("/", c -> page(c, "官网", "", "<p><a href=\"/web/introduce.php\">功能介绍</a></p>"
				+ "<p><a href=\"/web/terms.php\">使用协议</a></p><p><a href=\"/web/share.php\">下载</a></p>"));
		s.on("/web/introduce.php", c -> page(c, "功能介绍", "", version(c, false)));
		s.on("/web/terms.php", c -> page(c, "使用协议", "", ""));
		s.on("/web/share.php", c -> page(c, "下载", "", version(c, true)));
		s.on("/web/full_screen.php", c -> page(c, "", "", "<video controls autoplay width=\"100%\" src=\""
				+ h(arg(c, "src")) + "\"></video>"));
	}

	/** A points rule: each event rid earns points. */
	public static void addPointRule(String rid, String name, int points) {
		Store.put(POINT_RULES, rid, Store.map("rid", rid, "name", name, "points", points));
	}

	/** The points the user's stored events earn by the rules. */
	static int earned(String uid) {
		int sum = 0;
		for (Map<String, Object> e : Store.rows(HomeRoutes.POINTS)) {
			Map<String, Object> r = Store.row(POINT_RULES, String.valueOf(e.get("rid")));
			if (uid.equals(e.get("uid")) && r != null) {
				sum += (Integer) r.get("points");
			}
		}
		return sum;
	}

	/** A pms value, else a URL or form field, else "". */
	static String arg(Call c, String key) {
		return c.pms.has(key) ? c.pms.optString(key) : c.params.containsKey(key) ? c.params.get(key) : "";
	}

	/**
	 * The user that uid names (none for "-1"); where the request names no user, the one logged in
	 * on the sid it gives, else on its cookie's session; null when none.
	 */
	static Map<String, Object> viewer(Call c) {
		if (c.pms.has("uid") || c.params.containsKey("uid")) {
			return Accounts.byId(arg(c, "uid"));
		}
		Map<String, Object> u = Accounts.bySession(arg(c, "sid"));
		return u != null ? u : Accounts.bySession(c.session);
	}

	static String h(Object o) {
		return String.valueOf(o == null ? "" : o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;");
	}

	/** A JS call of fn with the values as literals, e.g. test.gotoUser("7"). */
	static String js(String fn, Object... args) {
		StringBuilder b = new StringBuilder(fn).append('(');
		for (int i = 0; i < args.length; i++) {
			b.append(i > 0 ? "," : "").append(args[i] instanceof Number ? args[i] : JSONObject.quote(String.valueOf(args[i])));
		}
		return b.append(')').toString();
	}

	/** A link that runs the JS call. */
	static String link(String js, String html) {
		return "<a href=\"#\" onclick=\"" + h(js) + ";return false\">" + html + "</a> ";
	}

	static String p(String html) {
		return "<p>" + html + "</p>";
	}

	static void page(Call c, String title, String script, CharSequence body) throws Exception {
		c.bytes("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\""
				+ " content=\"width=device-width\"><title>" + h(title) + "</title><script>" + script
				+ "</script></head><body><h3>" + h(title) + "</h3>" + body + "</body></html>").getBytes("UTF-8"));
	}

	/** logined(sid, uid): sid becomes the session cookie, and the page is posted again with sid and uid. */
	static String logined(Call c) {
		return "var PMS=" + c.pms + ";function logined(sid,uid){if(sid)document.cookie='PHPSESSID='+sid+';path=/';"
				+ "PMS.sid=sid;PMS.uid=uid;var f=document.createElement('form');f.method='post';f.action=location.href;"
				+ "var i=document.createElement('input');i.type='hidden';i.name='pms';i.value=JSON.stringify(PMS);"
				+ "f.appendChild(i);document.body.appendChild(f);f.submit();}";
	}

	/** Stored picture paths (comma-joined, relative to /m/ or absolute) as absolute URLs. */
	static List<String> urls(Call c, Object paths) {
		List<String> l = new ArrayList<String>();
		for (String s : String.valueOf(paths == null ? "" : paths).split(",")) {
			if (!s.trim().isEmpty()) {
				l.add(s.contains("http") ? s.trim() : URI.create(c.base() + "/m/").resolve(s.trim()).toString());
			}
		}
		return l;
	}

	/** Home tab: the user's appointments today, the news, and the screens reached from here. */
	void home(Call c) throws Exception {
		Map<String, Object> u = viewer(c);
		StringBuilder b = new StringBuilder();
		if (u == null) {
			b.append(p(link(js("test.gotoLogin", ""), "登录")));
		} else {
			b.append(p(h(u.get("nickName"))));
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			for (Map<String, Object> r : Store.rows(AppointmentRoutes.YUYUE)) {
				if (u.get("id").equals(r.get("duid")) && today.equals(r.get("sdate")) && AppointmentRoutes.status(r) < 2) {
					Map<String, Object> m = AppointmentRoutes.member((String) r.get("muid"));
					b.append(p(h(r.get("arr_time_str")) + " " + h(m.get("nick")) + " " + screen("新增病历", "ui.PublishAddBingLiAct",
							"tag_uid", r.get("muid"), "PublishYuYueAct_mnick", m.get("nick"), "PublishYuYueAct_head",
							m.get("head"), "yuyue_time", today, "PublishYuYueAct_yy_id", r.get("id"))));
				}
			}
		}
		b.append(p(link(js("test.gotoYuYue"), "预约") + link(js("test.gotoAgenda"), "日程")
				+ link(js("test.gotoXuanJiao"), "宣教")));
		StringBuilder types = new StringBuilder(link(js("test.gotoNewsMain", "", "资讯"), "资讯"));
		for (Map<String, Object> t : Store.rows(HomeRoutes.NEWS_TYPE)) {
			types.append(link(js("test.gotoNewsList", c.base() + "/web/news_main_h5.php", t.get("type_name"), t.get("id")),
					h(t.get("type_name"))));
		}
		b.append(p(types.toString()));
		List<Map<String, Object>> news = HomeRoutes.news(r -> true);
		for (Map<String, Object> n : news.subList(0, Math.min(5, news.size()))) {
			b.append(p(link(js("test.gotoNewsDetail", c.base() + "/web/news_detail.php", n.get("id"), n.get("title"),
					n.get("img_a")), h(n.get("title")))));
		}
		for (String[] s : SCREENS) {
			b.append(p(screen(s[0], s[1], (Object[]) Arrays.copyOfRange(s, 2, s.length))));
		}
		Object video = null;
		for (Map<String, Object> w : Store.rows(HomeRoutes.WEIBO)) {
			video = w.get("video") == null || "".equals(w.get("video")) ? video : w.get("video");
		}
		if (video != null) {
			b.append(p(screen("全屏播放", "ui.FullScreenWebAct", "full_web", video)));
		}
		page(c, "首页", logined(c) + "function refreshData(){logined(PMS.sid||'',PMS.uid||'')}", b);
	}

	/** A link that opens the screen cls (under com.aldavex.myake) through the bridge's gotoUI, with the extras kv. */
	static String screen(String label, String cls, Object... kv) throws Exception {
		JSONObject extras = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) {
			extras.put((String) kv[i], kv[i + 1]);
		}
		JSONObject ui = new JSONObject().put("class_name", "com.aldavex.myake." + cls).put("intents", extras);
		return link(js("test.gotoUI", ui.toString()), h(label));
	}

	/** News of the type ntype (all when none), newest first; search(kw) shows the items that hold kw. */
	void newsHome(Call c) throws Exception {
		String type = arg(c, "ntype");
		Map<String, Object> t = Store.row(HomeRoutes.NEWS_TYPE, type);
		StringBuilder b = new StringBuilder();
		if (viewer(c) == null) {
			b.append(p(link(js("test.gotoLogin", "news_main_h5.php"), "登录")));
		}
		for (Map<String, Object> n : HomeRoutes.news(r -> type.isEmpty() || type.equals(r.get("type_id")))) {
			b.append("<p class=\"news\">").append(link(js("test.gotoNewsDetail", c.base() + "/web/news_detail.php",
					n.get("id"), n.get("title"), n.get("title")), h(n.get("title")))).append("</p>");
		}
		page(c, t == null ? "资讯" : String.valueOf(t.get("type_name")), logined(c) + "function search(kw){"
				+ "var l=document.getElementsByClassName('news');for(var i=0;i<l.length;i++)"
				+ "l[i].style.display=l[i].textContent.indexOf(kw)<0?'none':'';}", b);
	}

	/** A news item: title, text, pictures and the others of its type; getNewsInfo() hands the app what it shares. */
	void newsDetail(Call c) throws Exception {
		Map<String, Object> n = Store.row(HomeRoutes.NEWS, arg(c, "nid"));
		if (n == null) {
			page(c, "资讯", "", "");
			return;
		}
		Map<String, Object> t = Store.row(HomeRoutes.NEWS_TYPE, String.valueOf(n.get("type_id")));
		String url = c.base() + "/web/news_detail.php";
		StringBuilder b = new StringBuilder(p(h(n.get("create_time"))) + p(h(n.get("cont"))));
		for (String img : urls(c, n.get("img_a") + "," + n.get("img_b"))) {
			b.append(p("<img width=\"100%\" src=\"" + h(img) + "\">"));
		}
		if (viewer(c) == null) {
			b.append(p(link(js("test.gotoLogin", ""), "登录")));
		}
		for (Map<String, Object> o : HomeRoutes.news(r -> n.get("type_id").equals(r.get("type_id")) && r != n)) {
			b.append(p(link(js("test.gotoNewsDetail", url, o.get("id"), o.get("title")), h(o.get("title")))));
		}
		page(c, String.valueOf(n.get("title")), logined(c) + "function getNewsInfo(){if(window.test&&test.getNewsInfo)"
				+ js("test.getNewsInfo", url, n.get("id"), n.get("title"), t == null ? "" : t.get("type_name"),
						n.get("img_a"), n.get("cont")) + "}", b);
	}

	/** The post's second-level category, else its first. */
	static String typeName(Map<String, Object> p) {
		Map<String, Object> t = Store.row(HomeRoutes.WEIBO_TYPE, String.valueOf(p.get("type_id2")));
		t = t != null ? t : Store.row(HomeRoutes.WEIBO_TYPE, String.valueOf(p.get("type_id1")));
		return t == null ? "" : String.valueOf(t.get("job_name"));
	}

	static int num(Object o) {
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	/** A case post: author, text, pictures, video; on the feed each opens through the app, with its detail and share. */
	static String post(Call c, Map<String, Object> p, boolean feed) {
		Map<String, Object> a = Accounts.byId(String.valueOf(p.get("uid")));
		String name = h(a == null ? "" : a.get("nickName"));
		List<String> imgs = urls(c, p.get("imgs"));
		String video = p.get("video") == null ? "" : String.valueOf(p.get("video"));
		StringBuilder b = new StringBuilder("<div>").append(p(feed ? link(js("test.gotoUser", p.get("uid")), name) : name))
				.append(p(h(p.get("content"))));
		for (int i = 0; i < imgs.size(); i++) {
			String img = "<img width=\"30%\" src=\"" + h(imgs.get(i)) + "\">";
			b.append(feed ? link(js("test.viewBigImgs", String.join(",", imgs), i), img) : img);
		}
		if (!video.isEmpty()) {
			b.append(p("<video controls width=\"100%\" src=\"" + h(video) + "\"></video>"
					+ (feed ? link(js("test.viewFullScreen", video), "全屏") : "")));
		}
		if (feed) {
			String path = "weibo_detail.php?wid=" + p.get("id");
			b.append(p(link(js("test.goToUrl", path, typeName(p)), "详情") + link(js("test.requestShare", typeName(p),
					p.get("content"), path, video.isEmpty() ? "0" : "1", imgs.isEmpty() ? "" : imgs.get(0)), "分享")));
		}
		return b.append("</div>").toString();
	}

	/**
	 * Case posts of range_id (0 all, 1 the viewer's colleagues, else that range), categories
	 * type_id1/type_id2 (0 any), is_video (-1 any, 0 without, 1 with a video) and kw in the text;
	 * newest first, or by up_num (order 1) or cnum (order 2).
	 */
	void feed(Call c) throws Exception {
		Map<String, Object> me = viewer(c);
		String range = arg(c, "range_id"), t1 = arg(c, "type_id1"), t2 = arg(c, "type_id2"), video = arg(c, "is_video"),
				kw = arg(c, "kw").trim();
		List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : Store.rows(HomeRoutes.WEIBO)) {
			boolean inRange = range.isEmpty() || "0".equals(range) || ("1".equals(range) ? me != null
					&& Store.row(FriendRoutes.FRIENDS, FriendRoutes.key((String) me.get("id"), (String) p.get("uid"))) != null
					: range.equals(String.valueOf(p.get("range_id"))));
			boolean hasVideo = p.get("video") != null && !"".equals(p.get("video"));
			if (inRange && (t1.isEmpty() || "0".equals(t1) || t1.equals(p.get("type_id1")))
					&& (t2.isEmpty() || "0".equals(t2) || t2.equals(p.get("type_id2")))
					&& (video.isEmpty() || "-1".equals(video) || "1".equals(video) == hasVideo)
					&& String.valueOf(p.get("content")).contains(kw)) {
				posts.add(p);
			}
		}
		Collections.reverse(posts);
		String key = "1".equals(arg(c, "order")) ? "up_num" : "2".equals(arg(c, "order")) ? "cnum" : null;
		if (key != null) {
			posts.sort((a, b) -> num(b.get(key)) - num(a.get(key)));
		}
		StringBuilder b = new StringBuilder(me == null ? p(link(js("test.reqLog"), "登录")) : "");
		for (Map<String, Object> p : posts) {
			b.append(post(c, p, true));
		}
		page(c, "案例", logined(c) + "function playPause(){var v=document.getElementsByTagName('video');"
				+ "for(var i=0;i<v.length;i++)v[i].pause();}", b);
	}

	/** The viewer's code (the id colleagues find him by); shareQr() shares this page for that user. */
	void qrCode(Call c) throws Exception {
		Map<String, Object> u = viewer(c);
		if (u == null) {
			page(c, "我的二维码", "", p("未登录"));
			return;
		}
		String id = (String) u.get("id");
		List<String> head = urls(c, u.get("head_img"));
		page(c, "我的二维码", "function shareQr(){" + js("test.shareQrCode", c.base() + "/web/qr_code.php?uid=" + id,
				head.isEmpty() ? "" : head.get(0), u.get("nickName"), id) + "}", p(h(u.get("nickName"))) + p(h(id)));
	}

	/** A colleague's page (tag_uid): name, job, posts; the viewer may ask to be friends and chat, or log in. */
	void userHome(Call c) throws Exception {
		Map<String, Object> u = Accounts.byId(arg(c, "tag_uid"));
		Map<String, Object> me = viewer(c);
		if (u == null) {
			page(c, "个人主页", logined(c), "");
			return;
		}
		String id = (String) u.get("id");
		StringBuilder b = new StringBuilder(p(h(u.get("job_name")) + " " + h(u.get("du"))));
		if (me == null) {
			b.append(p(link(js("test.reqLog"), "登录")));
		} else if (!id.equals(me.get("id"))) {
			b.append(p((Store.row(FriendRoutes.FRIENDS, FriendRoutes.key((String) me.get("id"), id)) == null
					? link(js("test.addFriend", id), "加为好友") : "") + link(js("test.gotoChat", id, u.get("nickName"),
					u.get("head_img") == null ? "" : u.get("head_img"), u.get("acc")), "发消息")));
		}
		List<Map<String, Object>> posts = Store.rows(HomeRoutes.WEIBO);
		Collections.reverse(posts);
		for (Map<String, Object> p : posts) {
			if (id.equals(p.get("uid"))) {
				b.append(post(c, p, false));
			}
		}
		page(c, String.valueOf(u.get("nickName")), logined(c), b);
	}

	/** The rules: what earns how many points. */
	static String rules() {
		StringBuilder b = new StringBuilder();
		for (Map<String, Object> r : Store.rows(POINT_RULES)) {
			b.append(p(h(r.get("name")) + " " + h(r.get("points"))));
		}
		return b.toString();
	}

	/** The viewer's points and the events that earned them, then the rules. */
	void pointRules(Call c) throws Exception {
		Map<String, Object> u = viewer(c);
		StringBuilder b = new StringBuilder();
		if (u != null) {
			b.append(p("我的积分 " + MallRoutes.score((String) u.get("id"))));
			for (Map<String, Object> e : Store.rows(HomeRoutes.POINTS)) {
				Map<String, Object> r = Store.row(POINT_RULES, String.valueOf(e.get("rid")));
				if (u.get("id").equals(e.get("uid"))) {
					b.append(p(h(e.get("create_time")) + " " + h(r == null ? e.get("rid") : r.get("name") + " +" + r.get("points"))));
				}
			}
		}
		page(c, "积分规则", "", b.append(rules()));
	}

	/** The newest Android version's name and text; with its download link when asked. */
	static String version(Call c, boolean download) {
		Map<String, Object> v = Store.row("version", "0");
		return v == null ? "" : p(h(v.get("name"))) + p(h(v.get("ver_desc")))
				+ (download ? p("<a href=\"" + h(c.base() + SysRoutes.APK) + "\">下载</a>") : "");
	}
}
