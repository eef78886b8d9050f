/*
 * Delete label handler: it records the friend's uid on the fragment, asks for confirmation with
 * code 41, and closes the action popup. The confirmation returns through confRsult case 41, which
 * reads pendingDeleteUid.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class DeleteFriendClickListener implements View.OnClickListener {

	private final String uid;
	private final PopupWindow popup;
	final FriendGroupFragment fragment;

	DeleteFriendClickListener(FriendGroupFragment fragment, String uid, PopupWindow popup) {
		this.fragment = fragment;
		this.uid = uid;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		fragment.pendingDeleteUid = uid;
		fragment.confimFrgDialog(fragment.baseAct, "删除", "取消", "提示", "删除患者后，该患者预约、诊疗项目将无法恢复！请确认是否继续删除？",
				41);
		if (popup != null) {
			popup.dismiss();
		}
	}
}
