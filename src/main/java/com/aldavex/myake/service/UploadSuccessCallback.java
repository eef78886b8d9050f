/*
 * Response callback for the DayUpUploader request; the server's reply string is discarded.
 */
package com.aldavex.myake.service;

import com.aldavex.utils.StringCallback;

final class UploadSuccessCallback implements StringCallback {
	final DayUpUploader uploader;

	UploadSuccessCallback(DayUpUploader d) {
		uploader = d;
	}

	public final void execute(String content) {
	}

}
