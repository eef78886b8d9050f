package app.net.ssl;

import java.io.InputStream;

/**
 * Receives the body of a successful download; the stream is closed after onStream returns.
 */
public interface StreamCallback {
	void onStream(InputStream stream);
}
