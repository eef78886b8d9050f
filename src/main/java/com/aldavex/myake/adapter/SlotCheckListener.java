package com.aldavex.myake.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.aldavex.myake.entity.WorkDateEntity;

/**
 * slot is 0, 1 or 2. Checking a slot also marks the day. Unchecking a slot zeroes its
 * count, and clears the day only when all three slots are off.
 */
final class SlotCheckListener implements OnCheckedChangeListener {
	final WorkDateAdapter adapter;
	WorkDateEntity item ;
	private int slot = 0;

	public SlotCheckListener(WorkDateAdapter listAdapter, int slot,
			WorkDateEntity entity) {
		super();
		adapter = listAdapter;
		item = entity;
		this.slot = slot;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (slot == 0) {
				item.setKg_0(1);
			} else if (slot == 1) {
				item.setKg_1(1);
			} else if (slot == 2) {
				item.setKg_2(1);
			}
			item.setKg_day(1);
		} else {
			if (slot == 0) {
				item.setKg_0(0);
				item.setT0(0);
			} else if (slot == 1) {
				item.setKg_1(0);
				item.setT1(0);
			} else if (slot == 2) {
				item.setKg_2(0);
				item.setT2(0);
			}
			if(item.getKg_0() == 0 && item.getKg_1() == 0 && item.getKg_2() == 0) {
				item.setKg_day(0);
			}
		}

		adapter.notifyDataSetChanged();
	}
}
