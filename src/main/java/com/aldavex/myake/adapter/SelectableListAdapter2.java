/*
 * Holds and shows the current filter selections. Position 0 is a header row, and real selections
 * follow from position 1. It works with a CheckableListAdapter: that grid reads getItems to decide
 * which options are checked, and deleting a row here tells the grid to uncheck that option.
 * toggleItem adds or removes a selection by matching value strings.
 */
package com.aldavex.myake.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.FilterOption;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListAdapter2 extends BaseAdapter {
	/**
	 * The grid adapter that is notified when a selection is removed here.
	 */
	CheckableListAdapter listener;
	
	List<FilterOption> items = new ArrayList<FilterOption>();
	
	public SelectableListAdapter2(CheckableListAdapter listener) {
		super();
		this.listener = listener;
		
		// The list has just been created, so this always inserts the placeholder that backs the
		// header row at index 0.
		if(items.size() <= 0) {
			items.add(new FilterOption());
		}
	}
	
	public List<FilterOption> getItems() {
		return items;
	}
	
	/**
	 * An entity whose value is already present is removed, and one that is absent is appended.
	 * Tapping the same option twice therefore leaves the list as it was.
	 */
	public void toggleItem(FilterOption entity) {
		FilterOption item = null;
		for(FilterOption one : items) {
			if(one.value.equals(entity.value)) {
				item = one;
				break;
			}
		}
		if(item == null) {
			items.add(entity);
		}else {
			items.remove(item);
		}
		
		notifyDataSetChanged();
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
		// The header always gets a freshly inflated row so no item binding carries over to it.
		if(position == 0) {
			convertView = null;
		}
		if(convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_selectable, null);
			SelectableHolder holder = new SelectableHolder(this);
			holder.editView = convertView.findViewById(R.id.selected_edit);
			holder.deleteView = convertView.findViewById(R.id.selected_delete);
			holder.titleView = (TextView) convertView.findViewById(R.id.selected_name);
			
			convertView.setTag(holder);
		}
		SelectableHolder holder = (SelectableHolder) convertView.getTag();
		// The header keeps the layout's own text and hides the edit view.
		if(position == 0) {
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			holder.editView.setVisibility(View.GONE);
		}else {
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			holder.titleView.setText(items.get(position).value);
			holder.titleView.setTextColor(Color.WHITE);
			holder.titleView.setBackgroundResource(R.drawable.btn_blue_bg);
			holder.editView.setVisibility(View.VISIBLE);
			// The listener captures the row's position at bind time. After a removal,
			// notifyDataSetChanged rebinds the rows so that each listener gets its new index.
			holder.deleteView.setOnClickListener(new ItemClickListener(this, position));
		}

		return convertView;
	}
	
}
