/*
 * Holds app-wide mutable flags and paging counters as public static fields that any code importing
 * them can read or change, plus one gender-string parser.
 */
package com.aldavex.myake.config;

/**
 * 存储全局静态变量
 */
public final class AppFlags {

	public static boolean isOnline; // 标记在线
	public static boolean isVip; // 是否是VIP
	public static int defaultPort = 4444;
	public static int unreadCount;
	public static boolean isLocked;
	public static boolean isSoundOn;
	public static int pageTotal;
	public static int pageIndex;
	public static int pageSize;
	/**是否debug模式*/
	public static boolean isDebug = false;

	public static int mode = 0;
	/**
	 * Returns 1 for "男", 0 for "女", and -1 for anything else, null included, because the literals
	 * are the receivers of equals.
	 */
	public static int parseGender(String g) {
		return "男".equals(g) ? 1 : "女".equals(g) ? 0 : -1;
	}
}
