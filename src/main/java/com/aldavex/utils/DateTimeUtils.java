/*
 * Converts between date strings and Date or millisecond values, and each call builds its own
 * SimpleDateFormat with the default locale and time zone. Parse failures are caught and turned
 * into false or 0 instead of being thrown, except in parseDate, which returns null.
 */
package com.aldavex.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtils {

	/**
	 * 格式化当前时间, yyyy-MM-dd HH:mm:ss
	 */
	public static String now() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = sdf.format(date);
		return dateString;
	}

	/**
	 * 判断日期是否在今天之前
	 * @param date 日期
	 * @return 在今天之前返回true, 否则返回false
	 */
	public static boolean isBeforeToday(String date) {
		if (null == date || "".equals(date)) {
			Log.e("com.aldavex.utils.TimeTransfer", "日期参数是空");
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Month and day are not zero-padded here, which the yyyy-MM-dd pattern still accepts
			// when parsing. Parsing both strings puts them at midnight, so only the calendar day
			// is compared.
			String currTime = String.valueOf(year) + "-" + month + "-" + day;
			Date secletDate = format.parse(date);
			Date today = format.parse(currTime);
			// A strictly earlier day gives a positive difference and true; today itself gives 0
			// and false.
			if (today.getTime() - secletDate.getTime() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 *
	 * @param time String 类型时间
	 * @return Date 类型时间
	 */
	public static Date parseDate(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = format.parse(time, pos);
		return strtodate;
		
	}
	
	/**
	 * yyyy-MM-dd HH:mm:ss
	 * @param time String
	 * @return 毫秒时间
	 */
	public static long parseDateTimeMillis(String time) {
		// Returns 0 for null, empty or unparseable input, so callers cannot tell that result apart
		// from the epoch.
		long ft = 0;
		try{
			if (null != time && !"".equals(time)) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				ft = sdf.parse(time).getTime();
			}
		}catch(ParseException e){
			e.printStackTrace();
		}
		return ft;
	}

	/**
	 * yyyy-MM-dd
	 * @param time String
	 * @return 毫秒时间
	 */
	public static long parseDateMillis(String time) {
		long ft = 0;
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			ft = sdf.parse(time).getTime();
		}catch(ParseException e){
			e.printStackTrace();
		}
		return ft;
	}

}
