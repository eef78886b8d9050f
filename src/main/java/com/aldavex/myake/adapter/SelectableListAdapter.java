/*
 * Drives the group list of a two-level filter. Each row shows a FilterGroup key, and selecting a
 * group marks only that group as expanded and loads its options into the CheckableListAdapter
 * given at construction, refreshing both lists. Row backgrounds follow the expanded flag, and each
 * row's click goes to a SelectionClickListener built with this adapter and the group.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListAdapter extends BaseAdapter {
	private boolean selectFirstPending = false;
	CheckableListAdapter callback;
	List<FilterGroup> items = new ArrayList<FilterGroup>();

	public SelectableListAdapter(CheckableListAdapter callback) {
		this.callback = callback;
	}

	public final void selectItem(int position) {
		// An index past the end falls back to the first group, e.g. 5 with three groups selects 0;
		// the list needs at least one group.
		if (position >= items.size())
			position = 0;
		FilterGroup selected = items.get(position);
		// Clearing every flag first leaves exactly one group expanded.
		for (FilterGroup item : items) {
			item.expanded = false;
		}
		selected.expanded = true;
		callback.setItems(selected.options);
		callback.notifyDataSetChanged();
		notifyDataSetChanged();
	}

	final class AdapterHolder {
		TextView title;
	}

	public final void setItems(List<FilterGroup> entries) {
		items = entries;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		AdapterHolder holder = null;
		// A new row gets an AdapterHolder stored in its tag; a recycled row reuses that holder and
		// skips findViewById.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.list_item_check_item, null);
			holder = new AdapterHolder();
			holder.title = (TextView) convertView.findViewById(R.id.account);
			convertView.setTag(holder);
		} else {
			holder = (AdapterHolder) convertView.getTag();
		}
		final FilterGroup entry = items.get(position);
		holder.title.setText(entry.key);
		if (position == 0 && selectFirstPending) {
			entry.expanded = true;
			holder.title.setBackgroundResource(R.drawable.appointment_a_bg_9_active);
			selectFirstPending = false;
			callback.setItems(items.get(position).options);
			callback.notifyDataSetChanged();
		}
		// Both branches set a background, so a recycled row never keeps the previous group's
		// highlight.
		if (entry.expanded) {
			holder.title.setBackgroundResource(R.drawable.appointment_a_bg_9_active);
		} else {
			holder.title.setBackgroundResource(R.drawable.appointment_b_bg_9_active);
		}
		holder.title.setOnClickListener(new SelectionClickListener(this, entry));
		return convertView;
	}
}
