/*
 * Handles the remove-patient result. Message 11 drops currentPatient from the adapter and sets
 * result code 222, while 22 shows a failure toast; both clear the selection.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

final class HuanzheSearchHandler extends Handler {

	final HuanzheSearchAct activity;

	HuanzheSearchHandler(HuanzheSearchAct patientAct) {
		activity = patientAct;
	}
	@Override
	public final void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
		case 11:
			if (activity.currentPatient != null) {
				activity.patientAdapter.items.remove(activity.currentPatient);
				activity.patientAdapter.notifyDataSetChanged();
				activity.currentPatient = null;
			}
			// The result code is set even when no patient was selected.
			activity.setResult(222);
			break;
		case 22:
			activity.currentPatient = null;
			activity.toastShort("删除失败,请稍后再试", true);
			break;
		default:
			break;
		}
	
		
	}
}
