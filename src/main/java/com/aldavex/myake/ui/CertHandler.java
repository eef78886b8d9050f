/*
 * Handles the certification screen's result messages. A message with code 1 (submitted)
 * congratulates the user by the entered name and closes the screen. Code 0 shows a failure toast.
 * Code 30 carries a JSONObject with an existing certification record and fills in the name, date,
 * photo and status views.
 */
package com.aldavex.myake.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;

import org.json.JSONObject;

final class CertHandler extends Handler {

	final RenZhengAct activity;
	
	CertHandler(final RenZhengAct renZhengAct) {
		this.activity = renZhengAct;
	}

	@Override
	public final void handleMessage(Message msg) {
		// This runs before the switch, so every message hides the progress indicator, including
		// unknown codes.
		activity.hideProgress();
		switch (msg.what) {
		case 1:
			activity.toastShort("恭喜" + activity.nameEdit.getText().toString()
					+ "牙客，认证提交成功啦，我们正在火速审核中…", true);
			activity.finish();
			break;
		case 0:
			activity.toastShort("提交失败", true);
			break;
		case 30:
			JSONObject bean = (JSONObject) msg.obj;
			if (bean != null) {
				String is_pass = bean.optString("is_pass");
				// 姓名
				activity.nameEdit.setText(new StringBuilder(bean
						.optString("uname")));

				// 时间
				String date = bean.optString("of_date");
				// A value of the form yyyy-MM-dd 00:00:00 has the suffix at index 10, so it is cut
				// to yyyy-MM-dd. A value without the suffix gives -1 and is shown unchanged.
				int spec = date.indexOf(" 00:00:00");
				if (spec > 0 && spec >= 4) {
					date = date.substring(0, spec);
				}
				activity.timeView.setText(date);

				String imgUrl = bean.optString("img_url");

				// The photo loads only when the URL is non-empty and isReback is false. Otherwise
				// photoView keeps its current image.
				if (imgUrl != null && !"".equals(imgUrl)
						&& (!activity.isReback)) {
					MyGloble.imageLoader.displayImage(MyGloble.getImageUrl(
							activity.baseCtx, imgUrl), activity.photoView,
							MyGloble.createImageOptions(
									R.drawable.ic_register_gray,
									R.drawable.ic_register_gray));
				}

				// An is_pass of "2" marks a rejection. The status gets a red box and the rejection
				// tip, and a dialog shows the server's remark followed by a prompt to upload
				// again. Any other value, including an empty one, shows the re-upload label and
				// the normal tip.
				if (is_pass != null && is_pass.equals("2")) {
					activity.statusView
							.setBackgroundResource(R.drawable.round_box_red);
					activity.statusView.setText("重新认证");
					activity.tipView
							.setText(R.string.cert_tip_text_rejuct);

					String remark = bean.optString("remark");
					new AlertDialog.Builder(activity)
							.setTitle("亲，太遗憾了")
							.setMessage(
									new StringBuilder(remark)
											.append(" 您的认证没能通过哟，赶紧重新上传帅照认证吧 ")
											.toString())
							.setPositiveButton("好的", null).show();

				} else {
					activity.statusView.setText("重新上传");
					activity.tipView
							.setText(R.string.cert_tip_text);
				}
			}
			break;
		default:
			break;
		}
	}
	
}
