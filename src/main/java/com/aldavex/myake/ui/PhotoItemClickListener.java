package com.aldavex.myake.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * AdapterView.OnItemClickListener for the BingLiDetailAct photo grid.
 *
 * Opens PhotoActivity with the full-size image list plus the index the user
 * tapped.
 */
final class PhotoItemClickListener implements
        AdapterView.OnItemClickListener {
    final BingLiDetailAct bingLiAct;

    PhotoItemClickListener(BingLiDetailAct bingLiAct) {
        this.bingLiAct = bingLiAct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(bingLiAct.baseCtx, PhotoActivity.class);
        // The full list is sent with the tapped index, so imageUrls must match the small images
        // index for index.
        intent.putExtra("photo_big", bingLiAct.imageUrls);
        intent.putExtra("PhotoActivityINTENT_INDEX", position);
        ((Activity) bingLiAct.baseCtx).startActivity(intent);
    }
}
