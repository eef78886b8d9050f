/*
 * Appends the text of the tapped item, taken from imageGridAdapter.getItemText, to the end of
 * remarkEdit. Repeated taps keep adding text with no separator.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

final class PublishSymptomItemClickListener implements
		AdapterView.OnItemClickListener {
	final PublishAddBingLiAct activity;

	PublishSymptomItemClickListener(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		String str = this.activity.remarkEdit.getText().toString() + "";
		str = str
				+ this.activity.imageGridAdapter.getItemText(paramInt);
		this.activity.remarkEdit.setText(str);
	}
}
