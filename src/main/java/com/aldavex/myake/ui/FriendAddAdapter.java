/*
 * Binds user search results into the shared contact row layout for FriendAddAct. Each row shows
 * the nickname, a fixed label and an avatar, and the row's delete button is hidden.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.AppHelper;

import java.util.List;

final class FriendAddAdapter extends BaseListAdapter<UserSearchResult> {
	final FriendAddAct activity;
	
	public FriendAddAdapter(FriendAddAct activity, Context context,
			List<UserSearchResult> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.msg_contact_row;
	}

	@Override
	public final void bindView(View convertView, int position) {
		UserSearchResult user = getItems().get(position);
		
		TextView nick = (TextView) findView(convertView,
				R.id.textContactName);
		
		TextView num = (TextView) findView(convertView,
				R.id.textContactNum);
		TextView acc = (TextView) findView(convertView,
				R.id.textContactAcc);
		
		ImageView image = (ImageView) findView(convertView,
				R.id.imageContactHead);
		// The row layout is shared with contact lists, so each bind hides the delete button and
		// clears the number text on the reused view.
		ImageView imageView = (ImageView) findView(convertView, R.id.btnDelContact);
		imageView.setVisibility(View.GONE );
		TextView empty = (TextView) findView(convertView,
						R.id.empty);
		// Appending an empty string makes setText receive the text "null" instead of a null
		// reference when the nickname is null.
		nick.setText(user.getNickName() + "");
		acc.setText("医生");
		num.setText("");
		// The default drawable is set before the remote load so a recycled row does not keep the
		// previous user's avatar; rows with an empty head image get only that drawable.
		if (user.getHeadImg() != null && !"".equals(user.getHeadImg())) {
			image.setImageResource(R.drawable.bj3);
			AppHelper
					.loadImageByType(
							MyGloble.getImageUrl(context, user.getHeadImg()),
							R.drawable.app_panel_bg, image);
		} else {
			image.setImageResource(R.drawable.bj3);
		}
		// A fresh FriendAddEmptyClickListener is attached to the row's empty view on every bind.
		empty.setOnClickListener(new FriendAddEmptyClickListener(this));
	}
}
