/*
 * Runs a worker that takes LoadRequests from the shared BitmapCache queues and delivers bitmaps to
 * their callbacks. The primary worker serves only memory hits and files already on disk, and it
 * moves requests that need a download to the deferred list. The other workers take deferred
 * requests first, then pending ones, and load or download them. Pending requests are taken from
 * the end, newest first, and lastActive lets the watchdog replace stuck threads.
 */
package app.ui.image;

import android.graphics.Bitmap;

import app.net.ssl.HttpDownloader;
import app.util.BitmapDecoder;
import app.util.CacheKeys;

import java.io.File;
import java.io.IOException;

final class LoaderThread extends Thread {

	boolean primary;

	BitmapCache cache;

	LoadRequest current;
	long lastActive;

	public LoaderThread(BitmapCache cache) {
		this.cache = cache;
		lastActive = System.currentTimeMillis();
	}

	/**
	 * Loads the bitmap from the cache file, or starts its download if no
	 * cache file exists.
	 */
	private void loadEntry(LoadRequest next) throws IOException {
		current = next;
		current.worker = LoaderThread.this;

		Bitmap bm = null;
		File cacheFile = new File(cache.directory, CacheKeys.toFileName(next.url));
		if (cacheFile.exists()) {
			String path = cacheFile.getAbsolutePath();
			bm = BitmapDecoder.decodeFile(new File(path), 1);
		} else {
			HttpDownloader dl = new HttpDownloader();
			// The download callback decodes, caches and delivers the bitmap itself, so bm stays
			// null here.
			dl.download(next.url, new DownloadCallback(this, cacheFile, next));
		}
		if (bm != null) {
			cache.memory.put(next.url, bm);
			next.bitmap = bm;
			if (next.callback != null) {
				next.callback.onBitmapReady(next.url, next.bitmap);
			}
		}
		current = null;
	}

	// failures while interrupting are ignored
	@Override
	public void interrupt() {
		try {
			super.interrupt();
		} catch (Throwable th) {
		}
	}

	public void run() {
		while (cache.running) {
			try {
				if (primary) {
					LoadRequest next = null;

					int pending = cache.pending.size();
					if (pending > 0) {
						next = cache.pending.remove(pending - 1);
					}

					if (next != null) {

						Bitmap bm = cache.memory.get(next.url);

						if (bm != null) {
							current = next;
							current.worker = LoaderThread.this;

							next.bitmap = bm;
							if (next.callback != null) {
								next.callback.onBitmapReady(next.url, next.bitmap);
							}
						} else {
							// check if url is locally available
							// if so, load in this stack, since it will not involve
							// networking
							File cacheFile = new File(cache.directory, CacheKeys.toFileName(next.url));
							if (cacheFile.exists()) {
								loadEntry(next);
							} else {

								// With over 40 deferred requests, all pending requests and the
								// oldest deferred one are dropped before adding.
								if (cache.deferred.size() > 40) {
									while (cache.pending.size() > 0) {
										cache.pending.remove(0);
									}
									cache.deferred.remove(0);
								}
								cache.deferred.add(next);
							}
						}
						lastActive = System.currentTimeMillis();
					} else {
						lastActive = System.currentTimeMillis();
						Thread.sleep(30);
					}
				} else {

					LoadRequest next = null;
					if (cache.deferred.size() > 0) {
						// Deferred requests are served oldest first, ahead of pending ones.
						next = cache.deferred.remove(0);
					}

					if (next == null) {
						int pending = cache.pending.size();

						if (pending > 0) {
							next = cache.pending.remove(pending - 1);
						}
					}

					if (next != null) {

						Bitmap bm = cache.memory.get(next.url);

						if (bm != null) {
							current = next;
							current.worker = LoaderThread.this;

							next.bitmap = bm;
							if (next.callback != null) {
								next.callback.onBitmapReady(next.url, next.bitmap);
							}
						} else {
							loadEntry(next);
						}
						lastActive = System.currentTimeMillis();
					} else {
						lastActive = System.currentTimeMillis();
						Thread.sleep(30);
					}
				}
			} catch (Throwable ex) {
				// Any failure, including an interrupt from the watchdog, is printed, and the loop
				// continues while running stays true.
				ex.printStackTrace();
			}
		}
	}
}
