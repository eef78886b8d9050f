// Part of the backend stand-in (stubs/server; see StubServer), not the real service: one request to it
// (path, fields, pms, uploaded files) and the replies the app expects.
package com.aldavex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One request to the stand-in: the path (// collapsed, dot segments resolved), the query and form
 * fields (leniently parsed), the JSON in pms, uploaded files, and the replies the app expects:
 * the envelope {"data":{"res":..,"obj":{..},"array":[..]}}, plain text, or file bytes.
 */
public final class Call {
	public final HttpExchange ex;
	public final String path;
	/** Query and form fields; the first of repeated names wins. */
	public final Map<String, String> params = new LinkedHashMap<String, String>();
	/** Multipart file parts by field name. */
	public final Map<String, Part> files = new LinkedHashMap<String, Part>();
	/** The pms field as JSON ({} when absent or not JSON). */
	public final JSONObject pms;
	/** The session (PHPSESSID) the request's cookie names, or the new one this reply sets; null when none. */
	public String session;

	public static final class Part {
		public final String filename;
		public final byte[] data;

		Part(String filename, byte[] data) {
			this.filename = filename;
			this.data = data;
		}
	}

	Call(HttpExchange ex) throws Exception {
		this.ex = ex;
		String p = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
		p = URI.create(p).normalize().getPath();
		while (p.startsWith("/..")) {
			p = p.substring(3);
		}
		this.path = p.isEmpty() ? "/" : p;
		parseForm(ex.getRequestURI().getRawQuery());
		byte[] body = readAll(ex.getRequestBody());
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
		} else {
			parseForm(new String(body, "UTF-8"));
		}
		JSONObject j;
		try {
			j = new JSONObject(params.containsKey("pms") ? params.get("pms") : "{}");
		} catch (Exception e) {
			j = new JSONObject();
		}
		this.pms = j;
		java.util.regex.Matcher sent = java.util.regex.Pattern.compile("PHPSESSID=([^;\\s]+)")
				.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
		this.session = sent.find() ? sent.group(1) : null;
	}

	/** The request's session, else a new one that this reply sets as the cookie (a login starts it). */
	public String session() {
		if (session == null) {
			session = Store.nextId("session");
			ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; path=/");
		}
		return session;
	}

	/** A pms value as text ("" when absent). */
	public String pms(String key) {
		return pms.optString(key);
	}

	/** This stand-in's base URL as the caller named it, e.g. http://app.example. */
	public String base() {
		String host = ex.getRequestHeaders().getFirst("Host");
		return (ex instanceof HttpsExchange ? "https://" : "http://") + (host == null ? "127.0.0.1" : host);
	}

	/** A data object of the envelope with the given res; fill it and pass it to reply(). */
	public static JSONObject data(int res) {
		JSONObject d = new JSONObject();
		try {
			d.put("res", res);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return d;
	}

	public void reply(JSONObject data) throws Exception {
		send(200, "application/json; charset=utf-8", new JSONObject().put("data", data).toString().getBytes("UTF-8"));
	}

	/** res 1 with obj (a row map or JSONObject). */
	public void ok(Object obj) throws Exception {
		reply(data(1).put("obj", Store.json(obj)));
	}

	/** res 1 with array (a list of rows). */
	public void list(Object array) throws Exception {
		reply(data(1).put("array", Store.json(array)));
	}

	public void fail(int res) throws Exception {
		reply(data(res));
	}

	public void text(String s) throws Exception {
		send(200, "text/plain; charset=utf-8", s.getBytes("UTF-8"));
	}

	public void bytes(String type, byte[] b) throws Exception {
		send(200, type, b);
	}

	public void send(int status, String type, byte[] b) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}

	static String typeOf(String path) {
		String p = path.toLowerCase();
		return p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : p.endsWith(".png") ? "image/png"
				: p.endsWith(".amr") ? "audio/amr" : p.endsWith(".apk") ? "application/vnd.android.package-archive"
				: p.endsWith(".html") || p.endsWith(".php") ? "text/html; charset=utf-8" : "application/octet-stream";
	}

	/** Splits on & and ? alike, so "?&a=1" and "?nid=1?nid=2" parse; bad escapes stay raw. */
	private void parseForm(String s) {
		if (s == null) {
			return;
		}
		for (String pair : s.split("[&?]")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = decode(eq < 0 ? pair : pair.substring(0, eq));
			if (!params.containsKey(k)) {
				params.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private void parseMultipart(byte[] body, String boundary) throws Exception {
		String all = new String(body, "ISO-8859-1");
		String sep = "--" + boundary;
		for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
			int headEnd = part.indexOf("\r\n\r\n");
			if (headEnd < 0) {
				continue;
			}
			String head = part.substring(0, headEnd);
			String content = part.substring(headEnd + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = attr(head, "name");
			String filename = attr(head, "filename");
			byte[] data = content.getBytes("ISO-8859-1");
			if (filename == null) {
				params.put(name, new String(data, "UTF-8"));
			} else {
				files.put(name, new Part(filename, data));
			}
		}
	}

	private static String attr(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

}
