package app.ui.image;

import android.graphics.Bitmap;

/**
 * Simple transformer implementation.
 * <p>
 * Simply checks for equality of the requested URL and the current URL of the requesting {@link UrlProvider}; the
 * {@link Bitmap} is passed through only if they match, otherwise null is returned.
 * 
 */
public final class UrlMatchTransformer implements BitmapTransformer {

    /**
     * It is stateless, so a single instance serves every view.
     */
    public static final UrlMatchTransformer instance = new UrlMatchTransformer();

    private UrlMatchTransformer() {
        // singleton c'tor
    }

    @Override
    public Bitmap transform(UrlProvider requester, Bitmap instance, String requestUrl) {
        // A null or blank request URL always yields null. Matching uses exact, case-sensitive
        // equality with the requester's current URL.
        return (requestUrl != null && requestUrl.trim().length() > 0 && requestUrl.equals(requester.getUrl())) ? instance : null;
    }

}
