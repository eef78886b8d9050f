/*
 * Gets the view and loaded bitmap, possibly null; params carry the URL.
 */
package com.aldavex.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageCallback {
 public void display(ImageView imageView, Bitmap bitmap, Object... params);
}
