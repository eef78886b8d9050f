package app.ui.image;

import android.graphics.Bitmap;

/**
 * Told by the loader threads when the bitmap of a requested URL is ready.
 */
public interface BitmapCallback {
	void onBitmapReady(String url, Bitmap bitmap);
}
