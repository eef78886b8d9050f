/*
 * Returns the current month or date in the fixed GMT+8 offset, whatever the device zone. Month and
 * day are not zero-padded, and the month adds 1 to Calendar's zero-based value, so index 2 gives
 * "3".
 */
package com.aldavex.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * These static fields are shared by all callers and overwritten on each call.
	 */
	private static String year;
	private static String month;
	private static String day;
	private static String weekday;
	
	public static String getCurrentMonth() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		return month;
	}

	/**
	 * 获得当前日期
	 * @return 当前日期
	 */
	public static String getCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		year = String.valueOf(calendar.get(Calendar.YEAR));
		month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		return new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString();
	}
}
