/*
 * Adjusts the three per-slot counts of a work-day entry from six tap targets: nums_a/nums_b step
 * T0, nums_c/nums_d step T1 and nums_e/nums_f step T2. In each pair the first steps down and the
 * second steps up. A tap acts only when that slot's switch (Kg_0, Kg_1 or Kg_2) is 1, and each
 * change redraws the list through the adapter.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.WorkDateEntity;
import com.aldavex.myake.widget.CallbackMarker;

final class CountClickListener implements OnClickListener {
	final WorkDateAdapter adapter;
	WorkDateEntity item;
	public CountClickListener(WorkDateAdapter listAdapter, WorkDateEntity entity) {
		super();
		adapter = listAdapter;
		item = entity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nums_a:
			if (item.getKg_0() == 1) {
				int temp = item.getT0();
				// Counts never drop below zero: with T0 at 0 the tap changes nothing and triggers
				// no redraw.
				if (temp > 0) {
					temp--;
					item.setT0(temp);
					// The rows are bound again from the entities, so the count TextView shows the
					// new value.
					adapter.notifyDataSetChanged();
					if (adapter.listener != null) {
						CallbackMarker callback = adapter.listener;
					}
				}
			}
			break;
		case R.id.nums_b:
			if (item.getKg_0() == 1) {
				int temp = item.getT0();
				// Increments have no upper bound, so a T0 of 4 simply becomes 5.
				temp++;
				item.setT0(temp);
				adapter.notifyDataSetChanged();
				if (adapter.listener != null) {
					CallbackMarker callback = adapter.listener;
				}
			}
			break;
		case R.id.nums_c:
			if (item.getKg_1() == 1) {
				int temp = item.getT1();
				if (temp > 0) {
					temp--;
					item.setT1(temp);
					adapter.notifyDataSetChanged();
					if (adapter.listener != null) {
						CallbackMarker callback = adapter.listener;
					}
				}
			}
			break;
		case R.id.nums_d:
			if (item.getKg_1() == 1) {
				int temp = item.getT1();			
				temp++;
				item.setT1(temp);
				adapter.notifyDataSetChanged();
				if (adapter.listener != null) {
					CallbackMarker callback = adapter.listener;
				}
			}
			break;
		case R.id.nums_e:
			if (item.getKg_2() == 1) {
				int temp = item.getT2();
				if (temp > 0) {
					temp--;
					item.setT2(temp);
					adapter.notifyDataSetChanged();
					if (adapter.listener != null) {
						CallbackMarker callback = adapter.listener;
					}
				}
			}
			break;
		case R.id.nums_f:
			if (item.getKg_2() == 1) {
				int temp = item.getT2();	
				temp++;
				
				item.setT2(temp);
				adapter.notifyDataSetChanged();
				if (adapter.listener != null) {
					CallbackMarker callback = adapter.listener;
				}
			}
			break;
		}

	}
}
