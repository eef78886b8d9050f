// Part of the backend stand-in (stubs/server; see StubServer), not the real service: appointments (预约),
// patients' requests among them, and the doctor's schedule (日程).
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appointments (预约) and the doctor's schedule (日程): bookings in table "yuyue", the weekly work
 * time in "work_week" (uid/wk_id) and the days changed in the agenda in "work_day" (uid/yyyy-MM-dd).
 * A day's schedule is its own row, else the weekday's, else every slot open. Slot n of a day
 * (0 上午 06:00-12:00, 1 下午 12:00-18:00, 2 晚上 18:00-24:00) takes td_n visits (0: no limit).
 * A half-hour cell can be booked while its slot is open and not full and no live booking holds it.
 * Status: 0 待确认, 1 待诊疗, 2 已诊疗, 3 诊疗过期, 4 预约过期, 5 预约拒绝; 0 and 1 turn into 4 and 3
 * once their day has passed. Patients are the users of that id (Accounts). A patient's request
 * (预约请求, listed in the message centre) is a booking of that table too, 待确认 until the doctor
 * confirms it (yuyue_do), marked by its is_read (0 unread); the doctor's own bookings have none.
 */
public final class AppointmentRoutes implements StubServer.Area {
	public static final String YUYUE = "yuyue";
	static final String WEEK = "work_week", DAY = "work_day";
	/** weekdays as work_date_set lists them and work_date_up sends them back: Monday first */
	static final int[] WEEK_ORDER = { 1, 2, 3, 4, 5, 6, 0 };
	static final String[] WEEK_NAMES = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	@Override
	public void register(StubServer s) {
		s.on("/m/yuyue_d_add.php", this::add);
		s.on("/m/yuyue_do.php", this::change);
		s.on("/m/yuyue_detail.php", this::detail);
		s.on("/m/yuyue_user_list.php", this::patientList);
		s.on("/wx/app_yy_user_list.php", this::requests);
		s.on("/app/Appointment/get_time_schedule", this::timeSchedule);
		s.on("/m/time_ym_list.php", this::monthList);
		s.on("/m/time_day_list.php", this::dayList);
		s.on("/m/time_day_up.php", this::dayUp);
		s.on("/m/work_date_set.php", this::weekList);
		s.on("/m/work_date_up.php", this::weekUp);
	}

	/** A new booking by the doctor, 待确认 until confirmed (yuyue_do); res 0 when a cell is not free. */
	void add(Call c) throws Exception {
		String date = day(c.pms("sdate"));
		int[] cells = cells(c.pms("arr_time_ids"));
		synchronized (Store.lock()) {
			if (c.pms("duid").isEmpty() || c.pms("muid").isEmpty() || date == null || cells == null
					|| !free(c.pms("duid"), date, cells, null)) {
				c.fail(0);
				return;
			}
			Map<String, Object> r = Store.map("duid", c.pms("duid"), "muid", c.pms("muid"), "status", 0,
					"create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
					"req_time_ids", c.pms("arr_time_ids"), "req_time_str", c.pms("arr_time_str"));
			fill(r, c, date);
			c.ok(Store.map("id", Store.insert(YUYUE, r).get("id")));
		}
	}

	/** status 1 confirms a booking (with the sent date, time and clinic), 2 refuses it. */
	void change(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> r = Store.row(YUYUE, c.pms("id"));
			String status = c.pms("status");
			if (r == null || !("1".equals(status) || "2".equals(status))) {
				c.fail(0);
				return;
			}
			if ("2".equals(status)) {
				r.put("status", 5);
			} else {
				String date = day(c.pms("sdate"));
				int[] cells = cells(c.pms("arr_time_ids"));
				if (date == null || cells == null || !free((String) r.get("duid"), date, cells, r)) {
					c.fail(0);
					return;
				}
				fill(r, c, date);
				r.put("status", 1);
			}
			c.ok(Store.map("id", r.get("id")));
		}
	}

	private static void fill(Map<String, Object> r, Call c, String date) {
		r.put("sdate", date);
		r.put("ccid", c.pms("ccid"));
		r.put("arr_time_ids", c.pms("arr_time_ids"));
		r.put("arr_time_str", c.pms("arr_time_str"));
		r.put("content", c.pms("content"));
		r.put("category_str", c.pms("category_str"));
		r.put("category_id", c.pms("category_id"));
		r.put("helper", c.pms("helper"));
	}

	void detail(Call c) throws Exception {
		Map<String, Object> r = Store.row(YUYUE, c.pms("id"));
		if (r == null) {
			c.fail(0);
			return;
		}
		c.ok(view(r));
	}

	/** The patient's bookings with the doctor, newest day first, size from offset. */
	void patientList(Call c) throws Exception {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (Map<String, Object> r : Store.rows(YUYUE)) {
			if (c.pms("duid").equals(r.get("duid")) && c.pms("muid").equals(r.get("muid"))) {
				all.add(view(r));
			}
		}
		Collections.sort(all, (a, b) -> (b.optString("sdate") + b.optString("id")).compareTo(a.optString("sdate") + a.optString("id")));
		int from = Math.min(c.pms.optInt("offset"), all.size());
		int size = c.pms.optInt("size", 10);
		c.list(all.subList(from, Math.min(all.size(), from + size)));
	}

	/** The patients' requests to duid, newest first, size from offset. */
	void requests(Call c) throws Exception {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Map<String, Object> r : Store.rows(YUYUE)) {
			if (c.pms("duid").equals(r.get("duid")) && r.containsKey("is_read")) {
				JSONObject o = view(r);
				l.add(0, o.put("m_head", o.get("mhead")));
			}
		}
		int from = Math.min(Math.max(0, c.pms.optInt("offset")), l.size());
		c.list(l.subList(from, Math.min(l.size(), from + c.pms.optInt("size", 20))));
	}

	/** _t360 .. _t1410: 1 where the half hour cannot be booked that day. */
	void timeSchedule(Call c) throws Exception {
		String date = day(c.pms("sdate"));
		if (date == null) {
			c.fail(0);
			return;
		}
		JSONObject cells = new JSONObject();
		for (int m = 360; m < 1440; m += 30) {
			cells.put("_t" + m, free(c.pms("duid"), date, new int[] { m, m }, null) ? 0 : 1);
		}
		c.reply(Call.data(1).put("array", cells));
	}

	/** One WORKDATE per day of yy-mm, in order. */
	void monthList(Call c) throws Exception {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(c.pms.optInt("yy"), c.pms.optInt("mm") - 1, 1);
		int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		JSONArray a = new JSONArray();
		for (int d = 1; d <= days; d++) {
			cal.set(Calendar.DAY_OF_MONTH, d);
			a.put(dayView(c.pms("uid"), new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime())));
		}
		c.reply(Call.data(1).put("array", a));
	}

	/** The day's requests (arr1: 待确认, 预约过期, 预约拒绝) and visits (arr2: the others). */
	void dayList(Call c) throws Exception {
		String date = day(c.pms("date"));
		JSONArray requests = new JSONArray(), visits = new JSONArray();
		for (Map<String, Object> r : Store.rows(YUYUE)) {
			if (c.pms("uid").equals(r.get("duid")) && r.get("sdate").equals(date)) {
				int s = status(r);
				Map<String, Object> m = member((String) r.get("muid"));
				JSONObject e = view(r).put("status", String.valueOf(s)).put("ccname", clinic(r))
						.put("nickName", m.get("nick")).put("head_img", m.get("head"));
				(s == 0 || s == 4 || s == 5 ? requests : visits).put(e);
			}
		}
		c.reply(Call.data(1).put("array", new JSONObject().put("num1", requests.length())
				.put("num2", visits.length()).put("arr1", requests).put("arr2", visits)));
	}

	/** str = td0@td1@td2@kg_day@kg_0@kg_1@kg_2 for one day. */
	void dayUp(Call c) throws Exception {
		String date = day(c.pms("date"));
		String[] v = c.pms("str").split("@");
		if (c.pms("uid").isEmpty() || date == null || v.length != 7) {
			c.fail(0);
			return;
		}
		Map<String, Object> r = Store.map();
		String[] keys = { "td0", "td1", "td2", "kg_day", "kg_0", "kg_1", "kg_2" };
		for (int i = 0; i < 7; i++) {
			if (!v[i].trim().matches("\\d+")) {
				c.fail(0);
				return;
			}
			r.put(keys[i], Integer.parseInt(v[i].trim()));
		}
		Store.put(DAY, c.pms("uid") + "/" + date, r);
		c.ok(dayView(c.pms("uid"), date));
	}

	void weekList(Call c) throws Exception {
		JSONArray a = new JSONArray();
		for (int wk : WEEK_ORDER) {
			Map<String, Object> w = week(c.pms("uid"), wk);
			a.put(new JSONObject(w).put("id", wk).put("wk_id", wk).put("name", WEEK_NAMES[wk]));
		}
		c.list(a);
	}

	/** str: one t0@t1@t2@kg_day@kg_0@kg_1@kg_2 per weekday, in work_date_set's order, joined by ",". */
	void weekUp(Call c) throws Exception {
		String[] days = c.pms("str").split(",");
		if (c.pms("uid").isEmpty() || days.length != 7) {
			c.fail(0);
			return;
		}
		for (String d : days) {
			if (d.split("@").length != 7 || !d.matches("[\\d@]+")) {
				c.fail(0);
				return;
			}
		}
		String[] keys = { "t0", "t1", "t2", "kg_day", "kg_0", "kg_1", "kg_2" };
		for (int i = 0; i < 7; i++) {
			String[] v = days[i].split("@");
			Map<String, Object> r = Store.map();
			for (int k = 0; k < 7; k++) {
				r.put(keys[k], Integer.parseInt(v[k]));
			}
			Store.put(WEEK, c.pms("uid") + "/" + WEEK_ORDER[i], r);
		}
		c.ok(Store.map("uid", c.pms("uid")));
	}

	/** The weekday's template: t0..t2 and the kg flags, all open when never set. */
	static Map<String, Object> week(String uid, int wk) {
		Map<String, Object> w = Store.row(WEEK, uid + "/" + wk);
		return w != null ? w : Store.map("t0", 0, "t1", 0, "t2", 0, "kg_day", 1, "kg_0", 1, "kg_1", 1, "kg_2", 1);
	}

	/** WORKDATE of a day: its kg flags and td counts, the template's t, and _ts (live bookings per slot). */
	static JSONObject dayView(String uid, String date) throws Exception {
		Map<String, Object> w = week(uid, weekday(date));
		Map<String, Object> d = Store.row(DAY, uid + "/" + date);
		JSONObject o = new JSONObject().put("id", date).put("wk_id", weekday(date)).put("name", WEEK_NAMES[weekday(date)]);
		for (String k : new String[] { "t0", "t1", "t2" }) {
			o.put(k, w.get(k));
		}
		for (String k : new String[] { "kg_day", "kg_0", "kg_1", "kg_2" }) {
			o.put(k, d != null ? d.get(k) : w.get(k));
		}
		int[] booked = booked(uid, date, null);
		for (int n = 0; n < 3; n++) {
			o.put("_td" + n, d != null ? d.get("td" + n) : w.get("t" + n));
			o.put("_ts" + n, booked[n]);
		}
		return o;
	}

	/** Whether cells from[0]..[1] of the doctor's day are open, not full and held by no live booking but self. */
	static boolean free(String duid, String date, int[] range, Map<String, Object> self) throws Exception {
		JSONObject day = dayView(duid, date);
		int[] booked = booked(duid, date, self);
		boolean[] counted = new boolean[3];
		for (int m = range[0]; m <= range[1]; m += 30) {
			int n = (m - 360) / 360;
			if (m < 360 || m >= 1440 || day.getInt("kg_day") == 0 || day.getInt("kg_" + n) == 0) {
				return false;
			}
			if (!counted[n] && day.getInt("_td" + n) > 0 && booked[n] >= day.getInt("_td" + n)) {
				return false;
			}
			counted[n] = true;
		}
		for (Map<String, Object> r : live(duid, date, self)) {
			int[] held = cells((String) r.get("arr_time_ids"));
			if (held != null && held[0] <= range[1] && range[0] <= held[1]) {
				return false;
			}
		}
		return true;
	}

	/** Live bookings (待确认, 待诊疗) per slot of their first cell. */
	static int[] booked(String duid, String date, Map<String, Object> self) {
		int[] n = new int[3];
		for (Map<String, Object> r : live(duid, date, self)) {
			int[] held = cells((String) r.get("arr_time_ids"));
			if (held != null) {
				n[Math.min(2, Math.max(0, (held[0] - 360) / 360))]++;
			}
		}
		return n;
	}

	static List<Map<String, Object>> live(String duid, String date, Map<String, Object> self) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : Store.rows(YUYUE)) {
			int s = status(r);
			if (r != self && duid.equals(r.get("duid")) && date.equals(r.get("sdate")) && (s == 0 || s == 1)) {
				l.add(r);
			}
		}
		return l;
	}

	/** The stored status, with 待确认 and 待诊疗 of a past day as 预约过期 and 诊疗过期. */
	static int status(Map<String, Object> r) {
		int s = ((Number) r.get("status")).intValue();
		boolean past = ((String) r.get("sdate")).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
		return past && s == 0 ? 4 : past && s == 1 ? 3 : s;
	}

	/** APPT and LOOPER keys of a booking. */
	static JSONObject view(Map<String, Object> r) throws Exception {
		Map<String, Object> m = member((String) r.get("muid"));
		JSONObject o = new JSONObject(r).put("status", status(r)).put("clinic_name", clinic(r))
				.put("mnick", m.get("nick")).put("mhead", m.get("head")).put("msex", m.get("sex"))
				.put("mage", m.get("age"));
		o.remove("helper");
		return o;
	}

	/** nick, head, sex, age of the patient (the user of that id). */
	static Map<String, Object> member(String muid) {
		Map<String, Object> u = Accounts.byId(muid);
		if (u == null) {
			return Store.map("nick", "", "head", "", "sex", "", "age", "");
		}
		Object nick = u.get("real_name") != null ? u.get("real_name") : u.get("nickName");
		return Store.map("nick", nick, "head", or(u.get("head_img")), "sex", or(u.get("sex")), "age", or(u.get("age")));
	}

	/** The name of the booking's clinic, from the clinic area's table when it has the row. */
	static Object clinic(Map<String, Object> r) {
		Map<String, Object> cc = Store.row("clinic", String.valueOf(r.get("ccid")));
		return cc == null ? "" : or(cc.get("name"));
	}

	private static Object or(Object o) {
		return o == null ? "" : o;
	}

	/** "2015-3-7", "2015-03-07" → "2015-03-07"; null when not a date. */
	static String day(String s) {
		String[] p = s.trim().split("\\s")[0].split("-");
		try {
			return p.length != 3 ? null : String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** "540,630" or "540" → first and last half-hour cell; null when none. */
	static int[] cells(String ids) {
		if (ids == null || ids.trim().isEmpty()) {
			return null;
		}
		String[] p = ids.split(",");
		try {
			int a = Integer.parseInt(p[0].trim()), b = Integer.parseInt(p[p.length - 1].trim());
			return new int[] { Math.min(a, b), Math.max(a, b) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** 0 Sunday .. 6 Saturday. */
	static int weekday(String date) throws Exception {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		return cal.get(Calendar.DAY_OF_WEEK) - 1;
	}
}
