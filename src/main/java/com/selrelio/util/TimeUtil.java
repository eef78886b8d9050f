/*
 * Picks one of four formats by comparing the timestamp's year and day of year with the current
 * ones.
 */
package com.selrelio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of chat rows.
 */
public final class TimeUtil {

	private TimeUtil() {
	}

	/**
	 * Today "HH:mm", yesterday "昨天 HH:mm", earlier this year "MM-dd HH:mm", otherwise
	 * "yyyy-MM-dd HH:mm".
	 */
	public static String getChatTime(long timesamp) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(timesamp);
		Date date = new Date(timesamp);
		if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
		}
		// Example: now on day 45 and the timestamp on day 44 give 1, which is yesterday; 31
		// December against 1 January never gets here, because the years differ.
		int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
		String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
		if (days == 0) {
			return hm;
		} else if (days == 1) {
			return "昨天 " + hm;
		}
		// Any other difference gets month and day, including negative differences from future
		// dates.
		return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
	}
}
