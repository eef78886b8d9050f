package app.ui.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream whose skip keeps skipping on the wrapped stream until the
 * requested length is skipped or the wrapped stream skips nothing.
 * 
 */
final class SkippingInputStream extends FilterInputStream {
	InputStream target;

	protected SkippingInputStream(InputStream in) {
		super(in);
		this.target = in;
	}

	@Override
	public long skip(long len) throws IOException {

		long remaining = len;

		// One underlying skip may move fewer bytes than asked. For example, a request of 100 can
		// skip 60, then 40. A zero skip ends the loop.
		while (remaining > 0) {
			long skipSize = target.skip(remaining);
			if (skipSize != 0) {
				remaining -= skipSize;
			} else {
				break;
			}
		}

		// This is the number of bytes actually skipped. It is 0 when len <= 0.
		return len - remaining;
	}
}
