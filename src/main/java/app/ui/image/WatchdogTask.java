/*
 * Runs every 200 ms under WorkerWatchdog. On every 100th run while the cache is running, it fills
 * empty worker slots and replaces workers that have been idle for over 20 seconds.
 */
package app.ui.image;

import java.util.TimerTask;

final class WatchdogTask extends TimerTask {

	private int counter;

	final WorkerWatchdog owner;

	WatchdogTask(WorkerWatchdog workerWatchdog) {
		super();
		this.owner = workerWatchdog;
	}

	@Override
	public void run() {
		if (owner.cache.running) {
			// counter starts at 0, so the first run checks at once and starts all workers.
			counter--;
			if (counter <= 0) {
				// loop check every 20sec. if the thread got stuck
				counter = 100;

				if (!owner.cache.running) {
					return;
				}

				long n = System.currentTimeMillis();
				// find dead workers
				for (int i = 0; i < owner.cache.workers.length; i++) {

					if (owner.cache.workers[i] == null) {
						owner.cache.workers[i] = new LoaderThread(owner.cache);
						owner.cache.workers[i].setName("worker " + i);
						owner.cache.workers[i].primary = (i == 0);
						owner.cache.workers[i].start();
					} else if (n - owner.cache.workers[i].lastActive > (20 * 1000)) {
						owner.cache.workers[i].interrupt();
						boolean wasPrimary = owner.cache.workers[i].primary;
						owner.cache.workers[i] = new LoaderThread(owner.cache);
						owner.cache.workers[i].setName("worker " + i);
						// The replacement keeps the slot's primary flag, so the primary role stays
						// with slot 0.
						owner.cache.workers[i].primary = wasPrimary;
						owner.cache.workers[i].start();
					}
				}
			}
		}
	}
}
