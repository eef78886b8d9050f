package app.ui.image;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * Class used for decoding and SD caching of bitmaps on background threads.
 */
public final class BitmapCache {

	private static BitmapCache instance;

	boolean running;
	Vector<LoadRequest> pending = new Vector<LoadRequest>();
	Vector<LoadRequest> deferred = new Vector<LoadRequest>();
	/**
	 * The watchdog fills these five slots lazily. Slot 0 is the primary worker.
	 */
	LoaderThread[] workers = new LoaderThread[5];
	/**
	 * Keys are weak, so an entry can vanish once its URL string is no longer referenced elsewhere.
	 * A miss must be tolerated.
	 */
	WeakHashMap<String, Bitmap> memory = new WeakHashMap<String, Bitmap>();
	File directory;

	private BitmapCache(String cacheDir) {
		directory = new File(cacheDir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		// The timer starts now, but workers are only spawned after enqueue sets running.
		new WorkerWatchdog(this);
	}

	public static synchronized void prepare(String cacheDir) {
		if (instance == null) {
			instance = new BitmapCache(cacheDir);
		}
	}

	/**
	 * Enqueues the URL in the pending list, which will cause some of the
	 * background threads to pick it up and load it.
	 */
	public static void enqueue(String url, BitmapCallback callback) {
		if (instance == null) {
			throw new RuntimeException("Call BitmapProcessor.prepare(String) before start");
		}
		if (url != null) {
			LoadRequest req = new LoadRequest();
			req.url = url;
			req.callback = callback;

			instance.pending.add(req);
			// Above 50 queued requests, the oldest are dropped down to 40. Dropped requests never
			// get a callback.
			if (instance.pending.size() > 50) {
				while (instance.pending.size() > 40) {
					instance.pending.remove(0);
				}
			}
			if (instance == null) {
				throw new RuntimeException("Call BitmapProcessor.prepare(String) before start");
			}
			// running is only ever set to true, so workers keep looping once started.
			instance.running = true;
		}

	}

	/**
	 * Directly returns bitmap from the pre-loaded map cache.
	 */
	public static Bitmap get(String url) {
		if (instance == null) {
			throw new RuntimeException("Call BitmapProcessor.prepare(String) before start");
		}
		return instance.memory.get(url);
	}

}
