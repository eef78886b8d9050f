/*
 * Returns the tapped group to whoever started GroupChooseActivity: it takes the group at the
 * clicked index from a fresh loadGroupList call, puts it in the intent as a Serializable extra,
 * sets result code 3 and finishes.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.MainActivity;

import java.io.Serializable;

/**
 * 分组列表点击回调
 */
final class GroupChooseItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChooseActivity activity;

    GroupChooseItemClickListener(GroupChooseActivity groupchooseactivity) {
        super();
        activity = groupchooseactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view,
            int i, long l) {
        Intent intent = new Intent(activity.baseCtx, MainActivity.class);
        // The cast requires the list element to be Serializable, and index i must match the order
        // in which the adapter shows the groups.
        intent.putExtra("RenMaiNewFragment_intent", (Serializable) activity.loadGroupList().get(i));
        activity.setResult(3, intent);
        activity.finish();
    }
}
