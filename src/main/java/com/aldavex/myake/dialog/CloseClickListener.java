/*
 * Dismisses the owning time-range dialog when its close view is tapped, without notifying the
 * selection listener.
 */
package com.aldavex.myake.dialog;

import android.view.View;

//关闭
final class CloseClickListener implements View.OnClickListener {
    final TimeSetFragment fragment;

    CloseClickListener(TimeSetFragment timeSetFragment) {
        this.fragment = timeSetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
