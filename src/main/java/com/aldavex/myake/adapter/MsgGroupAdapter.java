/*
 * Shows each MsgGroupEntity as a single title row, reusing the inflation and view caching of
 * BaseListAdapter.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.MsgGroupEntity;

import java.util.List;

public final class MsgGroupAdapter extends BaseListAdapter<MsgGroupEntity> {
	public MsgGroupAdapter(Context context, List<MsgGroupEntity> entries) {
		super(context, entries);
	}

	/*
	 * Returns the message group item layout id.
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.list_item_msg_group;
	}

	/*
	 * bindView
	 * Shows the group name.
	 */
	@Override
	public final void bindView(View convertView, int position) {
		final TextView nameText = findView(convertView, R.id.txt_title);
		final MsgGroupEntity entry = getItems().get(position);
		// getName goes to setText unchanged, unlike the other adapters here, which wrap their
		// values in String.valueOf.
		nameText.setText(entry.getName());
	}
}
