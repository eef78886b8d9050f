/*
 * Keeps a work-day entry in step with its day checkbox. Checking enables the day and, if no slot
 * is on, turns all three slots on. Unchecking turns off the day and every slot, and sets all three
 * counts to zero.
 */
package com.aldavex.myake.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.aldavex.myake.entity.WorkDateEntity;

final class DayCheckListener implements OnCheckedChangeListener {
	final WorkDateAdapter adapter;
	private WorkDateEntity item_day;

	public DayCheckListener(WorkDateAdapter listAdapter, WorkDateEntity entity) {
		super();
		adapter = listAdapter;
		item_day = entity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			item_day.setKg_day(1);
			// An existing partial choice is kept: with only Kg_1 set, checking leaves Kg_0 and
			// Kg_2 at 0.
			if(item_day.getKg_0() == 0 && item_day.getKg_1() == 0 && item_day.getKg_2() == 0) {
				item_day.setKg_0(1);
				item_day.setKg_1(1);
				item_day.setKg_2(1);
			}
		} else {
			item_day.setKg_day(0);	
			item_day.setKg_0(0);
			item_day.setKg_1(0);
			item_day.setKg_2(0);
			item_day.setT0(0);
			item_day.setT1(0);
			item_day.setT2(0);
		}
		
		adapter.notifyDataSetChanged();
	}
}
