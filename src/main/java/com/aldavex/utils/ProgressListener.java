package com.aldavex.utils;

/** Told how far a request has got, in percent. */
public interface ProgressListener {
	void loading(int progress);
}
