// Stand-in for the third-party BugHD crash SDK's internals (im.fir.sdk, not served by any registry):
// Md5Util, an MD5 digest as 32 lower-case hex digits (FirSdk's key check uses it).
package im.fir.sdk.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	public static String encrypt(String text) {
		try {
			byte digest[] = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// 每个 Java/Android 平台都有 MD5
			throw new IllegalStateException(e);
		}
	}
}
