/*
 * List adapter for choosing a patient. Each item_patient_line row shows a MsgFriendEntity's name,
 * source icon and avatar, and wires two row buttons to open a project screen or the appointment
 * publisher for that patient. View lookup, the item list and the context come from the base
 * adapter.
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

final class HuanZheChooseAdapter extends BaseListAdapter<MsgFriendEntity> {

	/**
	 * The row listeners reach the activity's context through this field.
	 */
	final HuanZheChooseAct activity;

	public HuanZheChooseAdapter(HuanZheChooseAct act, Context context,
			List<MsgFriendEntity> objects) {
		super(context, objects);
		activity = act;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_patient_line;
	}

	@Override
	public void bindView(View convertView, int position) {
		TextView name = (TextView) findView(convertView, R.id.name);
		// The view with id time serves as the appointment button, and the view with id type serves
		// as the project button.
		TextView yuyueBtn = (TextView) findView(convertView, R.id.time);
		TextView projectBtn = (TextView) findView(convertView, R.id.type);
		ImageView avatar = (ImageView) findView(convertView, R.id.head_icon);
		ImageView source = (ImageView) findView(convertView, R.id.patient_comeform);
		// position indexes the adapter's own items, not the activity's patients list.
		MsgFriendEntity currentpatient = getItems().get(position);
		name.setText(currentpatient.nickName);
		//微信关注 app自己------------------------------
		if ("wx".equals(currentpatient.flag)) {
			source.setVisibility(View.VISIBLE);
			source.setImageResource(R.drawable.wx_follow_icon);
		} else if ("app".equals(currentpatient.flag)) {
			source.setVisibility(View.VISIBLE);
			source.setImageResource(R.drawable.app_follow_icon);
		} else {
			// GONE is set explicitly because a reused row view could still show the icon from an
			// earlier entity.
			source.setVisibility(View.GONE);
		}
		
		String headimg = currentpatient.head_img;
		// The avatar loads only for a non-empty head_img; otherwise the default image is shown.
		if (null != headimg && !"".equals(headimg)) {
			AppHelper.loadImageByType(MyGloble.getImageUrl(context, headimg), R.drawable.user_default_2, avatar);
		} else {
			avatar.setImageResource(R.drawable.user_default_2);
		}

		// New listeners are created on each bind, so a reused row always acts on the patient it
		// currently shows.
		projectBtn.setOnClickListener(new HuanZheChooseProjectClickListener(this, currentpatient));
		yuyueBtn.setOnClickListener(new PublishYuYueClickListener(this, currentpatient));

	}

}
