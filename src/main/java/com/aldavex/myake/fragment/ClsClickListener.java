/*
 * Forwards every click on the view it is set on to the fragment's clickCls method, ignoring which
 * view was clicked.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class ClsClickListener implements View.OnClickListener {
	
	final AnLiWebRefreshFragment fragment;
	ClsClickListener(AnLiWebRefreshFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public final void onClick(View v) {
		fragment.clickCls(); 
	}  

}
