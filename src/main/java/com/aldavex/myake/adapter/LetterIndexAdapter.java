/*
 * Shows region names in a list grouped by first letter, where the first row of each letter group
 * also shows that letter as a header. Each row compares its initial with the row before it, so the
 * list has to be sorted by initial for the groups to be contiguous. The view holder is created
 * lazily, whenever the row has no tag yet.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.RegionItem;

import java.util.List;

public final class LetterIndexAdapter extends BaseAdapter {
	private Context context;
	private List<RegionItem> items;
	
	public LetterIndexAdapter(Context context, List<RegionItem> items) {
		super();
		this.context = context;
		this.items = items;
	}
	
	public void setItems(List<RegionItem> items) {
		this.items = items;
		notifyDataSetChanged();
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
			convertView = View.inflate(context, R.layout.item_city, null);
		}
		
		LetterIndexHolder holder = null;
		Object tag = convertView.getTag();
		if(tag != null) {
			holder = (LetterIndexHolder) tag;
		}else {
			holder = new LetterIndexHolder();
			holder.letterView = (TextView) convertView.findViewById(R.id.letter);
			holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
			convertView.setTag(holder);
		}
		
		RegionItem item = items.get(position);
		String temp = item.initial + "";
		// The initial is kept only if it is made up entirely of ASCII letters. Anything else, such
		// as "3", falls into the "#" group.
		String letter = temp.matches("^[A-Za-z]+$") ? temp : "#";
		String preLetter = null;
		// preLetter stays null unless this row starts a group. Row 0 always starts one. With
		// initials A, A, B, the headers appear at positions 0 and 2.
		if(position == 0) {
			preLetter = letter;
		}else {
			String header2 = items.get(position - 1).initial + "";
			header2 = header2.matches("^[A-Za-z]+$") ? header2 : "#";
			// The comparison is case-sensitive, so "b" and "B" start separate groups.
			if(!TextUtils.equals(header2, letter)) {
				preLetter = letter;
			}
		}
		//判断数据是否在首字母分区第一位
		holder.letterView.setVisibility(preLetter == null ? View.GONE : View.VISIBLE);
		holder.letterView.setText(letter);
		holder.nameView.setText(item.name);

		return convertView;
	}
}
