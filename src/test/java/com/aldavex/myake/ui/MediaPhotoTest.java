/*
 * Checks that media on a news detail page opens native screens. The activity behind the page's
 * JavaScript bridge is called directly with an image list or a video URL, and the intent it starts
 * is followed. Images open in PhotoActivity's pager at the tapped index with an "n/total" label,
 * and a single tap closes the viewer. An empty intent closes the viewer at once. A video URL
 * starts VideoPlayMainActivity with the URL as an extra.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseMyFrgAct;
import com.aldavex.utils.ViewPagerFixed;
import com.talvevo.video.VideoPlayMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** From a news page: its images open large, its video opens the player. */
@RunWith(RobolectricTestRunner.class)
public class MediaPhotoTest {

	/** A news item's page (ZiXunDetailHtml5Act): what its script reaches as window.test. */
	private static BaseMyFrgAct newsPage() {
		Intent item = new Intent().putExtra(ZiXunDetailHtml5Act.INTENT_URL, "news_detail.php")
				.putExtra(ZiXunDetailHtml5Act.INTENT_NEWS_ID, "7").putExtra(ZiXunDetailHtml5Act.INTENT_TITLE, "种植");
		ZiXunDetailHtml5Act detail = Robolectric.buildActivity(ZiXunDetailHtml5Act.class, item).setup().get();
		// The object registered as "test" on the detail screen's WebView is cast to BaseMyFrgAct,
		// so the tests call its bridge methods as the page's script would, with no JavaScript run.
		return (BaseMyFrgAct) HomeWeb.bridge(HomeScreensTest.web(detail, R.id.webview));
	}

	@Test
	public void webImagesOpenLargeAtTheTappedOne() {
		BaseMyFrgAct news = newsPage();
		// Index 1 of the three comma-separated paths is the second image, so the pager starts at
		// item 1 and the label reads "2/3"; moving to item 2 then gives "3/3".
		news.viewBigImgs("../img_upload/f1.jpg,../img_upload/f2.jpg,../img_upload/f3.jpg", 1);
		Intent intent = shadowOf(news).getNextStartedActivity();
		PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
		ViewPagerFixed pager = (ViewPagerFixed) photos.findViewById(R.id.photo_pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", photos.indexText.getText().toString());

		pager.setCurrentItem(2);
		assertEquals("3/3", photos.indexText.getText().toString());

		// one tap on the photo closes the viewer
		ViewGroup page = (ViewGroup) pager.getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, make one tap on the first page's photo
		// view.
		page.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		page.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
		// A full second of looper time lets any delayed tap handling run before finishing is
		// checked.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(photos.isFinishing());
	}

	@Test
	public void noImagesCloseTheViewer() {
		PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, new Intent()).setup().get();
		assertTrue(photos.isFinishing());
	}

	@Test
	public void webVideoOpensThePlayer() {
		BaseMyFrgAct news = newsPage();
		news.viewFullScreen("http://video.example/video_upload/v1.mp4");
		Intent intent = shadowOf(news).getNextStartedActivity();
		assertEquals(VideoPlayMainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://video.example/video_upload/v1.mp4", intent.getStringExtra("com.talvevo.video.url"));
	}
}
