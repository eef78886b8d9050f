// Part of the backend stand-in (stubs/server; see StubServer), not the real service: multipart uploads
// (images, chat files) and the paths they answer with.
package com.aldavex.stub;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Multipart uploads. Answers are plain ASCII paths relative to <img_url>/m/, as the app stores
 * them: "../img_upload/f1.jpg" (with a small copy under img_upload_small), "../chat_upload/f2.amr".
 */
public final class UploadRoutes implements StubServer.Area {

	@Override
	public void register(StubServer s) {
		s.on("/m/upload_js.php", this::images);
		s.on("/m/upload_js_hd.php", this::images);
		s.on("/m/upload_chat_js.php", this::chatFile);
	}

	/** Fields file_data0, file_data1, ... give the comma-joined paths in that order ("" when none). */
	void images(Call c) throws Exception {
		List<String> paths = new ArrayList<String>();
		for (int i = 0; c.files.containsKey("file_data" + i); i++) {
			Call.Part p = c.files.get("file_data" + i);
			String name = name(p.filename);
			Store.putFile("/img_upload/" + name, p.data);
			Store.putFile("/img_upload_small/" + name, small(p.data));
			paths.add("../img_upload/" + name);
		}
		c.text(String.join(",", paths));
	}

	/** Field data: one image or .amr recording. */
	void chatFile(Call c) throws Exception {
		Call.Part p = c.files.get("data");
		if (p == null) {
			c.send(400, "text/plain", "no data".getBytes("UTF-8"));
			return;
		}
		String name = name(p.filename);
		Store.putFile("/chat_upload/" + name, p.data);
		c.text("../chat_upload/" + name);
	}

	/** A new ASCII file name keeping the sent extension (.jpg when none). */
	static String name(String filename) {
		String ext = filename.lastIndexOf('.') < 0 ? "" : filename.substring(filename.lastIndexOf('.') + 1)
				.toLowerCase().replaceAll("[^a-z0-9]", "");
		return "f" + Store.nextId("upload") + "." + (ext.isEmpty() ? "jpg" : ext);
	}

	/** The image scaled to at most 200 px a side; other data unchanged. */
	static byte[] small(byte[] data) throws Exception {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
		if (img == null) {
			return data;
		}
		double f = Math.min(1, 200.0 / Math.max(img.getWidth(), img.getHeight()));
		int w = Math.max(1, (int) (img.getWidth() * f)), h = Math.max(1, (int) (img.getHeight() * f));
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.drawImage(img, 0, 0, w, h, null);
		g.dispose();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(out, "jpg", b);
		return b.toByteArray();
	}
}
