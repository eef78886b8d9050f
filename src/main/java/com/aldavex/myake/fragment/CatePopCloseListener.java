/*
 * Closes the fragment's WaiCatePop popup on click; the isShowing check makes a click while it is
 * hidden do nothing.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class CatePopCloseListener implements View.OnClickListener {
	
	final AnLiWebRefreshFragment fragment;
	CatePopCloseListener(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void onClick(View v) {
		if (fragment.WaiCatePop.isShowing())
			fragment.WaiCatePop.dismiss();
		
	}

}
