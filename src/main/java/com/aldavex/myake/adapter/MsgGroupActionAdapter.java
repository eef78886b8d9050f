/*
 * Binds MsgGroupEntity rows, each with a name and an edit icon; the icon's MsgGroupActionListener
 * passes the row position and group id to the StatusCallback set through setListener.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.widget.StatusCallback;

import java.util.List;

public final class MsgGroupActionAdapter extends BaseListAdapter<MsgGroupEntity> {

	StatusCallback listener;

	public MsgGroupActionAdapter(Context context, List<MsgGroupEntity> entries) {
		super(context, entries);
	}

	/*
	 * Returns the message group action item layout id.
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.list_item_msg_group_action;
	}

	/*
	 * bindView
	 * Shows the group name and, unless the group is the only one, its edit button.
	 */
	@Override
	public final void bindView(View convertView, int position) {
		final TextView nameText = findView(convertView, R.id.group_name);
		final ImageView editImage = findView(convertView, R.id.edit_group_image);
		final MsgGroupEntity entry = getItems().get(position);
		// String.valueOf shows a null name as the text "null".
		nameText.setText(String.valueOf(entry.name));
		if (entry.is_only == 1) {
			// INVISIBLE keeps the icon's space in the row; no listener is attached in this branch.
			editImage.setVisibility(View.INVISIBLE);
		} else {
			editImage.setVisibility(View.VISIBLE);
			// The listener is created on each bind so it carries this row's position and entry.
			editImage.setOnClickListener(new MsgGroupActionListener(this, position, entry));
		}
	}

	public final void setListener(StatusCallback listener) {
		this.listener = listener;
	}
}
