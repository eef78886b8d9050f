package app.util;

import java.security.MessageDigest;

/**
 * Cache file names of image URLs.
 */
public final class CacheKeys {

	/**
	 * MD5 of the URL in hex, with the extension of the URL's file when it has one (so the cache
	 * knows to keep png/gif lossless): "…/a.png?x=1" gives "<md5>.png".
	 */
	public static String toFileName(String url) {
		StringBuilder sb = new StringBuilder();
		try {
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
		} catch (Exception e) {
			sb.append(Integer.toHexString(url.hashCode()));
		}
		String path = url;
		int end = path.indexOf('?');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		String type = BitmapDecoder.getFileType(path);
		if (type != null) {
			sb.append('.').append(type);
		}
		return sb.toString();
	}
}
