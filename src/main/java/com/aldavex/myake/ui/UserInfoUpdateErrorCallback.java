/*
 * Progress listener passed with the profile-update request; its loading callback ignores every
 * percentage.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class UserInfoUpdateErrorCallback implements ProgressListener {
	
	final UserInfoUpdateRunnable request;
	
	UserInfoUpdateErrorCallback(final UserInfoUpdateRunnable uer){
		this.request = uer;
	}

	@Override
	public final void loading(final int percent) {
	}

}
