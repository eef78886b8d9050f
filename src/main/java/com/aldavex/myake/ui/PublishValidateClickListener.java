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
		String str1 = this.activity.titleEdit.getText().toString();
		String str2 = this.activity.cateText.getText().toString();
		String str3 = this.activity.yaPosText.getText().toString();
		String str4 = this.activity.moneyEdit.getText().toString();
		if ("".equals(str1)) {
			this.activity.toastShort("请填写病历名称", true);
		} else if ("".equals(str2)) {
			this.activity.toastShort("请诊疗选择类别", true);
		} else if ("".equals(str3)) {
			this.activity.toastShort("请选择牙位", true);
		} else if ("".equals(str4)) {
			this.activity.toastShort("请输入账目", true);
		} else if (SelectedImages.getImages().size() != 0) {
			this.activity.loading();
			this.activity.imagePathList = this.activity.getImagePath();
			this.activity.uplodClient.uploadImagesAndDelete(this.activity.imagePathList,
					MyGloble.getMobileBaseUrl(this.activity.baseCtx)
							+ "upload_js.php", false);
		} else {
			this.activity.toastShort("请选择图片", true);
		}
	}
}
