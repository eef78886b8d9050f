package com.aldavex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aldavex.myake.R;

/**
 * Shows a string array as radio-button rows; checking a row writes its string into target and
 * dismisses dialog through an OptionCheckListener. Positions index the array directly, so the
 * count, items and ids all follow its order.
 */
public class OptionAdapter extends BaseAdapter {
	Dialog dialog;
	private String[] options;
	private Context context;
	private TextView target;
	

	public OptionAdapter(Context context, String[] options, TextView target,
			Dialog dialog) {
		this.options = options;
		this.context = context;
		this.target = target;
		this.dialog =dialog;
	}

	@Override
	public int getCount() {
		return options.length;
	}

	@Override
	public Object getItem(int position) {
		return options[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call instead of reusing convertView, so each button gets
		// a listener bound to its own option.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.item_bookmark, null);

		RadioButton optionBtn = (RadioButton) convertView
				.findViewById(R.id.btnOption);
		optionBtn.setText(options[position]);

		optionBtn.setOnCheckedChangeListener(new OptionCheckListener(
				OptionAdapter.this,options[position], target));
		return convertView;
	}

}
