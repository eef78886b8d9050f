// Part of the backend stand-in (stubs/server; see StubServer), not the real service: clinics (诊所), the
// doctor's own and the authorised ones.
package com.aldavex.stub;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Clinics (诊所): table "clinic" holds the clinics a doctor made (owner = duid) and the authorised
 * clinics (authed, with an index letter), each with region codes (province, city, district: the
 * zipcodes of the app's assets/province_data.xml, whose names the answers give). A doctor's
 * clinics are the rows of "my_clinic" (duid, ccid, is_default); the first one linked is the
 * default, and deleting the default makes the first remaining one default. Own clinics are
 * editable; authorised ones are only linked.
 */
public final class ClinicRoutes implements StubServer.Area {
	static final String CLINIC = "clinic", MINE = "my_clinic";
	/** authorised clinics: name, index letter, province, city, district, address */
	static final String[][] AUTHED = { { "北大口腔医院", "B", "100000", "100000", "100080", "中关村南大街22号" },
			{ "海淀牙科诊所", "H", "100000", "100000", "100080", "海淀路5号" },
			{ "朝阳齿科", "C", "100000", "100000", "100020", "朝阳门外大街8号" },
			{ "徐汇口腔门诊部", "X", "200000", "200000", "200030", "漕溪北路9号" },
			{ "南山口腔", "N", "510000", "518000", "518052", "南海大道1号" } };
	private static Map<String, String>[] names;

	@Override
	public void register(StubServer s) {
		s.on("/app/clinic/getList", c -> c.list(mine(c.pms("duid"))));
		s.on("/app/Clinic/getDetail", this::detail);
		s.on("/app/Clinic/addClinic", this::save);
		s.on("/app/Clinic/updateClinic", this::save);
		s.on("/app/Clinic/deleteClinic", this::delete);
		s.on("/app/Clinic/setDefault", this::setDefault);
		s.on("/app/clinic/initAuthedList", this::initAuthed);
		s.on("/app/clinic/getAuthedList", this::authed);
		s.on("/app/Clinic/addAuthedClinic", this::addAuthed);
	}

	/** Region names by code, one map per level, from the app's province_data.xml. */
	@SuppressWarnings("unchecked")
	static synchronized String name(int level, String code) {
		if (names == null) {
			names = new Map[] { new HashMap<String, String>(), new HashMap<String, String>(), new HashMap<String, String>() };
			try {
				Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new File(System.getProperty("stub.areas", "src/main/assets/province_data.xml")))
						.getDocumentElement();
				String[] tags = { "province", "city", "district" };
				for (int i = 0; i < 3; i++) {
					NodeList l = root.getElementsByTagName(tags[i]);
					for (int j = 0; j < l.getLength(); j++) {
						Element e = (Element) l.item(j);
						names[i].put(e.getAttribute("zipcode"), e.getAttribute("name"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String n = names[level].get(code);
		return n == null ? "" : n;
	}

	/** The authorised clinics, made once after each Store.clear(). */
	static void seed() {
		synchronized (Store.lock()) {
			if (Store.row("#seeded", CLINIC) != null) {
				return;
			}
			Store.put("#seeded", CLINIC, Store.map());
			for (String[] a : AUTHED) {
				Store.insert(CLINIC, Store.map("name", a[0], "initial", a[1], "province", a[2], "city", a[3],
						"district", a[4], "address", a[5], "authed", true, "owner", ""));
			}
		}
	}

	/** CLINIC rows of the doctor, the default first. */
	static List<Map<String, Object>> mine(String duid) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> link : Store.rows(MINE)) {
			Map<String, Object> cc = Store.row(CLINIC, (String) link.get("ccid"));
			if (duid.equals(link.get("duid")) && cc != null) {
				Map<String, Object> v = Store.map("id", cc.get("id"), "name", cc.get("name"), "address",
						region(cc) + cc.get("address"), "is_default", link.get("is_default"), "status", 0,
						"editable", duid.equals(cc.get("owner")));
				l.add((Integer) link.get("is_default") == 1 ? 0 : l.size(), v);
			}
		}
		return l;
	}

	private static String region(Map<String, Object> cc) {
		return name(0, (String) cc.get("province")) + name(1, (String) cc.get("city"))
				+ name(2, (String) cc.get("district"));
	}

	/** Links the clinic to the doctor; the first one becomes the default. */
	private static void link(String duid, String ccid) {
		synchronized (Store.lock()) {
			Store.put(MINE, duid + "/" + ccid, Store.map("duid", duid, "ccid", ccid, "is_default",
					mine(duid).isEmpty() ? 1 : 0));
		}
	}

	void detail(Call c) throws Exception {
		Map<String, Object> cc = Store.row(CLINIC, c.pms("ccid"));
		if (cc == null || Store.row(MINE, c.pms("duid") + "/" + c.pms("ccid")) == null) {
			c.fail(0);
			return;
		}
		JSONObject o = (JSONObject) Store.json(cc);
		c.ok(o.put("prov_name", name(0, (String) cc.get("province"))).put("city_name", name(1, (String) cc.get("city")))
				.put("dist_name", name(2, (String) cc.get("district"))));
	}

	/** addClinic (no ccid) or updateClinic of an own clinic; res 0 without name or province. */
	void save(Call c) throws Exception {
		String duid = c.pms("duid");
		boolean update = c.path.toLowerCase().endsWith("updateclinic");
		Map<String, Object> cc = update ? Store.row(CLINIC, c.pms("ccid")) : null;
		if (duid.isEmpty() || c.pms("name").trim().isEmpty() || c.pms("province").isEmpty()
				|| update && (cc == null || !duid.equals(cc.get("owner")))) {
			c.fail(0);
			return;
		}
		synchronized (Store.lock()) {
			if (cc == null) {
				cc = Store.insert(CLINIC, Store.map("owner", duid, "authed", false));
				link(duid, (String) cc.get("id"));
			}
			for (String k : new String[] { "name", "province", "city", "district", "address", "contact_name",
					"contact", "introduce" }) {
				cc.put(k, c.pms(k).trim());
			}
		}
		c.ok(Store.map("ccid", cc.get("id")));
	}

	/** Unlinks the clinic; answers the doctor's clinics as getList does. */
	void delete(Call c) throws Exception {
		String duid = c.pms("duid");
		synchronized (Store.lock()) {
			Map<String, Object> link = Store.row(MINE, duid + "/" + c.pms("ccid"));
			if (link == null) {
				c.fail(0);
				return;
			}
			Store.remove(MINE, duid + "/" + c.pms("ccid"));
			List<Map<String, Object>> rest = mine(duid);
			if ((Integer) link.get("is_default") == 1 && !rest.isEmpty()) {
				Store.row(MINE, duid + "/" + rest.get(0).get("id")).put("is_default", 1);
			}
		}
		c.list(mine(duid));
	}

	void setDefault(Call c) throws Exception {
		String duid = c.pms("duid");
		synchronized (Store.lock()) {
			if (Store.row(MINE, duid + "/" + c.pms("ccid")) == null) {
				c.fail(0);
				return;
			}
			for (Map<String, Object> link : Store.rows(MINE)) {
				if (duid.equals(link.get("duid"))) {
					link.put("is_default", c.pms("ccid").equals(link.get("ccid")) ? 1 : 0);
				}
			}
		}
		c.list(mine(duid));
	}

	/** REGION_CLINIC rows of the authorised clinics in the region (empty city/district: any), by letter. */
	static List<Map<String, Object>> authedIn(String province, String city, String district, String kw) {
		seed();
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> cc : Store.rows(CLINIC)) {
			if (Boolean.TRUE.equals(cc.get("authed")) && province.equals(cc.get("province"))
					&& (city.isEmpty() || "null".equals(city) || city.equals(cc.get("city")))
					&& (district.isEmpty() || "null".equals(district) || district.equals(cc.get("district")))
					&& ((String) cc.get("name")).contains(kw)) {
				l.add(Store.map("id", cc.get("id"), "name", cc.get("name"), "initial", cc.get("initial")));
			}
		}
		Collections.sort(l, new Comparator<Map<String, Object>>() {
			@Override
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return ((String) a.get("initial")).compareTo((String) b.get("initial"));
			}
		});
		return l;
	}

	/** array = {default: region of the doctor's default clinic (else of the first authorised one), clinics there}. */
	void initAuthed(Call c) throws Exception {
		seed();
		List<Map<String, Object>> mine = mine(c.pms("duid"));
		Map<String, Object> cc = mine.isEmpty() ? null : Store.row(CLINIC, (String) mine.get(0).get("id"));
		for (Map<String, Object> r : Store.rows(CLINIC)) {
			cc = cc == null && Boolean.TRUE.equals(r.get("authed")) ? r : cc;
		}
		JSONObject array = new JSONObject();
		String p = (String) cc.get("province"), ci = (String) cc.get("city"), d = (String) cc.get("district");
		array.put("default", new JSONObject().put("pid", p).put("cid", ci).put("did", d).put("prov_name", name(0, p))
				.put("city_name", name(1, ci)).put("dist_name", name(2, d)));
		array.put("clinics", Store.json(authedIn(p, ci, d, "")));
		c.reply(Call.data(1).put("array", array));
	}

	void authed(Call c) throws Exception {
		c.list(authedIn(c.pms("province"), c.pms("city"), c.pms("district"), c.pms("kw")));
	}

	/** res 0: not an authorised clinic; res 1 with obj {ccid} when linked now, without obj when linked before. */
	void addAuthed(Call c) throws Exception {
		seed();
		Map<String, Object> cc = Store.row(CLINIC, c.pms("ccid"));
		if (cc == null || !Boolean.TRUE.equals(cc.get("authed")) || c.pms("duid").isEmpty()) {
			c.fail(0);
		} else if (Store.row(MINE, c.pms("duid") + "/" + c.pms("ccid")) != null) {
			c.reply(Call.data(1));
		} else {
			link(c.pms("duid"), c.pms("ccid"));
			c.ok(Store.map("ccid", c.pms("ccid")));
		}
	}
}
