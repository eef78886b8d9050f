// Part of the backend stand-in (stubs/server; see StubServer), not the real service: patients (患者) and a
// doctor's list of them.
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Patients (患者): each patient is a member row of the users table (Accounts.USERS: real_name, sex
 * 1 男 / 0 女, birthday, age, mobile, head_img, type = where it came from), and a doctor's patients
 * are the rows of "my_patient" (duid, muid, remark). A patient the doctor adds gets type "".
 */
public final class PatientRoutes implements StubServer.Area {
	static final String MINE = "my_patient";

	@Override
	public void register(StubServer s) {
		s.on("/app/patient/getList", this::list);
		s.on("/app/patient/getInfo", this::info);
		s.on("/app/patient/addPatient", this::add);
		s.on("/app/patient/updatePatient", this::update);
		s.on("/app/patient/removeMyPatient", this::remove);
	}

	/** The doctor's link to the patient, null when muid is not one of the doctor's patients. */
	static Map<String, Object> link(String duid, String muid) {
		return Store.row(MINE, duid + "/" + muid);
	}

	/** PATIENT of shared/endpoints.md: the member's fields with the doctor's remark. */
	static Map<String, Object> view(Map<String, Object> link) {
		Map<String, Object> u = Accounts.byId((String) link.get("muid"));
		Map<String, Object> p = Store.map("muid", link.get("muid"), "remark", link.get("remark"));
		for (String k : new String[] { "real_name", "head_img", "type", "mobile", "age", "sex", "birthday", "acc" }) {
			p.put(k, u == null || u.get(k) == null ? "" : u.get(k));
		}
		return p;
	}

	void list(Call c) throws Exception {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : Store.rows(MINE)) {
			if (c.pms("duid").equals(r.get("duid"))) {
				l.add(view(r));
			}
		}
		c.list(l);
	}

	void info(Call c) throws Exception {
		Map<String, Object> r = link(c.pms("duid"), c.pms("muid"));
		if (r == null) {
			c.fail(0);
		} else {
			c.ok(view(r));
		}
	}

	/** res 0 without a name; else a new member, one of the doctor's patients: obj {muid}. */
	void add(Call c) throws Exception {
		if (c.pms("duid").isEmpty() || c.pms("real_name").trim().isEmpty()) {
			c.fail(0);
			return;
		}
		String muid = add(c.pms("duid"), "", c.pms("remark"));
		fill(Accounts.byId(muid), c.pms);
		c.ok(Store.map("muid", muid));
	}

	/** A new member of the given type (where it came from), one of the doctor's patients; its id. */
	public static String add(String duid, String type, String remark) {
		Map<String, Object> u = Store.insert(Accounts.USERS, Store.map("utype", 2, "type", type, "head_img", ""));
		String muid = (String) u.get("id");
		Store.put(MINE, duid + "/" + muid, Store.map("duid", duid, "muid", muid, "remark", remark));
		return muid;
	}

	/** res 0 when muid is not the doctor's patient or the name is empty. */
	void update(Call c) throws Exception {
		Map<String, Object> r = link(c.pms("duid"), c.pms("muid"));
		if (r == null || c.pms("real_name").trim().isEmpty()) {
			c.fail(0);
			return;
		}
		synchronized (Store.lock()) {
			fill(Accounts.byId(c.pms("muid")), c.pms);
			r.put("remark", c.pms("remark"));
		}
		c.ok(Store.map("muid", c.pms("muid")));
	}

	void remove(Call c) throws Exception {
		if (Store.remove(MINE, c.pms("duid") + "/" + c.pms("muid"))) {
			c.reply(Call.data(1));
		} else {
			c.fail(0);
		}
	}

	/** name, sex, birthday and mobile as sent; age in whole years from the birthday ("" without one). */
	public static void fill(Map<String, Object> u, JSONObject p) {
		synchronized (Store.lock()) {
			u.put("real_name", p.optString("real_name").trim());
			u.put("sex", p.optInt("sex") == 1 ? 1 : 0);
			u.put("mobile", p.optString("mobile"));
			u.put("birthday", p.optString("birthday"));
			u.put("age", age(p.optString("birthday")));
		}
	}

	static String age(String birthday) {
		try {
			Date d = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
			Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
			b.setTime(d);
			int years = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
			if (now.get(Calendar.MONTH) * 32 + now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.MONTH) * 32
					+ b.get(Calendar.DAY_OF_MONTH)) {
				years--;
			}
			return years < 0 ? "" : String.valueOf(years);
		} catch (Exception e) {
			return "";
		}
	}
}
