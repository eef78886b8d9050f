/*
 * Click handler bound to one advice entry. It asks ChooseYizhuAct to delete that entry by id and
 * remembers the entry so ChooseYizhuHandler can remove it on success. It then closes the delete
 * dialog.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.YizhuBean;

final class YizhuItemClickListener implements View.OnClickListener {
	private final YizhuBean bean;
	final ChooseYizhuAct activity;
	
	YizhuItemClickListener(ChooseYizhuAct activity, YizhuBean bean) {
		this.activity = activity;
		this.bean = bean;
	}
	
	@Override
	public final void onClick(View v) {
		activity.requestDelete(bean.id);
		activity.selectedYizhu = bean;
		if (activity.deleteDialog != null) {
			activity.deleteDialog.dismiss();
		}
	}
}
