/*
 * Reports success or failure for a position, with result or error text.
 */
package com.aldavex.myake.widget;

public interface StatusCallback {
	void onSuccess(int position, String result);

	void onError(int position, String error);

}
