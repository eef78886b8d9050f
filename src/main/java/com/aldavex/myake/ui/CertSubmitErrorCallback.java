/*
 * Progress listener passed with the certification request; its loading callback ignores every
 * percentage value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class CertSubmitErrorCallback implements ProgressListener {

	final CertSubmitRequestRunnable request;
	
	CertSubmitErrorCallback(final CertSubmitRequestRunnable certSubmitRequestRunnable){
		this.request = certSubmitRequestRunnable;
	}

	@Override
	public final void loading(final int percent) {
	}
}
