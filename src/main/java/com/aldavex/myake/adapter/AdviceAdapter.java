/*
 * Shows advice entries in a list, with two row kinds chosen by each entry's isSystem flag. getView
 * inflates a row only when none can be reused, caches its views in an AdviceHolder kept in the row
 * tag, and then binds the entry's content text. The adapter reads the list it was given directly,
 * so changes to that list show up after the view is refreshed.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.YizhuBean;

import java.util.ArrayList;

public final class AdviceAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<YizhuBean> items = new ArrayList<YizhuBean>();
	
	public AdviceAdapter(ArrayList<YizhuBean> items, Context context) {
		super();
		this.context = context; 
		// A null list becomes an empty list, so getCount and getView never dereference null.
		if(null == items) {
			this.items = new ArrayList<YizhuBean>();
		} else {
			this.items = items;
		}
	}
	
	public ArrayList<YizhuBean> getItems() {
		return items;
	}

	public void setItems(ArrayList<YizhuBean> items) {
		this.items = items;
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
	public int getItemViewType(int position) {
		// System entries use view type 0 and all others use type 1, so a recycled row is only
		// reused for an entry of the same kind.
		return items.get(position).isSystem ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// This must match the number of distinct values getItemViewType returns, which is two.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_advice, null);
			
			AdviceHolder holder = new AdviceHolder(this);
			holder.iconView = convertView.findViewById(R.id.accounticon);
			holder.contentView = (TextView) convertView.findViewById(R.id.yiyuan);
			
			convertView.setTag(holder);
		}
		AdviceHolder holder = (AdviceHolder) convertView.getTag();
		YizhuBean item = items.get(position);
		holder.contentView.setText(item.content);
		// The icon is shown or hidden on every bind because a recycled row may still carry the
		// visibility set for an earlier entry.
		if(item.isSystem) {
			holder.iconView.setVisibility(View.GONE);
		}else {
			holder.iconView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
}
