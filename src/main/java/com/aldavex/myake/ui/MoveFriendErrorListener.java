/*
 * Progress listener for the move-friend request; loading has an empty body.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class MoveFriendErrorListener implements ProgressListener {
    final MoveFriendRunnable task;
    
    MoveFriendErrorListener(MoveFriendRunnable r1) {
        super();
        task = r1;
    }

    @Override
    public final void loading(int i1) {

    }
}
