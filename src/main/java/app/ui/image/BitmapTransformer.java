package app.ui.image;

import android.graphics.Bitmap;

/**
 * Changes a loaded bitmap before it is shown; may return null to show nothing.
 */
public interface BitmapTransformer {
	Bitmap transform(UrlProvider requester, Bitmap bitmap, String requestUrl);
}
