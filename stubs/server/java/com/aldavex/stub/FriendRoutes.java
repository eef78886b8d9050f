// Part of the backend stand-in (stubs/server; see StubServer), not the real service: colleagues (同事):
// groups, friendships, friend requests and the user search.
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Colleague endpoints: groups (table "fgroup": uid, name, is_only 1 for the default group made on
 * first use), friendships (table "friend", one row per side keyed "uid-tag_uid": the group the
 * owner keeps the friend in), requests (table "friend_req": uid asks tag_uid, gid = the asker's
 * group, status 0 pending, 1 accepted, 2 rejected) and the user search, over the users of Accounts.
 */
public final class FriendRoutes implements StubServer.Area {
	static final String GROUPS = "fgroup", FRIENDS = "friend", REQUESTS = "friend_req";

	@Override
	public void register(StubServer s) {
		s.on("/m/friend_list.php", this::list);
		s.on("/m/friend_add.php", this::add);
		s.on("/m/friend_auth_list.php", this::authList);
		s.on("/m/friend_auth_hd.php", this::authHandle);
		s.on("/m/user_search.php", this::search);
		s.on("/m/friend_group_add.php", this::groupAdd);
		s.on("/m/friend_group_update.php", this::groupUpdate);
		s.on("/m/group_del.php", this::groupDel);
		s.on("/m/friend_move_group.php", this::move);
		s.on("/m/friend_del.php", this::delete);
	}

	/** The user's groups, the default one first (made when missing). */
	static List<Map<String, Object>> groups(String uid) {
		synchronized (Store.lock()) {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> g : Store.rows(GROUPS)) {
				if (uid.equals(g.get("uid"))) {
					l.add(g);
				}
			}
			if (l.isEmpty()) {
				l.add(Store.insert(GROUPS, Store.map("uid", uid, "name", "我的好友", "is_only", 1, "top_no", 0)));
			}
			return l;
		}
	}

	/** gid when it is one of uid's groups, else uid's default group id. */
	static String groupOf(String uid, String gid) {
		for (Map<String, Object> g : groups(uid)) {
			if (g.get("id").equals(gid)) {
				return gid;
			}
		}
		return (String) groups(uid).get(0).get("id");
	}

	static String key(String uid, String tagUid) {
		return uid + "-" + tagUid;
	}

	/** d.array = [FGROUP] with each group's friends. */
	void list(Call c) throws Exception {
		String uid = c.pms("uid");
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> g : groups(uid)) {
			List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : Store.rows(FRIENDS)) {
				Map<String, Object> u = Accounts.byId((String) f.get("tag_uid"));
				if (uid.equals(f.get("uid")) && g.get("id").equals(f.get("gid")) && u != null) {
					friends.add(Store.map("acc", u.get("acc"), "head_img", u.get("head_img"), "nickName",
							u.get("nickName"), "tag_uid", u.get("id"), "tag_utype", u.get("utype")));
				}
			}
			out.add(Store.map("id", Integer.valueOf((String) g.get("id")), "name", g.get("name"), "is_only",
					g.get("is_only"), "friends", friends));
		}
		c.list(out);
	}

	/**
	 * A request from uid to tag_uid (an id or an account), to be kept in tag_gid: res -1 no such
	 * user, 0 oneself or already friends, 1 with obj = the asked user's account.
	 */
	void add(Call c) throws Exception {
		String uid = c.pms("uid");
		Map<String, Object> u = Accounts.byId(c.pms("tag_uid"));
		if (u == null) {
			u = Accounts.byAcc(c.pms("tag_uid"));
		}
		if (u == null || Accounts.byId(uid) == null) {
			c.fail(-1);
			return;
		}
		String tag = (String) u.get("id");
		synchronized (Store.lock()) {
			if (tag.equals(uid) || Store.row(FRIENDS, key(uid, tag)) != null) {
				c.fail(0);
				return;
			}
			Map<String, Object> req = null;
			for (Map<String, Object> r : Store.rows(REQUESTS)) {
				if (uid.equals(r.get("uid")) && tag.equals(r.get("tag_uid")) && Integer.valueOf(0).equals(r.get("status"))) {
					req = r;
				}
			}
			if (req == null) {
				req = Store.insert(REQUESTS, Store.map("uid", uid, "tag_uid", tag, "status", 0));
			}
			req.put("gid", groupOf(uid, c.pms("tag_gid")));
			req.put("sdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		}
		c.ok(u.get("acc"));
	}

	/** The requests waiting for uid, oldest first, page offset/size. */
	void authList(Call c) throws Exception {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : Store.rows(REQUESTS)) {
			Map<String, Object> from = Accounts.byId((String) r.get("uid"));
			if (c.pms("uid").equals(r.get("tag_uid")) && Integer.valueOf(0).equals(r.get("status")) && from != null) {
				out.add(Store.map("id", r.get("id"), "uid", from.get("id"), "acc", from.get("acc"), "nickName",
						from.get("nickName"), "head_img", from.get("head_img"), "sdate", r.get("sdate")));
			}
		}
		int offset = Math.min(c.pms.optInt("offset"), out.size());
		int size = c.pms.optInt("size", 10);
		c.list(out.subList(offset, Math.min(out.size(), offset + size)));
	}

	/**
	 * Accept (status 1: each side keeps the other, the asked one in gid) or reject (status 2):
	 * res 1 accepted, 2 rejected, -1 no such pending request, -2 already friends.
	 */
	void authHandle(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> r = Store.row(REQUESTS, c.pms("id"));
			if (r == null || !Integer.valueOf(0).equals(r.get("status"))) {
				c.fail(-1);
				return;
			}
			String from = (String) r.get("uid"), to = (String) r.get("tag_uid");
			if (c.pms.optInt("status") == 2) {
				r.put("status", 2);
				c.fail(2);
				return;
			}
			if (c.pms.optInt("status") != 1) {
				c.fail(0);
				return;
			}
			r.put("status", 1);
			if (Store.row(FRIENDS, key(to, from)) != null) {
				c.fail(-2);
				return;
			}
			Store.put(FRIENDS, key(to, from), Store.map("uid", to, "tag_uid", from, "gid", groupOf(to, c.pms("gid"))));
			Store.put(FRIENDS, key(from, to), Store.map("uid", from, "tag_uid", to, "gid", groupOf(from, (String) r.get("gid"))));
		}
		c.reply(Call.data(1));
	}

	/** Users whose id is kw, or whose account or nickname holds it. */
	void search(Call c) throws Exception {
		String kw = c.pms("kw").trim();
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : Store.rows(Accounts.USERS)) {
			if (!kw.isEmpty() && (kw.equals(u.get("id")) || String.valueOf(u.get("acc")).contains(kw)
					|| String.valueOf(u.get("nickName")).contains(kw))) {
				out.add(Store.map("id", u.get("id"), "acc", u.get("acc"), "nickName", u.get("nickName"), "head_img",
						u.get("head_img")));
			}
		}
		c.list(out);
	}

	static boolean nameTaken(String uid, String name, Object exceptId) {
		for (Map<String, Object> g : groups(uid)) {
			if (name.equals(g.get("name")) && !g.get("id").equals(exceptId)) {
				return true;
			}
		}
		return false;
	}

	/** New group: res -1 when uid has a group of that name. */
	void groupAdd(Call c) throws Exception {
		synchronized (Store.lock()) {
			String name = c.pms("name").trim();
			if (name.isEmpty() || Accounts.byId(c.pms("uid")) == null) {
				c.fail(0);
			} else if (nameTaken(c.pms("uid"), name, null)) {
				c.fail(-1);
			} else {
				c.ok(Store.insert(GROUPS, Store.map("uid", c.pms("uid"), "name", name, "is_only", 0, "top_no",
						c.pms.optInt("top_no"))));
			}
		}
	}

	/** Rename: res 0 for no such group or the default group, -1 for a name the owner uses. */
	void groupUpdate(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> g = Store.row(GROUPS, c.pms("gid"));
			String name = c.pms("name").trim();
			if (g == null || Integer.valueOf(1).equals(g.get("is_only")) || name.isEmpty()) {
				c.fail(0);
			} else if (nameTaken((String) g.get("uid"), name, g.get("id"))) {
				c.fail(-1);
			} else {
				g.put("name", name);
				c.reply(Call.data(1));
			}
		}
	}

	/** Delete: res 0 for no such group or the default group, -1 while it holds friends. */
	void groupDel(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> g = Store.row(GROUPS, c.pms("gid"));
			if (g == null || Integer.valueOf(1).equals(g.get("is_only"))) {
				c.fail(0);
				return;
			}
			for (Map<String, Object> f : Store.rows(FRIENDS)) {
				if (g.get("id").equals(f.get("gid"))) {
					c.fail(-1);
					return;
				}
			}
			Store.remove(GROUPS, (String) g.get("id"));
			c.reply(Call.data(1));
		}
	}

	/** uid keeps friend tag_uid in his group gid from now on. */
	void move(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> f = Store.row(FRIENDS, key(c.pms("uid"), c.pms("tag_uid")));
			Map<String, Object> g = Store.row(GROUPS, c.pms("gid"));
			if (f == null || g == null || !c.pms("uid").equals(g.get("uid"))) {
				c.fail(0);
				return;
			}
			f.put("gid", g.get("id"));
		}
		c.reply(Call.data(1));
	}

	/** The friendship ends on both sides. */
	void delete(Call c) throws Exception {
		synchronized (Store.lock()) {
			if (!Store.remove(FRIENDS, key(c.pms("uid"), c.pms("tag_uid")))) {
				c.fail(0);
				return;
			}
			Store.remove(FRIENDS, key(c.pms("tag_uid"), c.pms("uid")));
		}
		c.reply(Call.data(1));
	}
}
