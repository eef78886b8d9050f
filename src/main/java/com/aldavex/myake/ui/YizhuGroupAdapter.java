/*
 * List adapter that shows one advice-group type name per row for ChooseYizhuAct, backed by a list
 * that starts empty. getView recycles rows through a YizhuGroupViewHolder kept in each row's tag.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.YizhuGroupBean;

import java.util.ArrayList;

final class YizhuGroupAdapter extends BaseAdapter {
	ArrayList<YizhuGroupBean> items;
	final ChooseYizhuAct activity;
	
	YizhuGroupAdapter(ChooseYizhuAct activity) {
		items = new ArrayList<YizhuGroupBean>();
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}
	
	/**
	 * The row position doubles as the id, so ids shift when items are inserted or removed.
	 */
	@Override
	public final long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public final View getView(int pos, View convert, ViewGroup parent) {
		YizhuGroupViewHolder holder = null;
		// A new row is inflated without a parent and gets a holder that caches its label. A
		// recycled row reuses the holder from its tag, which avoids repeated findViewById calls.
		if (convert == null) {
			convert = View.inflate(activity.getApplicationContext(), R.layout.choose_yizhu_item_yizhu_type_item, null);
			holder = new YizhuGroupViewHolder(this);
			holder.typeText = (TextView) convert.findViewById(R.id.choose_yizhu_act_item_yizhu_type_lbl);
			convert.setTag(holder);
		} else {
			holder = (YizhuGroupViewHolder) convert.getTag();
		}
		YizhuGroupBean item = items.get(pos);
		holder.typeText.setText(item.typeName);
		return convert;
	}
}
