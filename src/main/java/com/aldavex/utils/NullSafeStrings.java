package com.aldavex.utils;

public final class NullSafeStrings {

	/**
	 * 该方法将null变成""空字符串。<br/>
	 * 如果传入"null"的关键字符串则也转为空字符串<br/>
	 * 
	 * @param s
	 *           待处理的字符串
	 * @return ""以避免其他方法处理时抛出空指针异常
	 */
	public static String nullToEmpty(String s) {
		// The comparison is case-sensitive, so "NULL" or "Null" is returned unchanged.
		return null == s || "null".equals(s) ? "" : s;
	}
	
	
}
