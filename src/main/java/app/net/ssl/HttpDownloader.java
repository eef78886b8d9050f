package app.net.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Plain GET of a URL, handing the body to a StreamCallback; https goes through the trust
 * managers of TrustAllSocketFactory (the platform's).
 */
public final class HttpDownloader {

	/**
	 * Throws IOException on a network error or a status other than 200; the callback is then not
	 * called.
	 */
	public void download(String url, StreamCallback callback) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setSSLSocketFactory(new TrustAllSocketFactory(null).context.getSocketFactory());
			}
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			InputStream in = conn.getInputStream();
			try {
				callback.onStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			conn.disconnect();
		}
	}
}
