/*
 * Handles taps on the publish screen's image grid. A tap on the trailing add cell saves a draft
 * and opens the picture chooser; any other tap opens the gallery at that position.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.imgchoose.GalleryActivity;
import com.aldavex.imgchoose.SelectedImages;

final class PublishAnLiGridClickListener implements AdapterView.OnItemClickListener
{
    final PublishAnLiAct activity;
    
    PublishAnLiGridClickListener(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long id) {
        // The last cell is the "add picture" button while fewer than nine images are chosen
        if (SelectedImages.getImages().size() < 9 && position + 1 == activity.imageAdapter.getCount()) {
            activity.saveDraft();
            // Passes nine as the limit along with the current image count.
            activity.getPicChooseAlert(9, SelectedImages.getImages().size(), false, true);
        }
        else {
            final Intent intent = new Intent(activity.baseCtx, GalleryActivity.class);
            // The position is sent as a string extra, not an int.
            intent.putExtra("position", String.valueOf(position));
            activity.startActivity(intent);
        }
    }
}
