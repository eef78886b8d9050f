package com.aldavex.stub;

import java.util.Map;

/** Account endpoints: log in (keeps the device token), validate the token. */
public final class AccountRoutes implements StubServer.Area {

	@Override
	public void register(StubServer s) {
		s.on("/m/login.php", this::login);
		s.on("/m/validate_token.php", c -> c.ok(Store.map("token", Accounts.token(c.pms("uid")))));
	}

	/** res -1: no such user; 0: wrong password; 1: USER, and the sent token becomes the user's. */
	void login(Call c) throws Exception {
		Map<String, Object> u = Accounts.byAcc(c.pms("mob"));
		if (u == null) {
			c.fail(-1);
		} else if (!c.pms("pwd").equals(u.get("pwd"))) {
			c.fail(0);
		} else {
			Accounts.setToken((String) u.get("id"), c.pms("token"));
			c.ok(Accounts.view(u));
		}
	}
}
