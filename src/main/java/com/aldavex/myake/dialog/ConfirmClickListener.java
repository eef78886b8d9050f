/*
 * Confirms the time dialog: it refuses while no cell has been picked, otherwise hands the
 * fragment's chosen text to its listener and closes.
 */
package com.aldavex.myake.dialog;

import android.view.View;
import android.widget.Toast;

final class ConfirmClickListener implements View.OnClickListener {
    final TimeSetFragment fragment;

    ConfirmClickListener(TimeSetFragment timeSetFragment) {
        this.fragment = timeSetFragment;
    }

    @Override
    public void onClick(View view) {
        // startIndex stays -1 after a reset, so the dialog stays open with a hint until a cell is
        // tapped.
        if (this.fragment.startIndex == -1) {
            Toast.makeText(this.fragment.getActivity(), "请选择正确时间段,例如:8:30-9:00", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.fragment.listener != null) {
            // An empty range means only one cell was picked; endLabel then holds that cell's
            // displayed text, set by the fragment on its first tap.
            if (("".equals(this.fragment.rangeKey)) || ("".equals(this.fragment.rangeLabel))) {
                OnTimeSelectedListener singleListener = this.fragment.listener;
                TimeSetFragment singleOwner = this.fragment;
                String startLabel = singleOwner.startLabel;
                String endLabel = singleOwner.endLabel;
                singleListener.onTimeSelected(endLabel);
            } else {
                OnTimeSelectedListener rangeListener = this.fragment.listener;
                TimeSetFragment rangeOwner = this.fragment;
                String rangeKey = rangeOwner.rangeKey;
                String rangeLabel = rangeOwner.rangeLabel;
                rangeListener.onTimeSelected(rangeLabel);
            }
        }
        this.fragment.dismiss();
    }
}
