/*
 * Feeds the publish screen's image grid from the shared selected-image list. It shows each image's
 * bitmap plus one trailing add-picture cell until maxImages is reached. Both the count and each
 * view read the list at call time, so the grid reflects the list as it stands when Android asks.
 */
package com.aldavex.myake.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldavex.myake.R;
import com.aldavex.imgchoose.ImageItem;
import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.utils.ViewFinder;

public final class PublishAnLiImageAdapter extends BaseAdapter
{
    private int selectedPosition;
    final PublishAnLiAct activity;
    
    public PublishAnLiImageAdapter(final PublishAnLiAct activity) {
        this.selectedPosition = -1;
        this.activity = activity;
    }
    
    /**
     * Example with maxImages 9: 4 images give 5 cells, while 9 images give exactly 9 cells and no
     * add cell.
     */
    @Override
    public final int getCount() {
        // One extra cell for the "add picture" button until the limit is reached
        return (SelectedImages.getImages().size() == activity.maxImages) ? activity.maxImages : (SelectedImages.getImages().size() + 1);
    }
    
    @Override
    public final Object getItem(final int position) {
        return null;
    }
    
    @Override
    public final long getItemId(final int position) {
        return 0L;
    }
    
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused and only its image is replaced; inflation happens only when
        // none is passed in.
        if (convertView == null) {
            view = LayoutInflater.from(activity.baseCtx).inflate(R.layout.item_published_grid_image, null);
        }
        final ImageView imageView = (ImageView)ViewFinder.getCachedView(view, R.id.img_item);
        // A position equal to the list size is the add cell and gets the placeholder icon; e.g.
        // with 4 images, position 4. Once the list is full, no position reaches this branch.
        if (SelectedImages.getImages().size() == position) {
            imageView.setImageResource(R.drawable.d11_icon);
        }
        else {
            final Bitmap bitmap = SelectedImages.getImages().get(position).getBitmap();
            imageView.setImageBitmap(bitmap);
        }
        return view;
    }
}
