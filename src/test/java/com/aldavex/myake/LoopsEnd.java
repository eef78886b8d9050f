package com.aldavex.myake;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Ends, after each test, the app's loops that run as long as its process: the token check
 * (net.TokenCheckTask, started by the home tab and by a login) and the new-message polling
 * (net.NewMsgPollTask, started by MyDoBackService). One process runs all tests here, and a loop left
 * running would act for the next test's user. Surefire registers it (pom.xml).
 */
public class LoopsEnd extends RunListener {
	private static final List<String> LOOPS = Arrays.asList("com.aldavex.myake.net.TokenCheckTask",
			"com.aldavex.myake.net.NewMsgPollTask");

	/** Thrown in a loop's own thread, to end it. */
	static final class End extends Error {
		private static final long serialVersionUID = 1L;
	}

	@Override
	public void testFinished(Description test) throws InterruptedException {
		final List<Thread> loops = new ArrayList<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : t.getValue()) {
				if (LOOPS.contains(frame.getClassName())) {
					loops.add(t.getKey());
					break;
				}
			}
		}
		if (loops.isEmpty()) {
			return;
		}
		// The token check ends on an interrupt. The polling catches every Exception, an interrupt
		// too, prints it and polls on: an Error from that print ends it.
		PrintStream err = System.err;
		System.setErr(new PrintStream(err, true) {
			@Override
			public void println(Object x) {
				if (loops.contains(Thread.currentThread())) {
					throw new End();
				}
				super.println(x);
			}
		});
		try {
			for (Thread t : loops) {
				t.setUncaughtExceptionHandler((thread, e) -> {
				});
				t.interrupt();
			}
			for (Thread t : loops) {
				t.join(10000);
				if (t.isAlive()) {
					throw new IllegalStateException(t + " still runs after " + test);
				}
			}
		} finally {
			System.setErr(err);
		}
	}
}
