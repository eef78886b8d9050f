/*
 * Progress listener for the publish upload request; its callback ignores the progress value.
 */
package com.aldavex.myake.ui;

import com.aldavex.utils.ProgressListener;

final class PublishAnLiUploadLoading implements ProgressListener
{
    final PublishAnLiUploadTask task;
    
    PublishAnLiUploadLoading(final PublishAnLiUploadTask task) {
        this.task = task;
    }
    
    @Override
    public final void loading(final int progress) {
    }
}
