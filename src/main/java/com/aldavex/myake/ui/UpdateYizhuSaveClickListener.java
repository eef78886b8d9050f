/*
 * Confirms save-as: closes the dialog, rejects empty content, then fills newYizhuBean and
 * categoryName before calling saveAsCustomTemplate.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.YizhuBean;

/**
 * 确认另存为: 以当前内容新建一条与原医嘱同分组的自定义医嘱
 */
final class UpdateYizhuSaveClickListener implements View.OnClickListener {
	final UpdateMyYizhuAct activity;

	UpdateYizhuSaveClickListener(UpdateMyYizhuAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Dismissed before the check, so empty content also closes the dialog.
		activity.dialog.dismiss();
		String content = activity.contentEdit.getText().toString();
		if ("".equals(content)) {
			activity.toastShort("医嘱不能为空", true);
			return;
		}
		// Only content and groupId are set; other fields keep their YizhuBean defaults.
		activity.newYizhuBean = new YizhuBean();
		activity.newYizhuBean.content = content;
		activity.newYizhuBean.groupId = activity.yizhuBean.groupId;
		// buildCustomJson 以 categoryName 作为 category_id 提交
		activity.categoryName = activity.yizhuBean.groupId;
		UpdateMyYizhuAct.saveAsCustomTemplate(activity, content);
	}
}
