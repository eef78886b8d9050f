/*
 * Builds a six-week, Sunday-first month grid for an adapter view and paints each day cell. The
 * full constructor works out the target month from the current date plus jumpMonth, gets its
 * length and first weekday from MonthHelper, and fillCells fills 42 "day.label" strings, padding
 * with days of the previous and next months and recording today's cell. Per-day work data arrives
 * through setEntities or setEntity in a SparseArray keyed by day of month minus one. getView reads
 * that data to show two totals and colours cells for today, past dates and the selected position.
 */
package com.aldavex.myake.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.WorkDateEntity;
import com.aldavex.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CalendarAdapter extends BaseAdapter 
{
	private Context context;
	private boolean leapYear = false;
	private int daysInMonth = 0;
	private int firstWeekday = 0;
	private int daysInPrevMonth = 0;
	/**
	 * Six rows of seven; each entry is "dayNumber.label" and readers split on "." and keep part 0.
	 */
	private String[] cells = new String[42];
	private MonthHelper monthHelper = null;
	private DayLabelProvider dayLabels = null;
	private Resources resources = null;
	private Drawable background = null;
	private String yearText = "";
	private String monthText = "";
	private String dayText = "";
	/**
	 * No zero padding, so today's parts compare equal to String.valueOf(year, month, day) in
	 * fillCells, e.g. "3" and not "03".
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
	/**
	 * Stays -1 unless the shown month contains today.
	 */
	private int todayIndex = -1;
	private int[] highlights = null;
	private String selectedYear = "";
	private String selectedMonth = "";
	private String selectedDay = "";
	private String lunarText = "";
	private String holidayText = "";
	
	private SparseArray<WorkDateEntity> entities;
	//当前日期
	private String todayDate = "";
	private String todayYear = "";
	private String todayMonth = "";
	private String todayDay = "";
	
	/**
	 * -1 means the user has picked no cell.
	 */
	private int selectedPosition  = -1;
	public CalendarAdapter() 
	{
		// The full constructor calls this first so today's parts are ready before fillCells runs.
		todayDate = dateFormat.format(new Date());
		todayYear = todayDate.split("-")[0];
		todayMonth = todayDate.split("-")[1];
		todayDay = todayDate.split("-")[2];
	}
	
	public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int curYear, int curMonth, int curDay) {
		this();
		this.context = context;
		monthHelper = new MonthHelper();
		dayLabels = new DayLabelProvider();
		resources = rs;
		
		int stamp = 0;
		int year = 0;
		int month = 0;
		
		// stamp 13 gives next year and month 1; stamp 12 gives this year and month 12; stamp 0
		// gives last year and month 12; stamp -1 gives last year and month 11.
		stamp = curMonth + jumpMonth;
		if (stamp > 0) {
			if (stamp % 12 == 0) {
				year = curYear + stamp / 12 - 1;
				month = 12;
			} else {
				year = curYear + stamp / 12;
				month = stamp % 12;
			}
		} else {
			year = curYear + stamp / 12 - 1;
			month = stamp % 12 + 12;
		}
		
		yearText = String.valueOf(year);
		monthText = String.valueOf(month);
		dayText = String.valueOf(curDay);
		
		int y = Integer.parseInt(yearText);
		int m = Integer.parseInt(monthText);
		
		// Gregorian rule: 2000 is leap, 1900 is not, 2024 is.
		leapYear = (y % 100 == 0 && y % 400 == 0) ? true : (y % 100 == 0) ? false : (y % 4 == 0) ? true : false;
		daysInMonth = monthHelper.getDaysInMonth(leapYear, m);
		firstWeekday = monthHelper.getFirstWeekday(y, m);
		// For January m - 1 is 0, which matches no case, so getDaysInMonth returns its stored 31
		// from the call above, which is December's length.
		daysInPrevMonth = monthHelper.getDaysInMonth(leapYear, m - 1);
		
		Log.d("DAY", leapYear + " ======  " + daysInMonth + "  ============  " + firstWeekday + "  =========   " + daysInPrevMonth);
		
		fillCells(y, m);
	}
	
	private void fillCells(int year, int month) {
		int nextMonthDay = 1;
		for (int d = 0; d < cells.length; ++d) 
		{
			// With firstWeekday 3 and a 30-day previous month, firstDayE is 28 and cells 0 to 2
			// read 28, 29 and 30.
			if (d < firstWeekday) 
			{ // leading month days
				// 上一个月
				int firstDayE = daysInPrevMonth - firstWeekday + 1;
				String label = dayLabels.getDayLabel(year, month - 1, firstDayE + d, false);
				cells[d] = (firstDayE + d) + "." + label;
			}
			else if (d < daysInMonth + firstWeekday) 
			{ // this month days
				// 当前月
				String day = String.valueOf(d - firstWeekday + 1);
				String label = dayLabels.getDayLabel(year, month, d - firstWeekday + 1, false);
				cells[d] = (d - firstWeekday + 1) + "." + label;
				// --- highlighting (current day)
				if (todayYear.equals(String.valueOf(year)) && todayMonth.equals(String.valueOf(month)) && (todayDay.equals(day)))
				{
					// Matches only when year, month and day all equal today's unpadded strings.
					todayIndex = d;
				}
				
				// Rewritten on every current-month day; year and month never change, while
				// selectedDay, lunarText and holidayText keep what the last day left.
				selectedYear = String.valueOf(year);
				selectedMonth = String.valueOf(month);
				selectedDay = dayLabels.getYearText(year);
				lunarText = dayLabels.lunarValue == 0 ? "" : String.valueOf(dayLabels.lunarValue);
				holidayText = dayLabels.getYearNote(year);
			}
			// 下一个月
			else 
			{ // trailing month days
				// Trailing days count up from 1 until the 42 cells are full.
				String label = dayLabels.getDayLabel(year, month + 1, nextMonthDay, false);
				cells[d] = nextMonthDay + "." + label;
				++nextMonthDay;
			}
		}
		String strNumArr = "";
		for (int i = 0;i < cells.length;i++) 
		{
			strNumArr += cells[i] + ":";
		}
		Log.d("DAYNUMBER", strNumArr);
	}
	
	public WorkDateEntity getTodayEntity()
	{
		// Needs todayIndex set, that is, today in the shown month; the entity lies at the day
		// number minus one.
		int day = Integer.valueOf(cells[todayIndex].split("\\.")[0]);
		if (day - 1 >= 0)
		{
			return entities.get(day - 1);
		}
		else
		{
			WorkDateEntity dateEntity = new WorkDateEntity();
			return dateEntity;
		}
	}
	
	public WorkDateEntity getEntity(int position)
	{
		try
		{
			// Uses only the day number, so a leading or trailing cell gets the entity for the same
			// day number of the shown month; any failure, such as no entities yet, returns null.
			int day = Integer.valueOf(cells[position].split("\\.")[0]);
			return entities.get(day - 1);
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	public void setEntities(SparseArray<WorkDateEntity> entities)
	{
		this.entities = entities;
		notifyDataSetChanged();
	}
	
	public void setEntity(WorkDateEntity entity,int day)
	{
		try
		{
			// day is a grid position; the entity is stored under that cell's day number minus one.
			int position = Integer.valueOf(cells[day].split("\\.")[0]);
			entities.put(position - 1, entity);
			notifyDataSetChanged();
		}
		catch (Exception e)
		{
			
		}
	}
	
	//不显示月份和星期
	public int getLeadingCount()
	{
		// Adds 7 to the leading days; with firstWeekday 3 this returns 10.
		return  firstWeekday + 7;
	}
	
	public String getCellText(int position)
	{
		return cells[position];
	}
	
	/**
	 * With firstWeekday 3 and 31 days: 3 + 31 + 6 = 40, the last current-month index 33 plus 7.
	 */
	public int getTotalCount()
	{
		//前后月份不算的实际天数
		return firstWeekday + daysInMonth + 7 -1;
	}
	
	public void setSelectedPosition(int position)
	{
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	public String getSelectedYear()
	{
		return selectedYear;
	} 
	public String getSelectedMonth()
	{
		return selectedMonth;
	}
	
	public int getSelectedIndex()
	{
		// Falls back to today's cell when nothing is picked; this can still be -1.
		return selectedPosition == -1 ?  todayIndex : selectedPosition;
	}

	@Override
	public int getCount() 
	{
		return cells.length;
	}

	@Override
	public Object getItem(int position) 
	{
		// Returns the position itself, not the cell text.
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Reuses the recycled view when there is one, so every property set below must be set
		// again for each position.
		if (v == null)
			v = LayoutInflater.from(context).inflate(R.layout.item_day, null);
		ViewGroup group = (ViewGroup)v.findViewById(R.id.item_day_loncation_max);;
		TextView day = (TextView)v.findViewById(R.id.item_day_number);
		TextView komp = (TextView)v.findViewById(R.id.item_day_komp);
		TextView reon = (TextView)v.findViewById(R.id.item_day_reon);
		
		String cellText = cells[position].split("\\.")[0];
		cells[position].split("\\.");
		
		SpannableString sp = new SpannableString(cellText);
		day.setText(sp);
		day.setTextColor(Color.GRAY);
		if (entities!=null && entities.size() > 0)
		{
			group.setVisibility(View.VISIBLE);
			// The day number picks the entity, giving key 0 for day 1.
			int index = Integer.valueOf(cellText);
			WorkDateEntity workDate = entities.get(index - 1);
			
			if (workDate == null)
			{
				//如果为null隐藏提交和人员的数字
				group.setVisibility(View.INVISIBLE);
			}
			else if (workDate.getKg_day() != 0 ) 
			{
				// komp shows the ts sum and reon the td sum; a zero Kg_day or a missing entity
				// hides both.
				int td = workDate.getTd0() + workDate.getTd1() + workDate.getTd2();
				int ts = workDate.getTs0() + workDate.getTs1() + workDate.getTs2();
				komp.setText(String.valueOf(ts));
				reon.setText(String.valueOf(td));
			}
			else 
			{
				//如果为0显示为空
				group.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			group.setVisibility(View.INVISIBLE);
		}
		
		// Only current-month cells get black text and a white background; columns 0 and 6 are
		// Sunday and Saturday, and other cells always hide the totals.
		if (position >= firstWeekday && position < (daysInMonth + firstWeekday)) 
		{
			day.setTextColor(Color.BLACK);
			komp.setTextColor(resources.getColor(R.color.blue_light));
			reon.setTextColor(resources.getColor(R.color.blue_dark));
			v.setBackgroundColor(resources.getColor(android.R.color.white));
			// 周六日
			if (position % 7 == 0 || position % 7 == 6) 
			{
				day.setTextColor(Color.BLACK);
			}
		}
		else 
		{
			group.setVisibility(View.INVISIBLE);
		}
		
		// Today's red styling is applied after the month styling so it wins, but the past-date and
		// selection checks below can still change it.
		if (todayIndex == position) 
		{
			v.setBackgroundColor(resources.getColor(R.color.red));
			day.setTextColor(Color.WHITE);
			komp.setTextColor(Color.WHITE);
			reon.setTextColor(Color.WHITE); 
		}
		
		// Builds the date from the shown month even for leading or trailing cells, so a trailing
		// "1" is checked as day 1 of the shown month.
		String checkDate = selectedYear + "-" + selectedMonth + "-" + cellText;
		if (DateTimeUtils.isBeforeToday(checkDate))
		{
			day.setTextColor(Color.GRAY);
			if (selectedPosition >= 0 && position == selectedPosition)
			{
				v.setBackgroundColor(resources.getColor(R.color.gray));
				komp.setTextColor(Color.GRAY);
				reon.setTextColor(Color.GRAY);
			}
		}
		else
		{
			if (selectedPosition >= 0 && position == selectedPosition)
			{
				v.setBackgroundColor(resources.getColor(R.color.blue_dark));
				day.setTextColor(Color.WHITE);
				komp.setTextColor(Color.WHITE);
				reon.setTextColor(Color.WHITE);
			}
		}
		
		return v;
	}
}
