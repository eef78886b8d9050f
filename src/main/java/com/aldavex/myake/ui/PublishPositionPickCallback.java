/*
 * Receives a two-level choice for PublishAddBingLiAct and stores it on the activity. It keeps both
 * indexes and both display names, and the third and fourth strings as type1 and type2.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.dialog.OnJobSelectedListener;

final class PublishPositionPickCallback implements OnJobSelectedListener {
	final PublishAddBingLiAct activity;

	PublishPositionPickCallback(PublishAddBingLiAct paramPublishAddBingLiAct) {
		this.activity = paramPublishAddBingLiAct;
	}

	public final void onJobSelected(String paramString1, String paramString2,
			String paramString3, String paramString4, int paramInt1,
			int paramInt2) {
		this.activity.type1Index = paramInt1;
		this.activity.type2Index = paramInt2;
		// The field shows the two display names joined by a comma.
		this.activity.cateText.setText(paramString1 + "," + paramString2);
		this.activity.type1 = paramString3;
		this.activity.type2 = paramString4;
		this.activity.type1Str = paramString1;
		this.activity.type2Str = paramString2;
	}
}
