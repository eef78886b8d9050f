/*
 * Shows filter options in a grid and marks each selected one with a check icon. It is paired with
 * SelectableListAdapter2: setItems reads that adapter's list to decide which options start as
 * checked, and that adapter calls clearChecked when the user removes a selection. Options are
 * matched by their value string and not by object identity.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.FilterOption;

import java.util.List;

public final class CheckableListAdapter extends BaseAdapter {
	private List<FilterOption> items;
	/**
	 * This is the adapter holding the current selections. It must be set before setItems is
	 * called, because setItems reads from it.
	 */
	private SelectableListAdapter2 listener;
	
	public CheckableListAdapter(List<FilterOption> items) {
		this.items = items;
	}
	
	public FilterOption getEntity(int position) {
		return items.get(position);
	}
	
	public void setListener(SelectableListAdapter2 listener) {
		this.listener = listener;
	}
	
	/**
	 * Only the first option whose value equals the given item's value is cleared. The grid is
	 * refreshed even when nothing matched.
	 */
	public void clearChecked(FilterOption item) {
		for(FilterOption one : items) {
			if(one.value.equals(item.value)) {
				one.selected = false;
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	public void setItems(List<FilterOption> items) {
		this.items = items;
		
		// Each option ends up selected only if some selection has an equal value. A match breaks
		// out of the loop, and each miss before it resets the flag to false.
		for(FilterOption item : items) {
			for(FilterOption selected : listener.getItems()) {
				if(item.value.equals(selected.value)) {
					item.selected = true;
					break;
				}else {
					item.selected = false;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_checkable_grid, null);
			
			CheckableHolder holder = new CheckableHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.grid_name);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.grid_check);
			
			convertView.setTag(holder);
		}
		CheckableHolder holder = (CheckableHolder) convertView.getTag();
		// Visibility is set on every bind because recycled cells keep the state of whichever
		// option they showed before.
		if(items.get(position).selected) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		}else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		holder.nameView.setText(items.get(position).value);
		return convertView;
	}

}
