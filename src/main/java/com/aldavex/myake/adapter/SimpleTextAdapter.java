/*
 * Shows the name of each IdName entry as one text row. Its views are cached in a SimpleTextHolder
 * stored in the row tag.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.IdName;

import java.util.ArrayList;
import java.util.List;

public final class SimpleTextAdapter extends BaseAdapter {
	private List<IdName> items = new ArrayList<IdName>();

	/**
	 * Starts with an empty list, so getCount returns 0 until setItems is called.
	 */
	public SimpleTextAdapter() {
		super();
	}

	public SimpleTextAdapter(List<IdName> items) {
		super();
		this.items = items;
	}

	/**
	 * Returns the adapter's own list reference, so changes made through it affect what is shown
	 * after the next refresh.
	 */
	public List<IdName> getItems() {
		return items;
	}

	/**
	 * A null list is ignored: the previous items are kept and the view is not refreshed.
	 */
	public void setItems(List<IdName> items) {
		if (items != null) {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_simple_text, null);
		
		    SimpleTextHolder holder = new SimpleTextHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.text_name);
			convertView.setTag(holder);
		}
		// The holder is always present here, because every newly inflated row gets one before it
		// is reused.
		SimpleTextHolder holder = (SimpleTextHolder) convertView.getTag();
		holder.nameView.setText(items.get(position).name);
		return convertView;
	}

}
