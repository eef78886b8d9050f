// Part of the backend stand-in (stubs/server; see StubServer), not the real service: treatment programs,
// cases, bills, case categories, medical records and advice templates.
package com.aldavex.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Treatment programs, their cases, the bills made from cases, case categories, the older medical
 * records and medical-advice templates (shared/endpoints.md 3.7-3.9).
 * - "program" (a patient's program with one doctor, at one clinic): status "open" until closed;
 *   its cal_money and rec_money are the sums of its cases'.
 * - "treat_case": a case (tpid, fee cal_money, received rec_money, teeth, images). Cases are added
 *   and changed only while their program is open.
 * - "treat_bill": a case with a fee above 0 makes a bill to settle (INITIAL), numbered within its
 *   program; profit = paid - costs, split by the doctor's and the market's percent. The doctor
 *   confirms (the case's fee then counts as received) or rejects it, once.
 * - "treat_category" (two levels) and the advice groups and system templates are the server's
 *   own lists, made once after each Store.clear(); "advice" also holds each doctor's own templates.
 * Patients are the members of Accounts.USERS, clinics the rows of ClinicRoutes' "clinic" (linked
 * to a doctor by "my_clinic"), appointments the rows of "yuyue"; a case added for an appointment
 * becomes its med_id, and the appointment 已诊疗 (status 2).
 */
public final class TreatRoutes implements StubServer.Area {
	static final String PROGRAM = "program", CASE = "treat_case", BILL = "treat_bill", CATEGORY = "treat_category",
			RECORD = "med_record", GROUP = "advice_group", ADVICE = "advice";
	static final double DENTIST_PERCENT = 0.5, MARKET_PERCENT = 0.2;
	static final String[][] CATEGORIES = { { "补牙", "树脂充填", "嵌体修复" }, { "根管治疗", "根管预备", "根管充填" },
			{ "拔牙", "普通拔牙", "阻生齿拔除" }, { "修复", "烤瓷冠", "全瓷冠" } };
	static final String[][] ADVICE_GROUPS = { { "拔牙术后", "拔牙后半小时吐掉棉球, 两小时后方可进食。", "24小时内不要刷牙漱口。" },
			{ "根管治疗", "治疗期间避免用患侧咀嚼硬物。", "如有持续疼痛请及时复诊。" },
			{ "洁牙", "洁牙后一周内牙齿可能敏感, 避免过冷过热饮食。" } };

	@Override
	public void register(StubServer s) {
		s.on("/app/treatment/getList", this::programs);
		s.on("/app/treatment/getPatientProgramList", this::programs);
		s.on("/app/treatment/addProgram", this::addProgram);
		s.on("/app/treatment/updateProgram", this::updateProgram);
		s.on("/app/treatment/closeProgram", this::closeProgram);
		s.on("/app/treatment/addCase", this::saveCase);
		s.on("/app/Treatment/updateCase", this::saveCase);
		s.on("/app/Treatment/getCaseDetail", this::caseDetail);
		s.on("/app/Treatment/getCaseList", this::caseList);
		s.on("/app/TreatmentCategory/getList", c -> c.list(categories()));
		s.on("/m/med_record_add.php", this::addRecord);
		s.on("/m/med_record_detail.php", this::recordDetail);
		s.on("/app/TreatmentBill/getDoList", this::bills);
		s.on("/app/TreatmentBill/getAllList", this::bills);
		s.on("/app/TreatmentBill/getProgramBillList", this::programBills);
		s.on("/app/TreatmentBill/updateStatus", this::updateStatus);
		s.on("/app/TreatmentBill/getBillDetail", this::billDetail);
		s.on("/app/MedicalAdvice/getAllTemplateList", this::templates);
		s.on("/app/MedicalAdvice/addCustomTemplate", this::saveTemplate);
		s.on("/app/MedicalAdvice/deleteTemplate", this::deleteTemplate);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String money(double d) {
		return String.format(Locale.ROOT, "%.2f", d);
	}

	static double num(Object o) {
		try {
			return Double.parseDouble(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String str(Map<String, Object> row, String key) {
		return row == null || row.get(key) == null ? "" : String.valueOf(row.get(key));
	}

	/** The categories and advice lists, once after each Store.clear(). */
	static void seed() {
		synchronized (Store.lock()) {
			if (Store.row("#seeded", CATEGORY) != null) {
				return;
			}
			Store.put("#seeded", CATEGORY, Store.map());
			for (String[] c : CATEGORIES) {
				String parent = (String) Store.insert(CATEGORY, Store.map("name", c[0], "parent", "")).get("id");
				for (int i = 1; i < c.length; i++) {
					Store.insert(CATEGORY, Store.map("name", c[i], "parent", parent));
				}
			}
			for (String[] g : ADVICE_GROUPS) {
				String gid = (String) Store.insert(GROUP, Store.map("name", g[0], "create_time", now(), "last_modify",
						now(), "priority", 0)).get("id");
				for (int i = 1; i < g.length; i++) {
					Store.insert(ADVICE, Store.map("duid", "", "content", g[i], "category_id", gid, "category_name", g[0],
							"is_system", 1, "use_cnt", 0, "priority", 0, "create_time", now()));
				}
			}
		}
	}

	/** [{id, name, next: [{id, name}]}] */
	static List<Map<String, Object>> categories() {
		seed();
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : Store.rows(CATEGORY)) {
			if ("".equals(c.get("parent"))) {
				List<Map<String, Object>> next = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> n : Store.rows(CATEGORY)) {
					if (c.get("id").equals(n.get("parent"))) {
						next.add(Store.map("id", n.get("id"), "name", n.get("name")));
					}
				}
				l.add(Store.map("id", c.get("id"), "name", c.get("name"), "next", next));
			}
		}
		return l;
	}

	/** The doctor's program, null when it is not theirs. */
	static Map<String, Object> program(String duid, String id) {
		Map<String, Object> p = Store.row(PROGRAM, id);
		return p != null && duid.equals(p.get("duid")) ? p : null;
	}

	static List<Map<String, Object>> casesOf(String tpid) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : Store.rows(CASE)) {
			if (tpid.equals(c.get("tpid"))) {
				l.add(c);
			}
		}
		return l;
	}

	static List<Map<String, Object>> billsOf(String tpid) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> b : Store.rows(BILL)) {
			if (tpid.equals(b.get("tpid"))) {
				l.add(b);
			}
		}
		return l;
	}

	/** "../img_upload/a.jpg,../img_upload/b.jpg" gives the small copies the upload made. */
	static String small(String imgs) {
		return imgs.replace("img_upload/", "img_upload_small/");
	}

	/** CASE of shared/endpoints.md */
	static JSONObject caseView(Map<String, Object> c) throws Exception {
		JSONObject o = (JSONObject) Store.json(c);
		return o.put("imgs_s", small(str(c, "imgs")));
	}

	/** PROGRAM with its money summed over its cases and tc_list */
	static JSONObject programView(Map<String, Object> p) throws Exception {
		double cal = 0, rec = 0;
		List<Object> cases = new ArrayList<Object>();
		for (Map<String, Object> c : casesOf((String) p.get("id"))) {
			cal += num(c.get("cal_money"));
			rec += num(c.get("rec_money"));
			cases.add(caseView(c));
		}
		JSONObject o = (JSONObject) Store.json(p);
		return o.put("tpid", p.get("id")).put("cal_money", money(cal)).put("rec_money", money(rec))
				.put("cc_name", str(Store.row("clinic", str(p, "ccid")), "name")).put("tc_list", new JSONArray(cases));
	}

	/** d.array [PROGRAM] newest first, d.obj {age, sex, type_list}, d.ccid/cname of the appointment yyid */
	void programs(Call c) throws Exception {
		String duid = c.pms("duid"), muid = c.pms("muid");
		List<Object> l = new ArrayList<Object>();
		for (Map<String, Object> p : Store.rows(PROGRAM)) {
			if (duid.equals(p.get("duid")) && muid.equals(p.get("muid"))) {
				l.add(0, programView(p));
			}
		}
		List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> t : categories()) {
			types.add(Store.map("id", t.get("id"), "name", t.get("name")));
		}
		Map<String, Object> m = Accounts.byId(muid);
		String ccid = str(Store.row("yuyue", c.pms("yyid")), "ccid");
		c.reply(Call.data(1).put("array", new JSONArray(l)).put("ccid", ccid).put("cname", str(Store.row("clinic", ccid), "name"))
				.put("obj", new JSONObject().put("age", str(m, "age")).put("sex", str(m, "sex"))
						.put("type_list", Store.json(types))));
	}

	/** First-level category by id, null when there is none. */
	static Map<String, Object> type(String id) {
		seed();
		Map<String, Object> t = Store.row(CATEGORY, id);
		return t != null && "".equals(t.get("parent")) ? t : null;
	}

	/** res 0 without a name or type, or when the clinic is not one of the doctor's; obj {tpid, name, category_id, cname} */
	void addProgram(Call c) throws Exception {
		String duid = c.pms("duid");
		Map<String, Object> t = type(c.pms("category_id"));
		if (duid.isEmpty() || c.pms("muid").isEmpty() || c.pms("name").trim().isEmpty() || t == null
				|| Store.row("my_clinic", duid + "/" + c.pms("ccid")) == null) {
			c.fail(0);
			return;
		}
		Map<String, Object> p = Store.insert(PROGRAM, Store.map("duid", duid, "muid", c.pms("muid"), "name",
				c.pms("name").trim(), "ccid", c.pms("ccid"), "category_id", t.get("id"), "second_category_id", "",
				"category_str", t.get("name"), "status", "open", "create_time", now()));
		c.ok(Store.map("tpid", p.get("id"), "name", p.get("name"), "category_id", p.get("category_id"), "cname",
				str(Store.row("clinic", c.pms("ccid")), "name")));
	}

	/** res 0 unless the doctor's open program gets a name and a type */
	void updateProgram(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> p = program(c.pms("duid"), c.pms("id"));
			Map<String, Object> t = type(c.pms("category_id"));
			if (p == null || !"open".equals(p.get("status")) || c.pms("name").trim().isEmpty() || t == null) {
				c.fail(0);
				return;
			}
			p.put("name", c.pms("name").trim());
			p.put("category_id", t.get("id"));
			p.put("category_str", t.get("name"));
		}
		c.reply(Call.data(1));
	}

	void closeProgram(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> p = program(c.pms("duid"), c.pms("id"));
			if (p == null || !"open".equals(p.get("status"))) {
				c.fail(0);
				return;
			}
			p.put("status", "closed");
		}
		c.reply(Call.data(1));
	}

	/**
	 * addCase, or updateCase of med_id: res 0 unless the program is the doctor's and open. A fee
	 * above 0 makes (or, while still INITIAL, changes) the case's bill.
	 */
	void saveCase(Call c) throws Exception {
		String duid = c.pms("duid");
		boolean update = c.path.toLowerCase().endsWith("updatecase");
		synchronized (Store.lock()) {
			Map<String, Object> cs = update ? Store.row(CASE, c.pms("med_id")) : null;
			Map<String, Object> p = program(duid, update ? str(cs, "tpid") : c.pms("tpid"));
			if (p == null || !"open".equals(p.get("status")) || update && cs == null) {
				c.fail(0);
				return;
			}
			if (cs == null) {
				cs = Store.insert(CASE, Store.map("tpid", p.get("id"), "duid", duid, "muid", p.get("muid"), "tcid",
						String.valueOf(casesOf((String) p.get("id")).size() + 1), "rec_money", money(0), "sdate", now()));
				if (Store.row("yuyue", c.pms("yyid")) != null) {
					Store.row("yuyue", c.pms("yyid")).put("med_id", cs.get("id"));
					Store.row("yuyue", c.pms("yyid")).put("status", 2);
				}
			}
			for (String k : new String[] { "category_str", "category_id", "tooth_bitmap", "imgs", "remark",
					"treatment_time" }) {
				cs.put(k, c.pms(k));
			}
			cs.put("cal_money", money(num(c.pms("cal_money"))));
			bill(p, cs);
			c.ok(Store.map("med_id", cs.get("id")));
		}
	}

	/** The bill of a case with a fee, made or changed while INITIAL. */
	static void bill(Map<String, Object> p, Map<String, Object> cs) {
		double paid = num(cs.get("cal_money"));
		Map<String, Object> b = null;
		for (Map<String, Object> x : Store.rows(BILL)) {
			if (cs.get("id").equals(x.get("case_id"))) {
				b = x;
			}
		}
		if (b == null && paid <= 0 || b != null && !"INITIAL".equals(b.get("tb_status"))) {
			return;
		}
		if (b == null) {
			b = Store.insert(BILL, Store.map("tpid", p.get("id"), "case_id", cs.get("id"), "duid", p.get("duid"),
					"tb_number", String.valueOf(billsOf((String) p.get("id")).size() + 1), "tb_status", "INITIAL",
					"tb_sdate", now(), "tb_note", "", "tb_cost_base", money(0), "tb_cost_process", money(0),
					"tb_cost_consume", money(0)));
			b.put("tb_id", b.get("id"));
		}
		double cost = num(b.get("tb_cost_base")) + num(b.get("tb_cost_process")) + num(b.get("tb_cost_consume"));
		double profit = paid - cost;
		b.put("tb_paid_money", money(paid));
		b.put("tb_cost", money(cost));
		b.put("tb_profit", money(profit));
		b.put("tb_market_percent", String.valueOf(MARKET_PERCENT));
		b.put("tb_dentist_percent", String.valueOf(DENTIST_PERCENT));
		b.put("tb_profit_market", money(profit * MARKET_PERCENT));
		b.put("tb_profit_dentist", money(profit * DENTIST_PERCENT));
		b.put("tb_profit_dentist_tk", money(0));
	}

	/** obj {program, case, muser}; res 0 for another doctor's case */
	void caseDetail(Call c) throws Exception {
		Map<String, Object> cs = Store.row(CASE, c.pms("med_id"));
		Map<String, Object> p = program(c.pms("duid"), str(cs, "tpid"));
		if (p == null) {
			c.fail(0);
			return;
		}
		Map<String, Object> m = Accounts.byId((String) p.get("muid"));
		JSONObject muser = new JSONObject().put("real_name", str(m, "real_name")).put("head_img", str(m, "head_img"))
				.put("age", str(m, "age")).put("sex", m == null ? 0 : num(m.get("sex")) == 1 ? 1 : 0);
		c.ok(new JSONObject().put("program", programView(p)).put("muser", muser)
				.put("case", caseView(cs).put("c_category_id", cs.get("category_id"))));
	}

	void caseList(Call c) throws Exception {
		if (program(c.pms("duid"), c.pms("pid")) == null) {
			c.fail(0);
			return;
		}
		List<Object> l = new ArrayList<Object>();
		for (Map<String, Object> cs : casesOf(c.pms("pid"))) {
			l.add(caseView(cs));
		}
		c.list(l);
	}

	/** getDoList: the doctor's bills still INITIAL; getAllList: all of them; BILLREC, newest first */
	void bills(Call c) throws Exception {
		boolean todo = c.path.toLowerCase().endsWith("getdolist");
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> b : Store.rows(BILL)) {
			Map<String, Object> p = Store.row(PROGRAM, (String) b.get("tpid"));
			if (c.pms("duid").equals(b.get("duid")) && (!todo || "INITIAL".equals(b.get("tb_status")))) {
				l.add(0, Store.map("program_id", p.get("id"), "tpid", p.get("id"), "tp_name", p.get("name"), "ccid",
						p.get("ccid"), "cc_name", str(Store.row("clinic", str(p, "ccid")), "name"), "tb_id",
						b.get("tb_id"), "tb_number", b.get("tb_number"), "patient_name",
						str(Accounts.byId((String) p.get("muid")), "real_name"), "tb_profit_dentist",
						b.get("tb_profit_dentist"), "tb_status", b.get("tb_status")));
			}
		}
		c.list(l);
	}

	/** array = {program_info, bill_list}; paid money and reward count confirmed bills only */
	void programBills(Call c) throws Exception {
		Map<String, Object> p = program(c.pms("duid"), c.pms("pid"));
		if (p == null) {
			c.fail(0);
			return;
		}
		JSONObject info = programView(p);
		double paid = 0, reward = 0;
		List<Object> bills = new ArrayList<Object>();
		for (Map<String, Object> b : billsOf((String) p.get("id"))) {
			if ("CONFIRMED".equals(b.get("tb_status"))) {
				paid += num(b.get("tb_paid_money"));
				reward += num(b.get("tb_profit_dentist"));
			}
			bills.add(Store.json(b));
		}
		double cal = num(info.get("cal_money"));
		JSONObject pi = new JSONObject().put("tpid", p.get("id")).put("tp_name", p.get("name"))
				.put("cc_name", info.get("cc_name")).put("patient_name", str(Accounts.byId((String) p.get("muid")), "real_name"))
				.put("total_cal_money", money(cal)).put("total_rec_money", info.get("rec_money"))
				.put("total_paid_money", money(paid)).put("total_balance", money(cal - paid))
				.put("total_reward", money(reward));
		c.reply(Call.data(1).put("array", new JSONObject().put("program_info", pi).put("bill_list", new JSONArray(bills))));
	}

	/** CONFIRMED or REJECTED, once, by the bill's doctor; confirming marks the case's fee received */
	void updateStatus(Call c) throws Exception {
		String status = c.pms("status");
		synchronized (Store.lock()) {
			Map<String, Object> b = Store.row(BILL, c.pms("tb_id"));
			if (b == null || !c.pms("duid").equals(b.get("duid")) || !"INITIAL".equals(b.get("tb_status"))
					|| !"CONFIRMED".equals(status) && !"REJECTED".equals(status)) {
				c.fail(0);
				return;
			}
			b.put("tb_status", status);
			if ("CONFIRMED".equals(status)) {
				b.put("tb_profit_dentist_tk", b.get("tb_profit_dentist"));
				Store.row(CASE, (String) b.get("case_id")).put("rec_money", b.get("tb_paid_money"));
			}
		}
		c.reply(Call.data(1));
	}

	void billDetail(Call c) throws Exception {
		Map<String, Object> b = Store.row(BILL, c.pms("tbid"));
		if (b == null) {
			c.fail(0);
		} else {
			c.ok(b);
		}
	}

	/** The older medical record (BINGLI); obj {id} */
	void addRecord(Call c) throws Exception {
		if (c.pms("duid").isEmpty() || c.pms("muid").isEmpty() || c.pms("title").trim().isEmpty()) {
			c.fail(0);
			return;
		}
		Map<String, Object> r = Store.map("sdate", now(), "yyid", c.pms("yyid"));
		for (String k : new String[] { "duid", "dname", "muid", "title", "type1", "type2", "type1_str", "type2_str",
				"ya_pos", "imgs", "remark", "detail" }) {
			r.put(k, c.pms(k));
		}
		r.put("money", (int) num(c.pms("money")));
		c.ok(Store.map("id", Store.insert(RECORD, r).get("id")));
	}

	void recordDetail(Call c) throws Exception {
		Map<String, Object> r = Store.row(RECORD, c.pms("id"));
		if (r == null) {
			c.fail(0);
			return;
		}
		Map<String, Object> d = Accounts.byId(str(r, "duid")), m = Accounts.byId(str(r, "muid"));
		c.ok(((JSONObject) Store.json(r)).put("imgs_s", small(str(r, "imgs"))).put("dhead", str(d, "head_img"))
				.put("mname", str(m, "real_name")).put("mhead", str(m, "head_img")));
	}

	/** array = {t_list: the system templates and the doctor's own, c_list: the groups} */
	void templates(Call c) throws Exception {
		seed();
		List<Map<String, Object>> t = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : Store.rows(ADVICE)) {
			if ("".equals(a.get("duid")) || c.pms("duid").equals(a.get("duid"))) {
				t.add(a);
			}
		}
		c.reply(Call.data(1).put("array", new JSONObject().put("t_list", Store.json(t))
				.put("c_list", Store.json(Store.rows(GROUP)))));
	}

	/** New own template, or template_id's new text and group when it is the doctor's; obj {template_id} */
	void saveTemplate(Call c) throws Exception {
		String duid = c.pms("duid");
		seed();
		Map<String, Object> g = Store.row(GROUP, c.pms("category_id"));
		synchronized (Store.lock()) {
			Map<String, Object> a = Store.row(ADVICE, c.pms("template_id"));
			if (duid.isEmpty() || g == null || c.pms("content").trim().isEmpty()
					|| !c.pms("template_id").isEmpty() && (a == null || !duid.equals(a.get("duid")))) {
				c.fail(0);
				return;
			}
			if (a == null) {
				a = Store.insert(ADVICE, Store.map("duid", duid, "is_system", 0, "use_cnt", 0, "priority", 0,
						"create_time", now()));
			}
			a.put("content", c.pms("content").trim());
			a.put("category_id", g.get("id"));
			a.put("category_name", g.get("name"));
			c.ok(Store.map("template_id", a.get("id")));
		}
	}

	/** Only the doctor's own templates */
	void deleteTemplate(Call c) throws Exception {
		synchronized (Store.lock()) {
			Map<String, Object> a = Store.row(ADVICE, c.pms("template_id"));
			if (a == null || !c.pms("duid").equals(a.get("duid"))) {
				c.fail(0);
				return;
			}
			Store.remove(ADVICE, c.pms("template_id"));
		}
		c.reply(Call.data(1));
	}
}
