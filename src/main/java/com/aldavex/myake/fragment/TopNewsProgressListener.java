/*
 * Progress callback for the banner request; progress values are ignored.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class TopNewsProgressListener implements ProgressListener{

	final TopNewsLoader loader;

	TopNewsProgressListener(TopNewsLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void loading(int percentum) {
		
	}

}
