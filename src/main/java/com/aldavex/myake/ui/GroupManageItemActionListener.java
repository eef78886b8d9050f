/*
 * StatusCallback from the group list's delete action: it records the group id in pendingGroupName
 * for DeleteGroupRunnable, refuses groups with a non-empty getE() list, and otherwise asks for
 * confirmation with code 38.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.myake.widget.StatusCallback;

/**
 * 删除监听
 */
final class GroupManageItemActionListener implements StatusCallback {
    final GroupManageActivity activity;

    GroupManageItemActionListener(GroupManageActivity groupmanageact) {
        activity = groupmanageact;
    }

    @Override
    public final void onSuccess(int nPosition, String sGroupId) {
        activity.pendingGroupName = sGroupId;
        // Any entry in getE() blocks deletion with a toast, before a request is made.
        if (activity.groupList.get(nPosition).getE().size() > 0) {
            activity.toastShort("该分组中存在好友,不能删除", true);
            return;
        } else {
            activity.confimDialog(activity.baseCtx, "确认", "取消", "提示",
                    "是否删除该分组", 38);
            return;
        }
    }

    /**
     * Errors from the item action are ignored.
     */
    @Override
    public final void onError(int i, String s1) {
    }
}
