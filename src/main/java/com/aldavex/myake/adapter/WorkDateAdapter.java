/*
 * Binds one weekday schedule row per WorkDateEntity, with a day checkbox and three slot
 * checkboxes, each slot having a count and a down/up pair of tap targets. Each bind attaches new
 * DayCheckListener, SlotCheckListener and CountClickListener objects that all edit the same entity
 * and call notifyDataSetChanged. It then copies the entity's flags and counts into the views.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.WorkDateEntity;
import com.aldavex.myake.widget.CallbackMarker;

import java.util.List;

public final class WorkDateAdapter extends BaseListAdapter<WorkDateEntity> {

	/**
	 * Read by CountClickListener; it may be null.
	 */
	CallbackMarker listener;

	public WorkDateAdapter(Context context, List<WorkDateEntity> items) {
		super(context, items);
	}

	@Override
	public int getLayoutId() {
		return R.layout.work_date_layout;
	}
	
	@Override
	public void bindView(View v, int position) {
		TextView date = (TextView) findView(v, R.id.wdate);              
		date.setTextSize(20);
		CheckBox date_check = (CheckBox) findView(v, R.id.wdate_check);

		TextView shift_count = (TextView) findView(v, R.id.shift_count_morning);
		CheckBox shift_morning_check = (CheckBox) findView(v, R.id.shift_morning_check);
		ImageView nums_a = (ImageView) findView(v, R.id.nums_a);
		ImageView nums_b = (ImageView) findView(v, R.id.nums_b);

		TextView shift_count1 = (TextView) findView(v, R.id.shift_count);
		CheckBox shift_check = (CheckBox) findView(v, R.id.shift_check);
		ImageView nums_c = (ImageView) findView(v, R.id.nums_c);
		ImageView nums_d = (ImageView) findView(v, R.id.nums_d);

		TextView shift_count2 = (TextView) findView(v, R.id.shift_count_night);
		CheckBox shift_night_check = (CheckBox) findView(v, R.id.shift_night_check);
		ImageView nums_e = (ImageView) findView(v, R.id.nums_e);
		ImageView nums_f = (ImageView) findView(v, R.id.nums_f);

		final WorkDateEntity item = getItems().get(position);

		// Listeners are attached before the setChecked calls below, so a checkbox whose state
		// differs from the entity fires them for this item. For example, a day with Kg_day 1 and
		// no slots on, shown in an unchecked box, gets all three slots turned on by
		// DayCheckListener.
		date_check.setOnCheckedChangeListener(new DayCheckListener(this, item));

		// 绑定选中事件

		shift_morning_check
				.setOnCheckedChangeListener(new SlotCheckListener(this, 0, item));
		nums_a.setOnClickListener(new CountClickListener(this, item));

		nums_b.setOnClickListener(new CountClickListener(this, item));

		shift_check
				.setOnCheckedChangeListener(new SlotCheckListener(this, 1, item));
		nums_c.setOnClickListener(new CountClickListener(this, item));

		nums_d.setOnClickListener(new CountClickListener(this, item));

		shift_night_check
				.setOnCheckedChangeListener(new SlotCheckListener(this, 2, item));
		nums_e.setOnClickListener(new CountClickListener(this, item));

		nums_f.setOnClickListener(new CountClickListener(this, item));

		// wk_id values 0 to 6 each select one fixed label; any other value leaves whatever text
		// the view already had.
		if (item.getWk_id() == 0) {
			date.setText("星期日");
		} else if (item.getWk_id() == 1) {
			date.setText("星期一");
		} else if (item.getWk_id() == 2) {
			date.setText("星期二");
		} else if (item.getWk_id() == 3) {
			date.setText("星期三");
		} else if (item.getWk_id() == 4) {
			date.setText("星期四");
		} else if (item.getWk_id() == 5) {
			date.setText("星期五");
		} else if (item.getWk_id() == 6) {
			date.setText("星期六");
		}

		// The day box is checked for any non-zero Kg_day, and in the same way each slot box is
		// checked for a non-zero Kg_0, Kg_1 or Kg_2.
		if(item.getKg_day() == 0) {
			date_check.setChecked(false);
		} else{
			date_check.setChecked(true);
		}
		
		if(item.getKg_0() == 0) {
			shift_morning_check.setChecked(false);
		} else{
			shift_morning_check.setChecked(true);
		}
		
		if(item.getKg_1() == 0) {
			shift_check.setChecked(false);
		} else{
			shift_check.setChecked(true);
		}
		
		if(item.getKg_2() == 0) {
			shift_night_check.setChecked(false);
		} else{
			shift_night_check.setChecked(true);
		}	

		// Counts are shown as plain integers; CountClickListener keeps them at zero or above.
		shift_count.setText(String.valueOf(item.getT0()));
		shift_count1.setText(String.valueOf(item.getT1()));
		shift_count2.setText(String.valueOf(item.getT2()));
	}
}
