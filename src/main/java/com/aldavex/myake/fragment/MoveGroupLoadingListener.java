/*
 * Progress callback passed with the move-group request. Its loading method takes no action on the
 * value.
 */
package com.aldavex.myake.fragment;

import com.aldavex.utils.ProgressListener;

final class MoveGroupLoadingListener implements ProgressListener {
    final MoveGroupTask task;

    MoveGroupLoadingListener(MoveGroupTask task) {
        this.task = task;
    }

    @Override
    public final void loading(int progress) {

    }
}
