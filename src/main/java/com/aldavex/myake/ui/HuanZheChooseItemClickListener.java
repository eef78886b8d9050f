/*
 * Opens HomeHuanZheActivity for the tapped patient, passing its tag_uid and tag_utype as extras.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.MsgFriendEntity;

final class HuanZheChooseItemClickListener implements AdapterView.OnItemClickListener {
	final HuanZheChooseAct activity;

	HuanZheChooseItemClickListener(HuanZheChooseAct patientAct) {
		activity = patientAct;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Adapter position 1 maps to patients index 0; a tap at position 0 would give index -1 and
		// throw.
		MsgFriendEntity person = activity.patients.get(position - 1);
		Intent it = new Intent(activity.baseCtx, HomeHuanZheActivity.class);
		it.putExtra("tag_uid", person.tag_uid);
		it.putExtra("tag_type", person.tag_utype);
		activity.baseCtx.startActivity(it);
	}

}
