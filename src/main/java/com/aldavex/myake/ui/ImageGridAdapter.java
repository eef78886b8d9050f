package com.aldavex.myake.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;

/**
 * BaseAdapter backing BingLiDetailAct's photo grid.
 *
 * getCount returns 0 when the small-image string is blank or "null", otherwise
 * the length of smallImageUrls. getView inflates a new cell for every position
 * and loads the image for that position into it.
 */
public final class ImageGridAdapter extends BaseAdapter {
    final BingLiDetailAct bingLiAct;

    public ImageGridAdapter(BingLiDetailAct bingLiAct) {
        this.bingLiAct = bingLiAct;
    }

    @Override
    public int getCount() {
        // The literal text "null" counts as no images, the same as null or empty.
        if (bingLiAct.smallImages == null
                || "".equals(bingLiAct.smallImages)
                || "null".equals(bingLiAct.smallImages)) {
            return 0;
        }
        // Past the check, smallImageUrls must be non-null, and its length drives the grid.
        return bingLiAct.smallImageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return bingLiAct.smallImageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated every time and convertView is ignored, so nothing carries over
        // from a recycled cell. The lint suppression above covers this.
        convertView = LayoutInflater.from(bingLiAct.baseCtx).inflate(
                R.layout.gridview_zixun_imgs, null);
        ImageView imageView = (ImageView) convertView
                .findViewById(R.id.imageview_single);
        // Each entry is a relative path appended to the base url.
        String imageUrl = "http://api.example/m/"
                + bingLiAct.smallImageUrls[position];
        MyGloble.imageLoader.displayImage(imageUrl, imageView,
                MyGloble.avatarOptions);
        return convertView;
    }
}
