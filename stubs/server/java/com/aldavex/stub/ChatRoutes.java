// Part of the backend stand-in (stubs/server; see StubServer), not the real service: chats of the dentist
// with patients, colleagues and the support desk.
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Chats (聊天): every message is one row of MSGS (uid_from, uid_to, msg_type, content, img_url,
 * voice_url, sdate, delivered). A conversation is the pair of user ids; the support desk is the
 * user "yake". What one side sends, the other side's poll returns until it is acknowledged
 * (receive_mes_list) or, for the colleague chat, until it has been returned once.
 */
public final class ChatRoutes implements StubServer.Area {
	public static final String MSGS = "chat_msg";
	public static final String KEFU = "yake";

	@Override
	public void register(StubServer s) {
		s.on("/wx/app_msg.php", this::send);
		s.on("/app/chat/get_new_msg", c -> c.list(newFor(c.pms("duid"), c.pms("muid"), false)));
		s.on("/app/chat/receive_mes_list", this::received);
		s.on("/app/kefu/dentist_msg_add", this::kefuSend);
		s.on("/app/kefu/get_new_msg", c -> c.list(newFor(c.pms("duid"), KEFU, false)));
		s.on("/app/kefu/receive_mes_list", this::received);
		s.on("/app/kefu/dentist_msg_list", c -> history(c, KEFU));
		s.on("/m/md_chat_list.php", c -> history(c, c.pms("muid")));
		s.on("/wx/app_msg_list.php", this::colleagueNew);
		s.on("/m/chat_recd_list.php", this::friendList);
		s.on("/wx/app_msg_user_list.php", this::senders);
		s.on("/app/Patient/getWenZhenMsgs", this::consults);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Stores a message from one user to another; the row as the consult chat reads it back. */
	public static Map<String, Object> post(String from, String to, int type, String content, String img, String voice) {
		return Store.insert(MSGS, Store.map("uid_from", from, "uid_to", to, "msg_type", type, "content", content,
				"img_url", img, "voice_url", voice, "sdate", now(), "delivered", false));
	}

	/** A message as a consult/support row (WZMSG): from is DENTIST for what the dentist sent. */
	static Map<String, Object> wz(Map<String, Object> m, String dentist) {
		boolean mine = dentist.equals(m.get("uid_from"));
		String other = (String) (mine ? m.get("uid_to") : m.get("uid_from"));
		Map<String, Object> u = Accounts.byId(mine ? dentist : other);
		Map<String, Object> w = new LinkedHashMap<String, Object>();
		for (String k : new String[] { "id", "content", "img_url", "voice_url", "msg_type", "sdate" }) {
			w.put(k, m.get(k));
		}
		w.put("duid", dentist);
		w.put("muid", other);
		w.put("from", mine ? "DENTIST" : KEFU.equals(other) ? "KEFU" : "PATIENT");
		w.put("fnick", u == null ? "" : String.valueOf(u.get(u.containsKey("real_name") ? "real_name" : "nickName")));
		w.put("fhead", u == null || u.get("head_img") == null ? "" : u.get("head_img"));
		return w;
	}

	static boolean between(Map<String, Object> m, String a, String b) {
		return a.equals(m.get("uid_from")) && b.equals(m.get("uid_to")) || b.equals(m.get("uid_from")) && a.equals(m.get("uid_to"));
	}

	/** Undelivered messages from peer to me, oldest first; marked delivered when markNow. */
	static List<Map<String, Object>> newFor(String me, String peer, boolean markNow) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		synchronized (Store.lock()) {
			for (Map<String, Object> m : Store.rows(MSGS)) {
				if (peer.equals(m.get("uid_from")) && me.equals(m.get("uid_to")) && !Boolean.TRUE.equals(m.get("delivered"))) {
					l.add(markNow ? m : wz(m, me));
					if (markNow) {
						m.put("delivered", true);
					}
				}
			}
		}
		return l;
	}

	/** /wx/app_msg.php: the consult chat (answered with the stored row) and the colleague chat. */
	void send(Call c) throws Exception {
		String from = c.pms("uid_from");
		String to = c.pms("uid_to");
		if (to.isEmpty() && !c.pms("to_acc").isEmpty()) {
			Map<String, Object> u = Accounts.byAcc(c.pms("to_acc"));
			to = u == null ? "" : String.valueOf(u.get("id"));
		}
		int type = c.pms.optInt("msg_type");
		if (from.isEmpty() || to.isEmpty() || type < 1 || (type == 1 || type == 4) && c.pms("content").isEmpty()
				|| type == 2 && c.pms("img_url").isEmpty() || type == 3 && c.pms("voice_url").isEmpty()) {
			c.fail(0);
			return;
		}
		Map<String, Object> m = post(from, to, type, c.pms("content"), c.pms("img_url"), c.pms("voice_url"));
		if (!c.pms("template_id").isEmpty()) {
			m.put("template_id", c.pms("template_id"));
		}
		c.ok(wz(m, from));
	}

	void kefuSend(Call c) throws Exception {
		int type = c.pms.optInt("msg_type");
		if (c.pms("duid").isEmpty() || type == 1 && c.pms("content").isEmpty()) {
			c.fail(0);
			return;
		}
		c.ok(wz(post(c.pms("duid"), KEFU, type, c.pms("content"), c.pms("img_url"), c.pms("voice_url")), c.pms("duid")));
	}

	/** Acknowledged ids (id_list "7,9") addressed to duid are delivered. */
	void received(Call c) throws Exception {
		List<String> ids = Arrays.asList(c.pms("id_list").split(","));
		synchronized (Store.lock()) {
			for (Map<String, Object> m : Store.rows(MSGS)) {
				if (ids.contains(String.valueOf(m.get("id"))) && c.pms("duid").equals(m.get("uid_to"))) {
					m.put("delivered", true);
				}
			}
		}
		c.ok(Store.map("num", ids.size()));
	}

	/** Newest first; with create_time only older messages, else from offset; size at most. */
	void history(Call c, String peer) throws Exception {
		String me = c.pms("duid");
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> m : Store.rows(MSGS)) {
			if (between(m, me, peer) && (c.pms("create_time").isEmpty()
					|| String.valueOf(m.get("sdate")).compareTo(c.pms("create_time")) < 0)) {
				l.add(wz(m, me));
			}
		}
		Collections.reverse(l);
		int from = c.pms("create_time").isEmpty() ? Math.max(0, c.pms.optInt("offset")) : 0;
		int size = c.pms.optInt("size", 20);
		c.list(l.subList(Math.min(from, l.size()), Math.min(l.size(), from + size)));
	}

	/** The colleague chat's poll: new messages from muid, returned once (CHATMSG). */
	void colleagueNew(Call c) throws Exception {
		JSONArray a = new JSONArray();
		for (Map<String, Object> m : newFor(c.pms("duid"), c.pms("muid"), true)) {
			Map<String, Object> u = Accounts.byId(String.valueOf(m.get("uid_from")));
			a.put(new JSONObject().put("uid_from", m.get("uid_from")).put("uid_to", m.get("uid_to"))
					.put("from_acc", u == null ? "" : u.get("acc")).put("msg_type", m.get("msg_type"))
					.put("content", m.get("content")).put("create_time", m.get("sdate"))
					.put("voice_url", m.get("voice_url")).put("img_url", m.get("img_url")));
		}
		c.reply(Call.data(1).put("array", a));
	}

	/** Colleagues the user of my_acc has chatted with, the latest message first. */
	void friendList(Call c) throws Exception {
		Map<String, Object> me = Accounts.byAcc(c.pms("my_acc"));
		if (me == null) {
			c.fail(0);
			return;
		}
		String uid = String.valueOf(me.get("id"));
		Map<String, Map<String, Object>> peers = new LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> m : Store.rows(MSGS)) {
			String other = uid.equals(m.get("uid_from")) ? (String) m.get("uid_to") : uid.equals(m.get("uid_to")) ? (String) m.get("uid_from") : null;
			Map<String, Object> u = other == null ? null : Accounts.byId(other);
			if (u == null || u.containsKey("real_name")) {
				continue; // patients and the support desk have their own lists
			}
			Map<String, Object> p = peers.remove(other);
			int unread = p == null ? 0 : (Integer) p.get("no_read_num");
			if (other.equals(m.get("uid_from")) && !Boolean.TRUE.equals(m.get("delivered"))) {
				unread++;
			}
			peers.put(other, Store.map("id", other, "acc", u.get("acc"), "nick", u.get("nickName"), "head_img",
					u.get("head_img") == null ? "" : u.get("head_img"), "lastSay", m.get("content"), "sdate", m.get("sdate"),
					"no_read_num", unread));
		}
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>(peers.values());
		Collections.reverse(l);
		c.list(l);
	}

	/** Which patients have unread messages for duid, and how many (colleagues have their own list). */
	void senders(Call c) throws Exception {
		Map<String, Map<String, Object>> by = new LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> m : Store.rows(MSGS)) {
			String from = String.valueOf(m.get("uid_from"));
			Map<String, Object> u = Accounts.byId(from);
			if (!c.pms("duid").equals(m.get("uid_to")) || Boolean.TRUE.equals(m.get("delivered"))
					|| u == null || !u.containsKey("real_name")) {
				continue;
			}
			Map<String, Object> s = by.get(from);
			if (s == null) {
				s = Store.map("uid_from", from, "from_acc", u.get("acc"), "from_nick", u.get("real_name"), "from_head",
						u.get("head_img") == null ? "" : u.get("head_img"), "num", 0);
				by.put(from, s);
			}
			s.put("num", (Integer) s.get("num") + 1);
		}
		c.list(new ArrayList<Map<String, Object>>(by.values()));
	}

	/** The messages tab: the support desk summary (obj) and one row per patient chatted with. */
	void consults(Call c) throws Exception {
		String me = c.pms("duid");
		Map<String, Map<String, Object>> rows = new LinkedHashMap<String, Map<String, Object>>();
		Map<String, Object> kefu = Store.map("unread_count", 0, "msg_type", "", "last_msg", "", "last_time_str", "");
		for (Map<String, Object> m : Store.rows(MSGS)) {
			String other = me.equals(m.get("uid_from")) ? (String) m.get("uid_to") : me.equals(m.get("uid_to")) ? (String) m.get("uid_from") : null;
			Map<String, Object> u = other == null ? null : Accounts.byId(other);
			boolean unread = other != null && other.equals(m.get("uid_from")) && !Boolean.TRUE.equals(m.get("delivered"));
			Map<String, Object> r;
			if (KEFU.equals(other)) {
				r = kefu;
			} else if (u != null && u.containsKey("real_name")) {
				r = rows.remove(other);
				if (r == null) {
					r = Store.map("muid", other, "real_name", u.get("real_name"), "head_img", u.get("head_img") == null ? "" : u.get("head_img"),
							"patient_type", u.get("type") == null ? "wx" : u.get("type"), "unread_count", 0);
				}
				rows.put(other, r);
			} else {
				continue;
			}
			r.put("last_msg", m.get("content"));
			r.put("msg_type", String.valueOf(m.get("msg_type")));
			r.put("last_time_str", m.get("sdate"));
			r.put("unread_count", (Integer) r.get("unread_count") + (unread ? 1 : 0));
		}
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>(rows.values());
		Collections.reverse(l);
		for (Map<String, Object> r : l) {
			r.put("unread_count", String.valueOf(r.get("unread_count")));
		}
		c.reply(Call.data(1).put("obj", Store.json(kefu)).put("array", Store.json(l)));
	}
}
