/*
 * Stores the two-level category picked in the dialog on the publish screen: both indices, both
 * ids, and the two names joined as "first,second" in the title text. The submit listener requires
 * a non-empty type1Id and title text before it uploads.
 */
package com.aldavex.myake.ui;

import com.aldavex.myake.dialog.OnJobSelectedListener;

final class PublishAnLiInfoCallback implements OnJobSelectedListener
{
    final PublishAnLiAct activity;
    
    PublishAnLiInfoCallback(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onJobSelected(final String info, final String info2, final String id, final String id2, final int index1, final int index2) {
        activity.cate1Index = index1;
        activity.cate2Index = index2;
        activity.titleText.setText(String.valueOf(info) + "," + info2);
        activity.type1Id = id;
        activity.type2Id = id2;
    }
}
