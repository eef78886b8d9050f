/*
 * Opens the rename dialog for a tapped group unless it has is_only equal to 1, and first stores
 * its id in pendingGroupName for UpdateGroupRunnable.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.MsgGroupEntity;

/**
 * 分组整项点击事件
 * 
 * 
 */
final class GroupManageItemClickListener implements AdapterView.OnItemClickListener {

	final GroupManageActivity activity;

	GroupManageItemClickListener(GroupManageActivity groupmanageact) {
		super();
		activity = groupmanageact;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// The list position is offset by 2: position 2 maps to groupList index 0, and positions 0
		// and 1 are not group rows here.
		MsgGroupEntity msggroup = activity.groupList
				.get(i - 2);
		if (msggroup.is_only == 1) {
			activity.toastShort("默认分组不可编辑", true);
		} else {
			// The numeric id is turned into a string because pendingGroupName is also the gid that
			// the delete and update jobs send.
			activity.pendingGroupName = (new StringBuilder(String
					.valueOf(msggroup.id))).toString();
			activity.confimDialogEdit(activity.baseCtx, "修改分组", "确认", "取消",
					"请输入分组名称", 36, 0);
		}
	}
}
