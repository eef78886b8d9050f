package com.aldavex.myake.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历: the lunar date of a day (初一 .. 三十, or the month's name on its first day), the
 * year's zodiac animal (生肖) and stem-branch name (干支), and the leap month (闰月) of the lunar
 * year last looked up. Lunar years 1900-2099 come from a table: per year, bits 15..4 mark the big
 * (30-day) months 1..12, bits 3..0 give the leap month (0 = none) and bit 16 marks a big leap
 * month. Lunar 1900-01-01 is 1900-01-31.
 */
public final class DayLabelProvider {
	private static final int[] LUNAR_INFO = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
		0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
		0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
		0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
		0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
		0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252 };
	private static final String[] NUMBERS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
	private static final String[] MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
	private static final long BASE = utcMillis(1900, 1, 31);

	/** 闰月 of the lunar year of the last getDayLabel call; 0 when that year has none. */
	public int lunarValue = 0;

	/**
	 * The lunar day of year-month-day (month 1-12; 0 and 13 reach into the years around), e.g.
	 * "初五" or "廿三"; on the first day of a lunar month its name ("正月", "闰四月") unless
	 * dayOnly. "" outside the table's years.
	 */
	public String getDayLabel(int year, int month, int day, boolean dayOnly) {
		int offset = (int) ((utcMillis(year, month, day) - BASE) / 86400000L);
		int y = 1900;
		while (y < 2100 && offset >= yearDays(y)) {
			offset -= yearDays(y);
			y++;
		}
		if (offset < 0 || y >= 2100) {
			lunarValue = 0;
			return "";
		}
		lunarValue = LUNAR_INFO[y - 1900] & 0xf;
		int m = 1;
		boolean leap = false;
		while (true) {
			int len = leap ? leapDays(y) : monthDays(y, m);
			if (offset < len) {
				break;
			}
			offset -= len;
			if (!leap && m == lunarValue) {
				leap = true;
			} else {
				leap = false;
				m++;
			}
		}
		int d = offset + 1;
		if (d == 1 && !dayOnly) {
			return (leap ? "闰" : "") + MONTHS[m - 1] + "月";
		}
		if (d <= 10) {
			return "初" + NUMBERS[d - 1];
		} else if (d < 20) {
			return "十" + NUMBERS[d - 11];
		} else if (d == 20) {
			return "二十";
		} else if (d < 30) {
			return "廿" + NUMBERS[d - 21];
		}
		return "三十";
	}

	/** 干支 of the year, e.g. 2015 → "乙未". */
	public String getYearNote(int year) {
		int i = ((year - 4) % 60 + 60) % 60;
		return STEMS.charAt(i % 10) + "" + BRANCHES.charAt(i % 12);
	}

	/** 生肖 of the year, e.g. 2015 → "羊". */
	public String getYearText(int year) {
		return String.valueOf(ANIMALS.charAt(((year - 4) % 12 + 12) % 12));
	}

	private static long utcMillis(int year, int month, int day) {
		Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(year, month - 1, day);
		return c.getTimeInMillis();
	}

	private static int monthDays(int y, int m) {
		return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
	}

	private static int leapDays(int y) {
		if ((LUNAR_INFO[y - 1900] & 0xf) == 0) {
			return 0;
		}
		return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
	}

	private static int yearDays(int y) {
		int sum = 348;
		for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
			sum += (LUNAR_INFO[y - 1900] & bit) != 0 ? 1 : 0;
		}
		return sum + leapDays(y);
	}
}
