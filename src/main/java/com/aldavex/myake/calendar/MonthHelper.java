/*
 * Gives a month's length and the weekday of its first day for the calendar grid; both methods also
 * store their last result in a field, and getDaysInMonth returns that stored value for a month
 * outside 1 to 12.
 */
package com.aldavex.myake.calendar;

import java.util.Calendar;

/************************************************************************/
/**        算出指定月份第一天是星期几和指定年指定月份的天数              **/
/************************************************************************/
public final class MonthHelper {
	private int daysInMonth = 0;
	private int firstWeekday = 0;
	
	public int getFirstWeekday(int year, int month) {
		int weekday = 0;
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, hence month - 1.
		c.set(year, month - 1, 1);
		// DAY_OF_WEEK is 1 for Sunday, so the result runs 0 for Sunday to 6 for Saturday.
		weekday = c.get(Calendar.DAY_OF_WEEK) - 1;
		firstWeekday = weekday;
		return weekday;
	}
	
	public int getDaysInMonth(boolean isLeapYear, int month) {
		// Month 0 or 13 matches no case and returns the value stored by the previous call, or 0
		// before any call.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysInMonth = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daysInMonth = 30;
			break;
		case 2:
			if (isLeapYear) {
				daysInMonth = 29;
			} else {
				daysInMonth = 28;
			}
		}
		return daysInMonth;
	}
}
