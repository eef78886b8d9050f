/*
 * Applies the edit result on the main thread; every message hides the progress first, including
 * unknown codes.
 */
package com.aldavex.myake.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 编辑医嘱的请求结果: 1820/1830 修改自己的医嘱, 5213/5313 另存为自定义医嘱
 */
final class UpdateYizhuHandler extends Handler {
	final UpdateMyYizhuAct activity;

	UpdateYizhuHandler(UpdateMyYizhuAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 1820:
			// 服务器已保存, 同步本地的医嘱内容
			ContentValues values = new ContentValues();
			values.put("content", activity.yizhuBean.content);
			activity.yizhuDao.updateById(values, activity.yizhuBean.id);
			// The broadcast tells listening screens that the list changed; then this screen
			// closes, while 5213 keeps it open.
			activity.sendBroadcast(new Intent("add_yizhu_succ"));
			activity.toastShort("修改成功", true);
			activity.finish();
			break;
		case 5213:
			// The local handling of the new template is left to onCustomTemplateAdded, which gets
			// the whole message.
			UpdateMyYizhuAct.onCustomTemplateAdded(activity, msg);
			activity.sendBroadcast(new Intent("add_yizhu_succ"));
			activity.toastShort("已保存为自定义医嘱", true);
			break;
		case 1830:
		// Both failures share one toast and leave the screen and its text as they are.
		case 5313:
			activity.toastShort("提交失败", true);
			break;
		default:
			break;
		}
	}
}
