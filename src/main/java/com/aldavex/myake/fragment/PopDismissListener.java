/*
 * When the popup it listens to is dismissed, calls initCateChooseLay on the fragment and clears
 * any animation on the anchor view given at construction.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class PopDismissListener implements PopupWindow.OnDismissListener{
	
	final AnLiWebRefreshFragment fragment;
	private final View anchor;
	PopDismissListener(AnLiWebRefreshFragment fragment, View anchor) {
		this.fragment = fragment; 
		this.anchor = anchor;
	}

	@Override
	public final void onDismiss() {
		fragment.initCateChooseLay();
		anchor.clearAnimation();
		
	}

}
