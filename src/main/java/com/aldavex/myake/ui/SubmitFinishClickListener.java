/*
 * Validates the profile form, then either submits it directly or uploads the head photo first.
 * Without a network it shows a toast. It stops with a long toast when the nickname, birthday or
 * job is empty.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.Toast;

import com.aldavex.myake.base.MyGloble;
import com.aldavex.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

final class SubmitFinishClickListener implements View.OnClickListener {

	final RegisterFinishAct activity;

	SubmitFinishClickListener(
			final RegisterFinishAct registerFinishAct) {
		this.activity = registerFinishAct;
	}

	@Override
	public final void onClick(final View v) {
		System.out.println(" headPath ====  " + activity.mCurrentPhotoPath);
		if (!activity.isNetworkAvailable()) {
			activity.toastShort("您的网络不给力噢...", true);
			return;
		}
		final String name = activity.nickNameEdit.getText().toString();
		final String birthday = activity.birthdayTextView.getText()
				.toString();
		final String job = activity.jobTextView.getText().toString();
		if (name == null || "".equals(name)) {
			activity.toast("请填写姓名", Toast.LENGTH_LONG, true);
			return;
		}
		if (birthday == null || "".equals(birthday)) {
			activity.toast("请选择生日", Toast.LENGTH_LONG, true);
			return;
		}
		if (job == null || "".equals(job)) {
			activity.toast("请选择z职业", Toast.LENGTH_LONG, true);
			return;
		}
		List<String> uploadFiles = new ArrayList<String>();
		// The direct submit is chosen when no local photo file exists or the mobile base URL is
		// empty. The profile is then sent by UserInfoUpdateRunnable on a new thread.
		if(!BitmapUtils.fileExists(activity.mCurrentPhotoPath) || MyGloble.getMobileBaseUrl(activity.baseCtx).equals("")){
			// Only an empty or null path falls back to the stored head image. A path that is set
			// but has no file keeps its value.
			if(activity.mCurrentPhotoPath == null || activity.mCurrentPhotoPath.equals("")){
				MyGloble.getInstance();
				if(MyGloble.getUserInfo().getHead_img() != null && !"".equals(MyGloble.getUserInfo().getHead_img())){
					MyGloble.getInstance();
					activity.mCurrentPhotoPath = MyGloble.getUserInfo().getHead_img();
				}
			}
			
			activity.loading();
			
			//不上传图片，直接提交资料
			activity.loading();
			new Thread(new UserInfoUpdateRunnable(activity)).start();
			return;
		}
		uploadFiles.add(activity.mCurrentPhotoPath);
		// uplodClient is used as is here, so the activity must have created it before this click.
		activity.uplodClient.listener = activity;
		activity.loading();
		// The upload address is the mobile base URL, known to be non-empty here, plus
		// upload_js_hd.php. The image is scaled to 400 by 400.
		activity.uplodClient.uploadScaledImages(uploadFiles, new StringBuilder(MyGloble.getMobileBaseUrl(activity.baseCtx)).append("upload_js_hd.php").toString(), 400, 400, false);
	}
}
