/*
 * Dismisses the given popup when its content view is tapped; a null popup is ignored.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements View.OnClickListener {

	private final PopupWindow popup;
	final FriendGroupFragment fragment;

	PopupDismissClickListener(FriendGroupFragment fragment, PopupWindow popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		if (popup != null) {
			popup.dismiss();
		}
	}
}
