package com.aldavex.utils;

import com.aldavex.myake.base.MyGloble;

public final class UserIdParams {

	/**
	 * Query suffix for the web pages that need the current user, e.g. "&uid=12". The id is "-1"
	 * when nobody is logged in.
	 */
	public static String getUidQuery() {
		return "&uid=" + MyGloble.getCurrentUserId();
	}
}
