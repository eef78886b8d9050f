/*
 * Handles a tap on a calendar cell in ScheduleFragment. It records the tapped day, year and month
 * on the fragment and marks the cell selected. If the cell has an entity, that entity is shown. It
 * then requests the work for that day and enables or disables the slot toggles depending on
 * whether the date is before today.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.utils.DateTimeUtils;

final class DateItemClickListener implements AdapterView.OnItemClickListener {
	
	DateItemClickListener( ScheduleFragment scheduleFragment ) {
		this.fragment = scheduleFragment;
	}
	
	
	@Override
	public final void onItemClick( AdapterView<?> parent, View view, 
			int position,long Id ) {
		// 点击上月同期的空格时不作反应
		int before = fragment.calendarAdapter.getLeadingCount();
		// 点击下月同期的空格时不作反应
		int after = fragment.calendarAdapter.getTotalCount();
		
		// Only positions that pass both bounds are handled; any other tap leaves all of the
		// fragment's date fields unchanged.
		if (before <= position + 7
				&& position <= after - 7) {// 点击范围在此月内时
			// Only the part before the first dot is kept as the day key, so a cell text of "12.5"
			// gives "12".
			fragment.currentDateKey = fragment.calendarAdapter.getCellText( position )
					.split( "\\." )[0];// 保存点击的号
			
			fragment.selectedDateText = fragment.calendarAdapter.getSelectedYear();
			fragment.pendingDateText = fragment.calendarAdapter.getSelectedMonth();
			fragment.calendarAdapter.setSelectedPosition( position );
			
			/* 根据点击的日期动态加载日期下的VIEW */
			if( fragment.calendarAdapter.getEntity( position ) != null ) {
				ScheduleFragment.showWorkDate( fragment, fragment.currentDateKey , fragment.calendarAdapter.getEntity( position ) );
			}
			
			ScheduleFragment.requestDayWork(fragment, fragment.selectedDateText + "-"
					+ fragment.pendingDateText + "-" + fragment.currentDateKey);

			// The same year-month-day string is built again here so the past-date check gets
			// exactly what requestDayWork received.
			String data = new StringBuilder().append(fragment.selectedDateText)
					.append("-").append(fragment.pendingDateText).append("-")
					.append(fragment.currentDateKey).toString();
			
			if( DateTimeUtils.isBeforeToday( data ) ) {//选择小于当天的那一天
				fragment.editable = false;
				ScheduleFragment.disableSlotToggles(fragment);
			} else {//选择当前或大于当天的那一天
				fragment.editable = true;
				ScheduleFragment.enableSlotToggles(fragment);
			}
		}
	}
	
	
	private final ScheduleFragment fragment;
}
