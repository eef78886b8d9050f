// Part of the backend stand-in (stubs/server; see StubServer), not the real service: account endpoints (log
// in, token, registration, passwords, profile, certification, log out).
package com.aldavex.stub;

import java.security.MessageDigest;
import java.util.Map;

/**
 * Account endpoints: log in (keeps the device token), validate the token, register with a texted
 * code, forgotten and changed passwords, profile, certification, log out (the push id: SysRoutes).
 * Texted codes are kept in table "sms" (acc -> code); certification requests in table "auth" (uid -> row).
 */
public final class AccountRoutes implements StubServer.Area {
	static final String SMS = "sms", AUTH = "auth";

	@Override
	public void register(StubServer s) {
		s.on("/m/login.php", this::login);
		s.on("/m/validate_token.php", c -> c.ok(Store.map("token", Accounts.token(c.pms("uid")))));
		s.on("/m/is_reged.php", c -> c.reply(Call.data(Accounts.byAcc(c.pms("acc")) == null ? 1 : 0)));
		s.on("/m/reg_code.php", this::text);
		s.on("/m/register.php", this::register);
		s.on("/m/forget_code.php", c -> {
			if (Accounts.byAcc(c.pms("acc")) == null) {
				c.fail(0);
			} else {
				text(c);
			}
		});
		s.on("/m/new_pass.php", this::newPass);
		s.on("/m/change_pass.php", this::changePass);
		s.on("/m/user_info_update.php", this::updateInfo);
		s.on("/m/auth_add.php", this::authAdd);
		s.on("/m/auth_detail.php", c -> {
			Map<String, Object> a = Store.row(AUTH, c.pms("uid"));
			if (a == null) {
				c.fail(0);
			} else {
				c.ok(a);
			}
		});
		s.on("/m/logout.php", c -> userSet(c, "token", ""));
	}

	/** res -1: no such user; 0: wrong password; 1: USER, and the sent token and the session become the user's. */
	void login(Call c) throws Exception {
		Map<String, Object> u = Accounts.byAcc(c.pms("mob"));
		if (u == null) {
			c.fail(-1);
		} else if (!c.pms("pwd").equals(u.get("pwd"))) {
			c.fail(0);
		} else {
			Accounts.setToken((String) u.get("id"), c.pms("token"));
			Accounts.signIn(c.session(), (String) u.get("id"));
			c.ok(Accounts.view(u));
		}
	}

	/** "Texts" the code the app made to acc (an 11-digit number): kept as the acc's last code. */
	void text(Call c) throws Exception {
		if (!c.pms("acc").matches("\\d{11}") || c.pms("code").isEmpty()) {
			c.fail(0);
			return;
		}
		Store.put(SMS, c.pms("acc"), Store.map("code", c.pms("code")));
		c.reply(Call.data(1));
	}

	/** res -1 when the phone is taken; else 1 with the new user, who is then logged in. */
	void register(Call c) throws Exception {
		synchronized (Store.lock()) {
			if (Accounts.byAcc(c.pms("mob")) != null) {
				c.fail(-1);
				return;
			}
			Map<String, Object> u = Accounts.create(c.pms("mob"), c.pms("pwd"));
			u.put("utype", c.pms.optInt("utype", 1));
			u.put("mob_tj", c.pms("mob_tj"));
			u.put("token", c.pms("token"));
			Accounts.signIn(c.session(), (String) u.get("id"));
			c.ok(Accounts.view(u));
		}
	}

	/** res 2: no such phone; 3: token is not the MD5 of the code last texted to it; 1: npwd set. */
	void newPass(Call c) throws Exception {
		Map<String, Object> u = Accounts.byAcc(c.pms("acc"));
		Map<String, Object> sms = Store.row(SMS, c.pms("acc"));
		if (u == null) {
			c.fail(2);
		} else if (sms == null || !md5((String) sms.get("code")).equals(c.pms("token"))) {
			c.fail(3);
		} else {
			Store.remove(SMS, c.pms("acc"));
			Store.set(Accounts.USERS, (String) u.get("id"), "pwd", c.pms("npwd"));
			c.reply(Call.data(1));
		}
	}

	/** res 1 when pwd is the user's password (npwd replaces it), else 0. */
	void changePass(Call c) throws Exception {
		Map<String, Object> u = Accounts.byAcc(c.pms("acc"));
		if (u == null || !c.pms("pwd").equals(u.get("pwd")) || c.pms("npwd").isEmpty()) {
			c.fail(0);
		} else {
			Store.set(Accounts.USERS, (String) u.get("id"), "pwd", c.pms("npwd"));
			c.reply(Call.data(1));
		}
	}

	/** The sent profile fields replace the user's; res 0 for an unknown uid. */
	void updateInfo(Call c) throws Exception {
		Map<String, Object> u = Accounts.byId(c.pms("uid"));
		if (u == null) {
			c.fail(0);
			return;
		}
		synchronized (Store.lock()) {
			for (String k : new String[] { "nickName", "head_img", "my_txt", "birthday", "job_name", "du",
					"job_type", "mob_tj" }) {
				if (c.pms.has(k)) {
					u.put(k, c.pms(k));
				}
			}
			u.put("sex", c.pms.optInt("sex"));
		}
		c.ok(Accounts.view(u));
	}

	/** A certification request, pending review (is_pass "0"); res 0 for an unknown uid or no photo. */
	void authAdd(Call c) throws Exception {
		if (Accounts.byId(c.pms("uid")) == null || c.pms("img_url").isEmpty()) {
			c.fail(0);
			return;
		}
		Store.put(AUTH, c.pms("uid"), Store.map("uid", c.pms("uid"), "uname", c.pms("uname"), "of_date",
				c.pms("of_date") + " 00:00:00", "img_url", c.pms("img_url"), "is_pass", "0", "remark", ""));
		c.reply(Call.data(1));
	}

	/** Sets one field of the user named by uid; res 0 for an unknown uid. */
	static void userSet(Call c, String key, Object value) throws Exception {
		if (Accounts.byId(c.pms("uid")) == null) {
			c.fail(0);
		} else {
			Store.set(Accounts.USERS, c.pms("uid"), key, value);
			c.reply(Call.data(1));
		}
	}

	static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
