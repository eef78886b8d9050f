/*
 * Progress listener handed to the add-group HTTP request; loading has an empty body, so reported
 * progress values change nothing.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class AddGroupErrorListener implements ProgressListener {
    final AddGroupRunnable task;
    
    AddGroupErrorListener(AddGroupRunnable addgrouprunnable) {
        super();
        task = addgrouprunnable;
    }

    @Override
    public final void loading(int i) {
		
	}
}
