/*
 * Validates the certification form and starts uploading the chosen photo through ImageUploader2,
 * with the activity as upload listener. Without a network the click returns silently with no
 * toast. An empty name or date stops the click with a long toast.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.Toast;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.BitmapUtils;
import com.aldavex.utils.ImageUploader2;

import java.util.ArrayList;
import java.util.List;

final class CertSubmitClickListener implements View.OnClickListener {

	final RenZhengAct activity;

	CertSubmitClickListener(final RenZhengAct renZhengAct) {
		this.activity = renZhengAct;
	}

	@Override
	public final void onClick(final View v) {
		if (!activity.isNetworkAvailable()) {
			return;
		}
		final String name = activity.nameEdit.getText().toString();
		final String birthday = activity.timeView.getText().toString();

		if (name == null || "".equals(name)) {
			activity.toast("请填写姓名", Toast.LENGTH_LONG, true);
			return;
		}

		if (birthday == null || "".equals(birthday)) {
			activity.toast("请选择工作时间", Toast.LENGTH_LONG, true);
			return;
		}

		List<String> uploadFiles = new ArrayList<String>();
		// The upload starts only when the photo file exists and the mobile base URL is non-empty.
		if (BitmapUtils.fileExists(activity.mCurrentPhotoPath) && !MyGloble.getMobileBaseUrl(activity.baseCtx).equals("")) {
			uploadFiles.add(activity.mCurrentPhotoPath);
			// The uploader is created on first use and then reused, while its listener is
			// reassigned on every click.
			if (activity.uplodClient == null) {
				activity.uplodClient = new ImageUploader2();
			}
			activity.uplodClient.listener = activity;
			activity.loading();
			activity.uplodClient.uploadImagesAndDelete(uploadFiles, MyGloble.getImageUrl(activity.baseCtx,
					"upload_js.php"),false );
		} else {
			// A path that is set but has no file gets a message that the image could not be read.
			// An empty or null path asks the user to choose a picture.
			if (activity.mCurrentPhotoPath != null && !"".equals(activity.mCurrentPhotoPath)) {
				activity.toastShort("获取图片失败,请清理手机内存重试", true);
			} else {
				activity.toastShort("请选择图片", true);
			}
		}
	}

}
