package com.aldavex.utils;

public final class StringHelper {

	/** 服务器返回的 null / "null" 统一成空字符串 */
	public static String normalize(String s) {
		return NullSafeStrings.nullToEmpty(s);
	}
}
