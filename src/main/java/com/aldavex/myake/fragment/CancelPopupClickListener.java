/*
 * Close-button handler for the friend action popup; a click dismisses the popup it was given, and
 * a null popup makes it do nothing.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class CancelPopupClickListener implements View.OnClickListener {

	private final PopupWindow popup;
	final FriendGroupFragment fragment;

	CancelPopupClickListener(FriendGroupFragment fragment, PopupWindow popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public final void onClick(View rootView) {
		if (popup != null) {
			popup.dismiss();
		}
	}
}
