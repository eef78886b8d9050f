// Part of the backend stand-in (stubs/server; see StubServer), not the real service: its users (dentists
// and patients) and the device token of each one's last login.
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * The stand-in's users (table "user", USER rows of shared/endpoints.md), the device token each
 * one logged in with last, and the sessions (PHPSESSID) they logged in on (table "sessions"). The
 * account area adds its fields and rules on top.
 */
public final class Accounts {
	public static final String USERS = "user", SESSIONS = "sessions";

	private Accounts() {
	}

	/** A new dentist account; pwd is the hash the app sends. */
	public static Map<String, Object> create(String acc, String pwd) {
		return Store.insert(USERS, Store.map("acc", acc, "pwd", pwd, "nickName", acc, "utype", 1,
				"reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
	}

	public static Map<String, Object> byId(String id) {
		return Store.row(USERS, id);
	}

	public static Map<String, Object> byAcc(String acc) {
		for (Map<String, Object> u : Store.rows(USERS)) {
			if (acc.equals(u.get("acc"))) {
				return u;
			}
		}
		return null;
	}

	public static void setToken(String uid, String token) {
		Store.set(USERS, uid, "token", token);
	}

	/** The token of the user's last login, "" when none. */
	public static String token(String uid) {
		Map<String, Object> u = byId(uid);
		return u == null || u.get("token") == null ? "" : (String) u.get("token");
	}

	/** The user logs in on the session: pages given that sid or cookie find the user. */
	public static void signIn(String session, String uid) {
		Store.put(SESSIONS, session, Store.map("uid", uid));
	}

	/** The user logged in on the session, null when none. */
	public static Map<String, Object> bySession(String session) {
		Map<String, Object> s = Store.row(SESSIONS, session);
		return s == null ? null : byId((String) s.get("uid"));
	}

	/** The user as the app reads it: without password and token. */
	public static JSONObject view(Map<String, Object> user) {
		JSONObject o = (JSONObject) Store.json(user);
		o.remove("pwd");
		o.remove("token");
		return o;
	}
}
