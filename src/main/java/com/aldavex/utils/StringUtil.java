package com.aldavex.utils;

/**
 * null 与 "null" 都转成空字符串 (same rule as NullSafeStrings.nullToEmpty)
 */
public final class StringUtil {

	public static String nullToEmpty(String s) {
		return NullSafeStrings.nullToEmpty(s);
	}

	/** 服务器字段格式化: null / "null" 显示为空 */
	public static String format(String s) {
		return NullSafeStrings.nullToEmpty(s);
	}
}
