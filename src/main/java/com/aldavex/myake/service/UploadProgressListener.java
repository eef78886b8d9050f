/*
 * Progress listener that DayUpUploader passes to its upload request; every progress update is
 * ignored.
 */
package com.aldavex.myake.service;

import com.aldavex.utils.ProgressListener;

final class UploadProgressListener implements ProgressListener {
	final DayUpUploader uploader;

	UploadProgressListener(DayUpUploader d) {
		uploader = d;
	}

	public final void loading(int loaded) {

	}

}
