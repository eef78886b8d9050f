/*
 * Serves a generated PNG from the stub server, loads it into a view, and checks the bitmap shown
 * and the one cached. Then it loads two URLs in a row into one view and checks that the first
 * image, though downloaded and cached, is never shown.
 */
package app.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.aldavex.stub.Store;
import com.aldavex.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Remote image views load from the server on their worker threads and show only their own URL's image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteImageViewTest {

	private static Bitmap shown(RemoteImageView view) throws Exception {
		// Polls up to 200 times, sleeping 50 ms for the worker and running 300 ms of the main
		// looper for the posted result; returns null if no bitmap ever appears.
		for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		}
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	@Test
	public void showsTheImageOfItsUrlOnly() throws Exception {
		StubServer.start();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		Store.putFile("/img_upload/remote1.png", png.toByteArray());
		String url = "http://app.example/img_upload/remote1.png";
		Application app = RuntimeEnvironment.getApplication();

		RemoteImageView view = new RemoteImageView(app);
		view.load(url);
		Bitmap bitmap = shown(view);
		assertNotNull(bitmap);
		assertEquals(30, bitmap.getWidth());
		// The bitmap shown is the cached instance for that URL.
		assertSame(bitmap, BitmapCache.get(url));

		// a view given another URL before the image came keeps the old one off
		RemoteImageView reused = new RemoteImageView(app);
		Store.putFile("/img_upload/remote2.png", png.toByteArray());
		String first = "http://app.example/img_upload/remote2.png";
		reused.load(first);
		reused.load("http://app.example/img_upload/missing.png");
		// Waits on the cache rather than on the view, since the first image must finish
		// downloading without being shown.
		for (int i = 0; i < 200 && BitmapCache.get(first) == null; i++) {
			Thread.sleep(50);
		}
		assertNotNull(BitmapCache.get(first));
		// Runs any delivery posted to the main thread, so a late image would have been set by now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertNull(reused.getDrawable());
	}
}
