/*
 * Forwards every click on the view it is set on to the fragment's clickSort method, ignoring which
 * view was clicked.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class SortClickListener implements View.OnClickListener {
	final AnLiWebRefreshFragment fragment;
	SortClickListener(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void onClick(View v) {
		fragment.clickSort(); 
	}

}
