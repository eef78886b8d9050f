package com.aldavex.myake.ui;

import android.text.TextUtils;

/**
 * 诊所首字母索引: shows the touched letter and scrolls to the first clinic under it.
 */
final class QuickIndexTouchListener implements StringCallback {
	final ChooseClicAct activity;

	QuickIndexTouchListener(ChooseClicAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String text) {
		activity.showTip(text);
		for (int i = 0; i < activity.clinics.size(); i++) {
			String letter = activity.clinics.get(i).initial + "";
			if (!letter.matches("^[A-Za-z]+$")) {
				letter = "#";
			}
			if (TextUtils.equals(text, letter)) {
				activity.clinicListView.setSelection(i);
				break;
			}
		}
	}
}
