// Part of the backend stand-in (stubs/server; see StubServer), not the real service: its in-memory data
// (tables of rows, counters, stored files).
package com.aldavex.stub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's data, in memory: named tables of rows (id -> field map), counters, and stored
 * files (resolved path -> bytes). Only JDK types are kept, in one map held by the JVM's system
 * properties, so every copy of these classes (Robolectric loads one per sandbox) shares it.
 * Rows are plain maps; change them inside synchronized (Store.lock()) or through set().
 */
public final class Store {
	private static final Map<String, Object> ROOT = root();

	private Store() {
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> root() {
		Properties p = System.getProperties();
		synchronized (p) {
			Object r = p.get("myake.stub.data");
			if (r == null) {
				r = new LinkedHashMap<String, Object>();
				p.put("myake.stub.data", r);
			}
			return (Map<String, Object>) r;
		}
	}

	public static Object lock() {
		return ROOT;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> table(String name) {
		Map<String, Object> t = (Map<String, Object>) ROOT.get(name);
		if (t == null) {
			t = new LinkedHashMap<String, Object>();
			ROOT.put(name, t);
		}
		return t;
	}

	/** Builds a row from key, value pairs. */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> row(String table, String id) {
		synchronized (ROOT) {
			return (Map<String, Object>) table(table).get(id);
		}
	}

	/** A snapshot of the rows in insertion order. */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> rows(String table) {
		synchronized (ROOT) {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Object r : table(table).values()) {
				l.add((Map<String, Object>) r);
			}
			return l;
		}
	}

	public static Map<String, Object> put(String table, String id, Map<String, Object> row) {
		synchronized (ROOT) {
			table(table).put(id, row);
			return row;
		}
	}

	/** Stores the row under a new id, which it also gets as "id". */
	public static Map<String, Object> insert(String table, Map<String, Object> row) {
		synchronized (ROOT) {
			String id = nextId(table);
			row.put("id", id);
			return put(table, id, row);
		}
	}

	public static boolean remove(String table, String id) {
		synchronized (ROOT) {
			return table(table).remove(id) != null;
		}
	}

	/** Sets one field of a row, making the row if needed. */
	public static void set(String table, String id, String key, Object value) {
		synchronized (ROOT) {
			Map<String, Object> r = row(table, id);
			if (r == null) {
				r = put(table, id, map());
			}
			r.put(key, value);
		}
	}

	/** 1, 2, 3, ... per name. */
	public static String nextId(String name) {
		synchronized (ROOT) {
			Integer n = (Integer) table("#ids").get(name);
			n = n == null ? 1 : n + 1;
			table("#ids").put(name, n);
			return String.valueOf(n);
		}
	}

	public static byte[] file(String path) {
		synchronized (ROOT) {
			return (byte[]) table("#files").get(path);
		}
	}

	public static void putFile(String path, byte[] data) {
		synchronized (ROOT) {
			table("#files").put(path, data);
		}
	}

	/** Forgets everything (tests start from nothing). */
	public static void clear() {
		synchronized (ROOT) {
			ROOT.clear();
		}
	}

	/** Rows and lists of rows as JSON; other values unchanged. */
	@SuppressWarnings("rawtypes")
	public static Object json(Object o) {
		synchronized (ROOT) {
			return o instanceof Map ? new JSONObject((Map) o) : o instanceof Collection ? new JSONArray((Collection) o) : o;
		}
	}
}
