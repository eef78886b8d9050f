package com.aldavex.utils;

/** Receives the reply text of a request; null when the request failed. */
public interface StringCallback {
	void execute(String result);
}
