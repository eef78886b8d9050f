package app.ui.image;

import java.util.Timer;

/**
 * A Timer implementation that periodically checks to make sure that all
 * loader threads haven't freaked.
 * 
 */
final class WorkerWatchdog extends Timer {

	BitmapCache cache;

	public WorkerWatchdog(BitmapCache cache) {
		this.cache = cache;
		// The check runs immediately and then every 200 ms on this timer's own thread.
		schedule(new WatchdogTask(this), 0, 200);
	}
}
