/*
 * Receives an upload's code, 0 on success, with its tag and message.
 */
package com.aldavex.utils;

import com.selrelio.entity.ChatMsg;

public interface ResultListener {
	void results(int code, String requestTag,ChatMsg msg);
}
