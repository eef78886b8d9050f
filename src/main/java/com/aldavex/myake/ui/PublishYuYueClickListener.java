/*
 * Row button listener that opens PublishYuYueAct for a chosen MsgFriendEntity, passing its
 * tag_uid, avatar and nickname with empty content.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.MsgFriendEntity;

final class PublishYuYueClickListener implements View.OnClickListener {

	final HuanZheChooseAdapter adapter;
	private final MsgFriendEntity entity;

	PublishYuYueClickListener(HuanZheChooseAdapter adapter,
			MsgFriendEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// The intent is built with the activity's base context but started from the activity
		// itself.
		Intent it = new Intent( adapter.activity.baseCtx,
				PublishYuYueAct.class);
		it.putExtra("tag_uid", entity.tag_uid);
		it.putExtra("PublishYuYueAct_cont", "");
		it.putExtra("PublishYuYueAct_head", entity.head_img);
		it.putExtra("PublishYuYueAct_mnick", entity.nickName);
		adapter.activity.startActivity(it);
	}

}
