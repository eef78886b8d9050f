package com.aldavex.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selrelio.entity.ChatMsg;

/**
 * Delivers UploadTask results on the uploader's thread: what 0 passes the ChatMsg with requestTag
 * to listener, what 1 shows a failure toast, other codes are ignored.
 */
final class UploadHandler extends Handler {
	final ImageUploader owner;
	UploadHandler( ImageUploader owner){
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.listener.results(msg.what, owner.requestTag,(ChatMsg)msg.obj);
			break;
		case 1:
			Toast.makeText(owner.context, "上传失败", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}

	}
}
