/*
 * A plain stand-in of the third-party points mall (兑吧) that ui/CreditActivity shows, not that
 * service: /web/duiba_login.php?uid= (the address /m/duiba_url.php gives) signs the user in. The
 * page shows the user's score (the points the stored events earn, WebRoutes.earned, less what was
 * spent here) and the items of table "mall_item" (name, credits). Exchanging an item (item=<id>)
 * spends its credits and gives a code (table "mall_order"). The page calls the app's
 * duiba_app.localRefresh with the score, offers duiba_app.copyCode for each code, and
 * duiba_app.login when no known user is signed in. Its links keep the mall's address rules:
 * dbnewopen opens a new page, dbback closes the mall.
 */
package com.aldavex.stub;

import java.util.Map;

public final class MallRoutes implements StubServer.Area {
	static final String ITEMS = "mall_item", ORDERS = "mall_order";

	@Override
	public void register(StubServer s) {
		s.on("/web/duiba_login.php", this::mall);
	}

	/** An item of the mall, for credits points. */
	public static void addItem(String name, int credits) {
		Store.insert(ITEMS, Store.map("name", name, "credits", credits));
	}

	/** Earned points less the credits of the user's exchanges. */
	static int score(String uid) {
		int score = WebRoutes.earned(uid);
		for (Map<String, Object> o : Store.rows(ORDERS)) {
			if (uid.equals(o.get("uid"))) {
				score -= (Integer) o.get("credits");
			}
		}
		return score;
	}

	void mall(Call c) throws Exception {
		Map<String, Object> u = Accounts.byId(WebRoutes.arg(c, "uid"));
		if (u == null) {
			WebRoutes.page(c, "积分商城", "", WebRoutes.p(WebRoutes.link(WebRoutes.js("duiba_app.login"), "登录")));
			return;
		}
		String uid = (String) u.get("id");
		synchronized (Store.lock()) {
			Map<String, Object> item = Store.row(ITEMS, WebRoutes.arg(c, "item"));
			if (item != null && (Integer) item.get("credits") <= score(uid)) {
				Map<String, Object> o = Store.insert(ORDERS, Store.map("uid", uid, "name", item.get("name"),
						"credits", item.get("credits")));
				o.put("code", String.format("DB%06d", Integer.parseInt((String) o.get("id"))));
			}
		}
		int score = score(uid);
		StringBuilder b = new StringBuilder(WebRoutes.p("积分 " + score));
		for (Map<String, Object> i : Store.rows(ITEMS)) {
			b.append(WebRoutes.p(WebRoutes.h(i.get("name")) + " " + i.get("credits") + " <a href=\""
					+ WebRoutes.h("/web/duiba_login.php?uid=" + uid + "&item=" + i.get("id") + "&dbnewopen") + "\">兑换</a>"));
		}
		for (Map<String, Object> o : Store.rows(ORDERS)) {
			if (uid.equals(o.get("uid"))) {
				b.append(WebRoutes.p(WebRoutes.h(o.get("name")) + " " + WebRoutes.h(o.get("code")) + " "
						+ WebRoutes.link(WebRoutes.js("duiba_app.copyCode", o.get("code")), "复制")));
			}
		}
		b.append(WebRoutes.p("<a href=\"/web/duiba_login.php?dbback\">返回</a>"));
		b.append("<script>").append(WebRoutes.js("duiba_app.localRefresh", String.valueOf(score))).append("</script>");
		WebRoutes.page(c, "积分商城", "", b);
	}
}
