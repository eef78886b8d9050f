// Part of the backend stand-in (stubs/server; see StubServer), not the real service: app-wide endpoints
// (base URLs, version check, unread counters, push id).
package com.aldavex.stub;

import java.util.Map;

import org.json.JSONObject;

/** App-wide endpoints: base URLs, version check, unread counters, push registration. */
public final class SysRoutes implements StubServer.Area {
	static final String APK = "/m/download/app.apk";

	@Override
	public void register(StubServer s) {
		s.on("/m/sys_set.php", c -> c.ok(Store.map("img_url", c.base(), "video_url", c.base())));
		s.on("/m/check_version.php", this::checkVersion);
		s.on("/m/app_new_msg.php", this::newMsg);
		s.on("/m/push_update_info.php", this::pushInfo);
	}

	/** Makes name the newest version of the app type (0 = Android), downloadable at APK. */
	public static void publish(String type, String name, String desc, int force, byte[] apk) {
		Store.put("version", type, Store.map("name", name, "ver_desc", desc, "force_upgrade", force));
		Store.putFile(APK, apk);
	}

	/** Adds n to one of the user's unread counters (num1 friends, num2 consults, num3 appointments, num4, kefu_num). */
	public static void addUnread(String acc, String counter, int n) {
		synchronized (Store.lock()) {
			Map<String, Object> r = Store.row("unread", acc);
			Object old = r == null ? null : r.get(counter);
			Store.set("unread", acc, counter, (old == null ? 0 : (Integer) old) + n);
		}
	}

	void checkVersion(Call c) throws Exception {
		Map<String, Object> v = Store.row("version", c.pms.optString("type", "0"));
		if (v == null) {
			c.fail(0);
		} else {
			c.ok(((JSONObject) Store.json(v)).put("download_url", c.base() + APK));
		}
	}

	void newMsg(Call c) throws Exception {
		Map<String, Object> r = Store.row("unread", c.pms("my_acc"));
		JSONObject d = Call.data(1);
		for (String k : new String[] { "num1", "num2", "num3", "num4", "kefu_num" }) {
			d.put(k, r == null || r.get(k) == null ? 0 : r.get(k));
		}
		c.reply(d);
	}

	/** The push id (cid) becomes the user's; the device it came from is kept in "push". res 0 for an unknown uid. */
	void pushInfo(Call c) throws Exception {
		if (Accounts.byId(c.pms("uid")) == null) {
			c.fail(0);
		} else {
			Store.set(Accounts.USERS, c.pms("uid"), "cid", c.pms("cid"));
			Store.put("push", c.pms("uid"), Store.map("cid", c.pms("cid"), "sysName", c.pms("sysName"),
					"appVersion", c.pms("appVersion"), "lat", c.pms("lat"), "lng", c.pms("lng")));
			c.ok(Store.map("uid", c.pms("uid")));
		}
	}
}
