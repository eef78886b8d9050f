package app.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.Messenger;
import app.util.StorageInfo;

import java.io.File;
import java.util.Locale;
import java.util.Random;

/**
 * Specialized View class capable of loading remote pictures via
 * background threads.
 *
 */
public final class RemoteImageView extends ImageView implements UrlProvider, BitmapCallback, Handler.Callback {

	/**
	 * This is shared by all views. The first constructor resolves it, and every later instance
	 * reuses it.
	 */
	private static String cacheDir;

	private static Bitmap fallbackBitmap;

	private static final Random random = new Random();

	private BitmapTransformer transformer;

	private String url;

	private int placeholderRes;

	public RemoteImageView(Context context) {
		super(context);
		Messenger.init();
		if (TextUtils.isEmpty(cacheDir)) {
			Context c = getContext();
			String dir = c.getFilesDir().getAbsolutePath() + "/mFramework/cache/";
			StorageInfo si = new StorageInfo(c);
			// determine cache ID via the determined storage info
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				// External storage is preferred when it is mounted. Otherwise the app-private
				// files directory is kept.
				dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mFramework/" + si.getFolderName() + "/cache/";
			}
			String imgdir = "images";
			if (!TextUtils.isEmpty(imgdir)) {
				dir = dir + imgdir + "/";
			}
			File d = new File(dir);
			if (!d.exists()) {
				// mkdir creates only the last path level. BitmapCache.prepare calls mkdirs for the
				// full path.
				d.mkdir();
			}
			cacheDir = dir;
		}
		// prepare builds the cache only once, so every view uses the directory from the first
		// call.
		BitmapCache.prepare(cacheDir);
		// The transformer drops bitmaps whose URL no longer matches this view's current URL, which
		// happens when a reused view is given a new URL.
		transformer = UrlMatchTransformer.instance;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see app.ui.image.UrlProvider#getUrl()
	 */
	@Override
	public String getUrl() {
		return url;
	}

	/**
	 * Loads the image referenced by the URL without a placeholder.
	 *
	 * @param url Remote URL of the image. Providing an empty, blank or "null"
	 *            URL clears the image.
	 *
	 */
	public void load(String url) {
		loadImage(url, 0);
	}

	/**
	 * Loads the image referenced by the URL; the placeholder resource is
	 * displayed while the image is being loaded and when a loaded bitmap
	 * cannot be shown.
	 *
	 * @param url            Remote URL of the image. Providing an empty, blank
	 *                       or "null" URL results in the placeholder being shown.
	 * @param placeholderRes The resource ID (typically an R.drawable ID) of the
	 *                       drawable that should be displayed instead of the
	 *                       remote image.
	 *
	 */
	public void loadImage(String url, int placeholderRes) {

		this.url = url;
		this.placeholderRes = placeholderRes;

		// first set default picture in case loading fails
		if ((url == null || url.trim().length() <= 0 || "null".equals(url.trim().toLowerCase(Locale.getDefault()))) ? true : false) {
			setImageResource(placeholderRes);
		} else {
			// if bitmap has already been loaded - e.g. ListView rows are Views
			// that get reused after the list has
			// been scrolled away and back again - just set it
			Bitmap b = BitmapCache.get(url);

			if (b != null && !b.isRecycled()) {
				setImageBitmap(b);
			} else {
				// A value of 0 means no placeholder, so the previous image stays visible until the
				// load finishes.
				if (placeholderRes > 0) {
					Bitmap ph = null;
					switch (placeholderRes) {
					// The transparent placeholder is decoded once and shared by all views. Other
					// resources are decoded again on every call.
					case android.R.color.transparent:
						if (fallbackBitmap == null) {
							fallbackBitmap = BitmapFactory.decodeResource(getResources(), android.R.color.transparent);
						}
						ph = fallbackBitmap;
						break;
					default:
						ph = BitmapFactory.decodeResource(getResources(), placeholderRes);
						break;
					}
					setImageBitmap(ph);
				}

				// registered will automatically load asynchronously
				// the image onto the View
				BitmapCache.enqueue(url, this);
			}

		}

	}

	/**
	 * {@inheritDoc}
	 *
	 * @see app.ui.image.BitmapCallback#onBitmapReady(java.lang.String,
	 *      android.graphics.Bitmap)
	 */
	@Override
	public void onBitmapReady(String url, Bitmap bitmap) {
		Bitmap b = bitmap;
		// make use of custom transformation method
		if (transformer != null) {
			b = transformer.transform(this, b, url);

		}

		// do on UI thread
		Message m = new Message();
		// This must match case 1 in handleMessage.
		m.what = 1;
		m.obj = new Object[]{url, b};
		// Delivery is staggered by a random 0 to 299 ms delay on the Messenger thread.
		Messenger.sendDelayed(m, random.nextInt(300), this);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see android.os.Handler.Callback#handleMessage(android.os.Message)
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// bitmap ready
		case 1:
			Object urlObj = ((Object[]) msg.obj)[0];
			Object bitmapObj = ((Object[]) msg.obj)[1];
			// The URL is checked again because it may have changed during the delay. A null
			// bitmap for the current URL shows the placeholder; messages for an earlier URL are ignored.
			if (bitmapObj != null && urlObj != null && urlObj.equals(url)) {
				setImageBitmap((Bitmap) bitmapObj);
			} else if (urlObj != null && urlObj.equals(url)) {
				setImageResource(placeholderRes);
			}
			break;
		}
		return false;
	}

}
