/*
 * Row button listener that opens PublishYuYueAct for a HuanzheListBean, passing patientId as
 * tag_uid along with the avatar, the name and empty content.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;

final class PublishYuYueFromListListener implements View.OnClickListener {

	final HuanzheSearchAdapter adapter;
	private final HuanzheListBean bean;

	PublishYuYueFromListListener(HuanzheSearchAdapter adapter,
			HuanzheListBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.activity, PublishYuYueAct.class);
		// These extra keys match the ones PublishYuYueClickListener sets, so PublishYuYueAct gets
		// the same fields from either list.
		it.putExtra("tag_uid", bean.patientId);
		it.putExtra("PublishYuYueAct_cont", "");
		it.putExtra("PublishYuYueAct_head", bean.headImageStr);
		it.putExtra("PublishYuYueAct_mnick", bean.name);
		adapter.activity.startActivity(it);
	}

}
