/*
 * Receives a downloaded image stream for one LoadRequest and decodes it. It writes the bitmap to
 * the request's cache file, then publishes it to the in-memory map and the request's callback.
 * LoaderThread.loadEntry passes it to the downloader, and it clears the loader's current request
 * whether or not decoding succeeded.
 */
package app.ui.image;

import android.graphics.Bitmap;

import app.net.ssl.StreamCallback;
import app.util.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class DownloadCallback implements StreamCallback {

	private final File file;
	private final LoadRequest request;
	final LoaderThread loader;

	DownloadCallback(LoaderThread loader, File cacheFile, LoadRequest request) {
		this.loader = loader;
		this.file = cacheFile;
		this.request = request;
	}

	@Override
	public void onStream(InputStream stream) {

		// The wrapper makes a skip retry until the full length is skipped or the stream stops
		// advancing.
		Bitmap bm = BitmapDecoder.decodeStream(new SkippingInputStream(stream));

		if (bm != null && !bm.isRecycled()) {
			FileOutputStream fos = null;
			try {
				if (file.exists()) {
					file.delete();
				}
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				file.createNewFile();
				Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
				String path = BitmapDecoder.getFileType(file.getAbsolutePath());
				// Only png or gif file types are written as PNG; anything else, including an
				// unknown type, becomes JPEG at quality 100.
				if (path != null && (path.endsWith("png") || path.endsWith("gif"))) {
					compressFormat = Bitmap.CompressFormat.PNG;
				}
				fos = new FileOutputStream(file);
				bm.compress(compressFormat, 100, fos);
				fos.flush();
				fos.close();
			} catch (Throwable th) {
				// A failed write deletes the partial file so later loads never decode a truncated
				// cache entry.
				if (fos != null) {
					try {
						fos.close();
					} catch (Throwable ignored) {
					}
				}
				if (file.exists()) {
					file.delete();
				}
			}
			if (bm != null) {
				// The bitmap is delivered even if writing the cache file failed.
				loader.cache.memory.put(request.url, bm);
				request.bitmap = bm;
				if (request.callback != null) {
					request.callback.onBitmapReady(request.url, request.bitmap);
				}
			}
			loader.current = null;
		} else {
			// Decoding failed, so no callback is made.
			loader.current = null;
		}
	}
}
