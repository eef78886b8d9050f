/*
 * Move label handler: it opens the group chooser with a callback that moves the stored uid to the
 * picked group, then closes the friend action popup.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class MoveFriendClickListener implements View.OnClickListener {

	private final String uid;
	private final PopupWindow popup;
	final FriendGroupFragment fragment;

	MoveFriendClickListener(FriendGroupFragment fragment, PopupWindow popup, String uid) {
		this.fragment = fragment;
		this.popup = popup;
		this.uid = uid;
	}

	@Override
	public final void onClick(View v) {
		// 弹出选择框
		this.fragment.showItemGroupChoosePop(fragment.rootView2, new MoveFriendItemCallback(this,
				uid));
		if (this.popup != null) {
			this.popup.dismiss();
		}
	}
}
