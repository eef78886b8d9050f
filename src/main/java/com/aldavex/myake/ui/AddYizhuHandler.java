/*
 * Runs after a save request from AddMyYizhu returns, and always hides the progress indicator
 * first. It acts only on messages whose obj is a JSONObject. Code 5001 is success: it updates the
 * entry or hands the message on, then broadcasts add_yizhu_succ and closes the screen. Code 5002
 * shows a failure toast.
 */
package com.aldavex.myake.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.aldavex.utils.DateTimeUtils;

import org.json.JSONObject;

final class AddYizhuHandler extends Handler {
	final AddMyYizhu activity;

	AddYizhuHandler(AddMyYizhu paramAddMyYizhu) {
		this.activity = paramAddMyYizhu;
	}

	public final void handleMessage(Message paramMessage) {
		this.activity.hideProgress();
		if ((paramMessage != null) && ((paramMessage.obj instanceof JSONObject)))
			switch (paramMessage.what) {
			case 5001:
				// A non-null editingBean means an existing entry is being edited, so it is
				// restamped and written back through the adapter by id.
				if (this.activity.editingBean != null) {
					this.activity.editingBean.creatTiem = DateTimeUtils.now();
					ContentValues localContentValues = ChooseYizhuAct
							.toContentValues(this.activity.editingBean);
					this.activity.adapter.updateById(localContentValues,
							this.activity.editingBean.id);
					this.activity.finish();
				} else {
					AddMyYizhu.handleSaveResult(this.activity, paramMessage);
				}
				Intent localIntent = new Intent("add_yizhu_succ");
				this.activity.sendBroadcast(localIntent);
				this.activity.finish();
				break;
			case 5002:
				this.activity.toastShort("提交失败", true);
				break;
			default:
				break;
			}
	}
}
