/*
 * Click listener for a row of HuanZheChooseAdapter that starts CureProjectAct for the row's
 * patient. It passes tag_uid, avatar and nickname, and launches from the adapter's activity.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.MsgFriendEntity;

/**
 * Opens CureProjectAct for one patient, sending the avatar and name under the PublishYuYueAct_
 * extra keys.
 */
final class HuanZheChooseProjectClickListener implements View.OnClickListener {

	final HuanZheChooseAdapter adapter;
	private final MsgFriendEntity entity;

	HuanZheChooseProjectClickListener(HuanZheChooseAdapter adapter,
			MsgFriendEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// baseCtx only builds the Intent; the start goes through the adapter's activity.
		Intent it = new Intent(this.adapter.activity.baseCtx,
				CureProjectAct.class);
		it.putExtra("tag_uid", entity.tag_uid);
		it.putExtra("PublishYuYueAct_head", entity.head_img);
		it.putExtra("PublishYuYueAct_mnick", entity.nickName);
		this.adapter.activity.startActivity(it);
	}

}
