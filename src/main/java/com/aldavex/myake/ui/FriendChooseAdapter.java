/*
 * Binds the friends offered by FriendChooseAct into the shared contact rows. Each row shows the
 * nickname and avatar, and the delete button is hidden.
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.BaseListAdapter;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.utils.AppHelper;

import java.util.List;

final class FriendChooseAdapter extends BaseListAdapter<MsgFriendEntity> {
	final FriendChooseAct activity;
	
	public FriendChooseAdapter(FriendChooseAct activity, Context context,
			List<MsgFriendEntity> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.msg_contact_row;
	}

	@Override
	public final void bindView(View convertView, int position) {
		TextView nickname = (TextView) findView(convertView,
				R.id.textContactName);
		ImageView imageView = (ImageView) findView(convertView,
				R.id.imageContactHead);
		ImageView imageView2 = (ImageView) findView(convertView,
				R.id.btnDelContact);
		MsgFriendEntity info = getItems().get(position);
		nickname.setText(info.nickName);
		// The delete button belongs to the shared row layout and is hidden here on every bind of a
		// reused view.
		imageView2.setVisibility(View.GONE);
		// The avatar is fetched only for a non-empty head_img, which is resolved through
		// MyGloble.getImageUrl before loading; with an empty value, this bind leaves the image
		// view unchanged.
		if (info.head_img != null && !"".equals(info.head_img)) {
			AppHelper.loadImageByType(
					MyGloble.getImageUrl(context, info.head_img),
					R.drawable.app_panel_bg, imageView);
		}

	}

}
