/*
 * Holds one bitmap load: the URL, the callback, the result and the worker handling it.
 */
package app.ui.image;

import android.graphics.Bitmap;

public final class LoadRequest {
	Bitmap bitmap;
	String url;
	BitmapCallback callback;
	private long created = System.currentTimeMillis();
	LoaderThread worker;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("url=").append(url);
		sb.append("time=").append(created);
		// Needs worker to be set, which happens only once a LoaderThread takes the request.
		sb.append("worker=").append(worker.getName()).append(" (").append(worker.getId());
		return sb.toString();
	}
}
