/*
 * Shows a dialog with date and time pickers, seeded from a "year-month-day hour:minute" string or
 * the current time. show2 inflates the layout, sets both pickers, registers this object as their
 * listener and opens the dialog. Each later change rebuilds dateText and the dialog title through
 * onDateChanged, and the Set button copies dateText into the given TextView.
 */
package com.aldavex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aldavex.myake.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 集合日期和时间选择器的自定义控件
 * 
 */
public class DateTimePicker implements DatePicker.OnDateChangedListener,
		TimePicker.OnTimeChangedListener {
	private DatePicker datePicker;
	private TimePicker timePicker;
	private AlertDialog dialog;
	private Activity activity;
	/**
	 * When null or empty, show2 replaces it with the current time in the same shape, so a later
	 * call reuses that value.
	 */
	private String initialTime;

	String dateText;
	/**
	 * 日期时间弹出选择框构造函数
	 * 
	 * @param activity
	 *            ：调用的父activity
	 */
	public DateTimePicker(Activity activity, String initialTime) {
		this.activity = activity;
		this.initialTime = initialTime;
	}

	/**
	 * 将指定字符串按照特定的分隔符分隔开，并且根据特定的定位确定返回内容
	 * 
	 * @param original
	 *            ：原始字符串
	 * @param separationLabel
	 *            ：分隔标签
	 * @param locationLabel
	 *            ：定位标签（可以为index和lastIndex）
	 * @param directionLabel
	 *            ：方向标签(可以为front或back)
	 * @return 原始字符串按照指定分隔标签、定位标签和方向标签分隔开后得到的字符串
	 */
	private static String cutString(String original, String separationLabel,
			String locationLabel, String directionLabel) {
		// Splits at the first or last separator and keeps the front or back part: "a-b-c" with
		// "-", index and back gives "b-c", and with lastIndex and front gives "a-b". A missing
		// separator yields "". The back part starts one character past the separator, so
		// separators here are single characters.
		int location = 0;
		if (locationLabel.equalsIgnoreCase("index"))
			location = original.indexOf(separationLabel);
		else
			location = original.lastIndexOf(separationLabel);
		if (directionLabel.equalsIgnoreCase("front")) {
			if (location != -1)
				return original.substring(0, location);
			else
				return "";
		} else {
			if (location != -1)
				return original.substring(location + 1, original.length());
			else
				return "";
		}

	}

	public AlertDialog show2(final TextView tv2) {
		@SuppressWarnings("static-access")
		LinearLayout dateTimeLayout = (LinearLayout) activity
				.getLayoutInflater().inflate(R.layout.choosedatetime, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.DatePicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.TimePicker);
		DatePicker dp = this.datePicker;
		TimePicker tp = this.timePicker;

		Calendar c = Calendar.getInstance();
		String oriTime;
		oriTime = initialTime;
		if (oriTime != null && !"".equals(oriTime)) {
			c = Calendar.getInstance();
			// The seed must hold a space, two dashes and a colon; a missing part becomes "" and
			// Integer.valueOf throws NumberFormatException.
			String datestr = cutString(oriTime, " ", "index", "front");
			String timestr = cutString(oriTime, " ", "index", "back");

			String yearstr = cutString(datestr, "-", "index", "front");
			String monthdaystr = cutString(datestr, "-", "index", "back");

			String monthstr = cutString(monthdaystr, "-", "index", "front");
			String daystr = cutString(monthdaystr, "-", "index", "back");

			String hourstr = cutString(timestr, ":", "index", "front");
			String minutestr = cutString(timestr, ":", "index", "back");

			// Calendar months are zero-based, so a month string "3" is stored as 2.
			c.set(Integer.valueOf(yearstr.trim()).intValue(),
					Integer.valueOf(monthstr.trim()).intValue() - 1,
					Integer.valueOf(daystr.trim()).intValue(),
					Integer.valueOf(hourstr.trim()).intValue(),
					Integer.valueOf(minutestr.trim()).intValue());
		} else {
			initialTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1)
					+ "-" + c.get(Calendar.DATE) + " "
					+ c.get(Calendar.HOUR_OF_DAY) + ":"
					+ c.get(Calendar.MINUTE);
		}
		dp.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH), this);

		tp.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
		tp.setCurrentMinute(c.get(Calendar.MINUTE));
		tp.setIs24HourView(true);
		// The time listener is attached after the hour and minute are set, so those setters cannot
		// reach onDateChanged before the dialog exists.
		tp.setOnTimeChangedListener(this);

		dialog = new AlertDialog.Builder(activity)
				.setView(dateTimeLayout)
				.setPositiveButton("设置", new ConfirmClickListener(this, tv2))
				.setNegativeButton("取消", new CancelClickListener(this)).show();
		// Must follow show() because onDateChanged calls dialog.setTitle; this sets the first
		// title and dateText.
		onDateChanged(null, 0, 0, 0);
		return dialog;
	}

	/**
	 * Ignores its arguments and reads all five fields from the pickers, so show2 and onTimeChanged
	 * can pass dummy values.
	 */
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());
		// set leaves the seconds alone, so "ss" shows the seconds of the moment of the call.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		dateText = format.format(calendar.getTime());

		dialog.setTitle(dateText);
	}

	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}
}
