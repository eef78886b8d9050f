/*
 * Checks the publish form of PublishAddBingLiAct in order: title, category, tooth position,
 * amount, then at least one image. It shows a toast for the first item missing. Only a complete
 * form starts loading and uploads the collected image paths to upload_js.php under the mobile base
 * URL.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.base.MyGloble;

final class PublishValidateClickListener implements View.OnClickListener {
	final PublishAddBingLiAct activity;

	PublishValidateClickListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onClick(View paramView) {
		String title = this.activity.titleEdit.getText().toString();
		String category = this.activity.cateText.getText().toString();
		String toothPosition = this.activity.yaPosText.getText().toString();
		String money = this.activity.moneyEdit.getText().toString();
		// Only an empty string fails a check; text made only of spaces passes.
		if ("".equals(title)) {
			this.activity.toastShort("请填写病历名称", true);
		} else if ("".equals(category)) {
			this.activity.toastShort("请诊疗选择类别", true);
		} else if ("".equals(toothPosition)) {
			this.activity.toastShort("请选择牙位", true);
		} else if ("".equals(money)) {
			this.activity.toastShort("请输入账目", true);
		} else if (SelectedImages.getImages().size() != 0) {
			this.activity.loading();
			// imagePathList is stored on the activity before the upload starts.
			this.activity.imagePathList = this.activity.getImagePath();
			this.activity.uplodClient.uploadImagesAndDelete(this.activity.imagePathList,
					MyGloble.getMobileBaseUrl(this.activity.baseCtx)
							+ "upload_js.php", false);
		} else {
			this.activity.toastShort("请选择图片", true);
		}
	}
}
