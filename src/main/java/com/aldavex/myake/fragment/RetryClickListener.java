/*
 * Retry button handler for the load-error overlay: reaches the fragment through its PageWebClient
 * and calls startReq.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener{
	final PageWebClient parent;
	RetryClickListener(PageWebClient parent) {
		this.parent = parent; 
	}

	@Override
	public final void onClick(View v) {
		 
		parent.fragment.startReq();
		
	}

}
