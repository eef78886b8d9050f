/*
 * Responds to a click by asking GroupManageActivity to show its editable confirm dialog for adding
 * a new group.
 */
package com.aldavex.myake.ui;

import android.view.View;

/**
 * 添加分组
 * 
 * 
 */
final class AddGroupClickListener implements View.OnClickListener {

	final GroupManageActivity activity;

	AddGroupClickListener(GroupManageActivity groupmanageact) {
		super();
		activity = groupmanageact;
	}

	@Override
	public final void onClick(View view) {
		// Code 34 is also the value GroupManageHandler handles as a successful add.
		activity.confimDialogEdit(activity.baseCtx, "添加分组", "添加", "取消", "请输分组名",
				34, 0);
	}
}
