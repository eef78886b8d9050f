package com.aldavex.myake.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.PrefUtils;

import java.io.File;

/**
 * 拍照 of getPicChooseAlert. For cropping the camera writes PhotoUtils.getCameraFile() and comes
 * back with code 1; otherwise it writes a new file, which becomes mCurrentPhotoPath (also kept in
 * "photo_path" for a screen the system recreates meanwhile), and comes back with code 424.
 */
final class CameraClickListener implements View.OnClickListener {
	final BaseMyFrgAct activity;
	private final boolean isCrop;
	private final Dialog dialog;

	CameraClickListener(BaseMyFrgAct activity, boolean isCrop, boolean isUpdate, Dialog dialog) {
		this.activity = activity;
		this.isCrop = isCrop;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			if (isCrop) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PhotoUtils.getCameraFile()));
				activity.startActivityForResult(intent, 1);
				return;
			}
			File file = PhotoUtils.createImageFile();
			activity.mCurrentPhotoPath = file.getAbsolutePath();
			PrefUtils.put(activity.baseCtx, "photo_path", "photo_path_key", activity.mCurrentPhotoPath);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			activity.startActivityForResult(intent, 424);
		} catch (Exception e) {
			activity.toastShort("无法打开相机", true);
		}
	}
}
