/*
 * Callback that receives two integers and a string together as one result.
 */
package com.aldavex.myake.widget;

public interface ResultCallback {
	void onResult(int i0, int i1, String v);
}
