/*
 * Progress listener passed with the registration request; its loading callback ignores every
 * percentage value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class RegisterErrorCallback implements ProgressListener {
	
	final RegisterRequestRunnable request;
	
	RegisterErrorCallback(final RegisterRequestRunnable registerRequestRunnable){
		this.request = registerRequestRunnable;
	}

	@Override
	public final void loading(final int percent) {
	}

}
