/*
 * Binds FriendAuthEntity rows. Each bind shows the date and nickname and loads the avatar from a
 * URL built by MyGloble.getImageUrl. It also attaches three listeners that hold this adapter, so
 * they read the StatusCallback set through setListener at click time, not at bind time.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.FriendAuthEntity;
import com.aldavex.myake.widget.StatusCallback;
import com.aldavex.utils.AppHelper;

import java.util.List;

public final class FriendAuthAdapter extends BaseListAdapter<FriendAuthEntity> {

	/**
	 * Package-private so the accept and reject listeners can read it; while it is null their
	 * clicks do nothing.
	 */
	StatusCallback listener;

	public FriendAuthAdapter(Context context, List<FriendAuthEntity> entries) {
		super(context, entries);
	}

	/*
	 * Returns the friend authentication item layout id.
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.list_item_friend_auth;
	}

	/*
	 * bindView
	 * Fills the item views and attaches the click listeners.
	 */
	@Override
	public final void bindView(View convertView, int position) {
		final TextView nameText = findView(convertView, R.id.patient_name);
		final TextView dateText = findView(convertView, R.id.date_time);
		final ImageView avatarImage = findView(convertView, R.id.patient_icon);
		final TextView acceptButton = findView(convertView, R.id.confirm_button);
		final TextView rejectButton = findView(convertView, R.id.cancel_button);
		final FriendAuthEntity entry = getItems().get(position);
		// Concatenating with an empty string turns a null field into the text "null" instead of
		// throwing.
		dateText.setText(entry.sdate + "");
		nameText.setText(entry.nickName + "");
		if (entry.head_img != null && !"".equals(entry.head_img)) {
			AppHelper.loadImageByType(MyGloble.getImageUrl(context, entry.head_img),
					R.drawable.a_image12, avatarImage);
		}
		// New listeners on every bind capture this row's position and entry, replacing those left
		// by an earlier row on a recycled view.
		avatarImage.setOnClickListener(new FriendAuthClickListener(this, entry));
		acceptButton.setOnClickListener(new FriendAcceptListener(this, position, entry));
		rejectButton.setOnClickListener(new FriendRejectListener(this, position, entry));
	}

	public final void setListener(StatusCallback listener) {
		this.listener = listener;
	}
}
