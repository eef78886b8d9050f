package com.aldavex.myake.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldavex.imgchoose.AlbumActivity;
import com.aldavex.utils.AppConfig;

/**
 * 相册 of getPicChooseAlert. For cropping one image is picked from the system gallery (code 2);
 * otherwise the app's album picks up to size images into SelectedImages (code 222); it counts the
 * images already selected itself.
 */
final class GalleryClickListener implements View.OnClickListener {
	final BaseMyFrgAct activity;
	private final int size;
	private final boolean isCrop;
	private final Dialog dialog;

	GalleryClickListener(BaseMyFrgAct activity, int size, boolean isCrop, int selected, Dialog dialog) {
		this.activity = activity;
		this.size = size;
		this.isCrop = isCrop;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if (isCrop) {
			activity.startActivityForResult(BaseMyFrgAct.getPhotoPickIntent(), 2);
		} else {
			AppConfig.maxSelectCount = size;
			activity.startActivityForResult(new Intent(activity, AlbumActivity.class), 222);
		}
	}
}
