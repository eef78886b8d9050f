/*
 * Progress listener for the delete-friend request; its loading body is empty, so progress reports
 * have no effect.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class DeleteFriendErrorListener implements ProgressListener {
    final DeleteFriendRunnable task;
    
    DeleteFriendErrorListener(DeleteFriendRunnable r1) {
        super();
        task = r1;
    }

    @Override
    public final void loading(int i1) {

    }
}
