/*
 * Routes the two row actions of the friend request list into FriendAuthActivity. onSuccess opens
 * the group-choice popup, and onError records the row, then asks for confirmation.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.widget.StatusCallback;

final class FriendAuthActionListener implements StatusCallback {
	final FriendAuthActivity activity;

	FriendAuthActionListener(FriendAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int position, String groupId) {
		activity.showItemGroupChoosePop(activity.contentView,
				new AuthGroupChoiceListener(this, position, groupId));
	}

	@Override
	public void onError(int position, String keyword) {
		// currentPage and keyword keep the row position and request id so the later confirmation
		// and the handler's removeItem act on that same row.
		activity.currentPage = position;
		activity.keyword = keyword;// id
		activity.confimDialog(activity.baseCtx, "拒绝", "取消", "提示", "是否拒绝?",
				16);
	}
}
