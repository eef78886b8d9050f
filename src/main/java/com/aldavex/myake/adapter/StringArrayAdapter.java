/*
 * Shows a fixed array of strings, one per row, with background colours that depend on position.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;

public final class StringArrayAdapter extends BaseAdapter {
	private String[] names;
	Context context;

	public StringArrayAdapter(Context context, String[] names) {
		this.names = names;
		this.context = context;
	}

	/**
	 * Appends a comma, so "A" becomes "A,". getItem returns this form, while the row shows the
	 * name without the comma.
	 */
	public String getItemText(int position) {
		return names[position] + ",";
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_letter2, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tvitem);
		// Rows 0 through 69 get the gray background and every later row gets white. The colour is
		// reset on each bind because rows are reused.
		if (position < 70) {
			tv.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
		} else {
			tv.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		// Adding "" shows a null entry as the text "null".
		tv.setText(names[position] + "");
		return convertView;
	}

}
