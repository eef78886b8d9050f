/*
 * Plays a local clip in the full-screen player under Robolectric's shadow VideoView, whose
 * duration and position the tests set and read. play() starts the activity with the clip's path as
 * an intent extra and reports the video prepared. prepare() records the Timer threads that
 * preparing starts, so the @After method can make each one end and check that it has. Gestures are
 * sent as raw touch events to the video view, and the tests read back the seek position, volume,
 * brightness and time text that follow.
 */
package com.talvevo.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.aldavex.myake.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/** The player plays, pauses and seeks a local video; its gestures and time display. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoPlayTest {
	private static final String CLIP = "/sdcard/Movies/clip.mp4";
	private ActivityController<VideoPlayMainActivity> controller;
	private VideoPlayMainActivity player;
	/**
	 * Timer threads started by each prepare; they are joined after the test.
	 */
	private final List<Thread> ticks = new ArrayList<Thread>();

	/** Opened as viewFullScreen opens it, and prepared with a 2-minute video. */
	private VideoPlayMainActivity play() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayMainActivity.class);
		intent.putExtra("com.talvevo.video.url", CLIP);
		controller = Robolectric.buildActivity(VideoPlayMainActivity.class, intent).setup();
		player = controller.get();
		// 120000 ms is the base for every position checked: 25% is 30000, and a tenth is 12000.
		shadowOf(player.videoView).setDuration(120000);
		prepare();
		return player;
	}

	/** The video view reports the video prepared; the Timer threads this starts go to ticks. */
	private void prepare() {
		// Threads alive before onPrepared are noted, so only new threads named Timer are kept.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		shadowOf(player.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && t.getName().startsWith("Timer")) {
				ticks.add(t);
			}
		}
	}

	/**
	 * The progress Timer that onPrepared starts runs until the player is destroyed, which most tests
	 * leave undone; with no handler its next tick fails, which ends the Timer's thread.
	 */
	@After
	public void stopTicks() throws InterruptedException {
		for (Thread t : ticks) {
			// An empty handler keeps the failing tick from reaching the default handler.
			t.setUncaughtExceptionHandler((thread, e) -> {
			});
		}
		// player stays null in tests that never call play.
		if (player != null) {
			player.uiHandler = null;
		}
		for (Thread t : ticks) {
			t.join(5000);
			assertFalse(t.isAlive());
		}
	}

	private static void touch(VideoPlayMainActivity player, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		player.videoView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void playsPausesAndSeeks() {
		VideoPlayMainActivity player = play();
		ShadowVideoView video = shadowOf(player.videoView);
		assertEquals(CLIP, video.getVideoPath());
		assertTrue(player.videoView.isPlaying());
		assertEquals("02:00", player.durationText.getText().toString());

		player.findViewById(R.id.play_button).performClick();
		assertFalse(player.videoView.isPlaying());
		// While paused, the button shows the play drawable.
		assertEquals(R.drawable.play_btn_play, shadowOf(player.playButton.getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.play_button).performClick();
		assertTrue(player.videoView.isPlaying());

		// the seek bar runs 0..100 of the duration
		SeekBar bar = player.seekBar;
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 25, true);
		// Progress 25 of 100 on 120000 ms gives 30000.
		assertEquals(30000, player.videoView.getCurrentPosition());

		// a drag to the right over a tenth of the width seeks a tenth of the duration further
		float y = player.screenHeight / 2;
		touch(player, MotionEvent.ACTION_DOWN, 100, y);
		touch(player, MotionEvent.ACTION_MOVE, 100 + player.screenWidth / 10, y);
		// From 30000, a tenth of 120000 more lands on 42000, and the current-time text follows as
		// 00:42.
		assertEquals(42000, player.videoView.getCurrentPosition());
		assertEquals("00:42", player.currentTimeText.getText().toString());
	}

	@Test
	public void leavingThePlayerEndsItsProgressTicks() throws InterruptedException {
		play();
		// Two prepares leave two Timer threads, and destroying the activity must end both.
		prepare(); // prepared again, as when the player comes back to the screen
		assertEquals(2, ticks.size());
		controller.pause().stop().destroy();
		for (Thread t : ticks) {
			t.join(5000);
			assertFalse(t.isAlive());
		}
	}

	@Test
	public void smallMovesAreNoGesture() {
		VideoPlayMainActivity player = play();
		float y = player.screenHeight / 2;
		touch(player, MotionEvent.ACTION_DOWN, 100, y);
		// A move of exactly touchSlop on each axis starts no seek gesture.
		touch(player, MotionEvent.ACTION_MOVE, 100 + player.touchSlop, y + player.touchSlop);
		assertEquals(0, player.videoView.getCurrentPosition());
	}

	@Test
	public void dragsOnTheRightSetVolumeAndOnTheLeftBrightness() {
		VideoPlayMainActivity player = play();
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Volume starts at 0, so the drag must raise it all the way.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		float right = player.screenWidth * 3 / 4;
		float bottom = player.screenHeight * 3 / 4;
		// up over a third of the height: full volume
		touch(player, MotionEvent.ACTION_DOWN, right, bottom);
		// One pixel past a third of the height is enough to reach the maximum volume, shown as
		// 100%.
		touch(player, MotionEvent.ACTION_MOVE, right, bottom - player.screenHeight / 3 - 1);
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("音量 100%", ShadowToast.getTextOfLatestToast());

		// Brightness starts at 100, so a drag up by a tenth of the height must raise it above
		// that.
		Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
		float left = player.screenWidth / 4;
		touch(player, MotionEvent.ACTION_DOWN, left, bottom);
		touch(player, MotionEvent.ACTION_MOVE, left, bottom - player.screenHeight / 10);
		int brightness = Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
		assertTrue("brighter: " + brightness, brightness > 100);
	}

	@Test
	public void timesAreMinutesAndSecondsInAnyZone() {
		TimeZone zone = TimeZone.getDefault();
		try {
			// A zone with a half-hour offset; times must still read as minutes and seconds, with
			// 61000 ms giving 01:01.
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
			assertEquals("00:00", VideoPlayMainActivity.formatTime(0));
			assertEquals("01:01", VideoPlayMainActivity.formatTime(61000));
		} finally {
			// The default zone is restored so that other tests are not affected.
			TimeZone.setDefault(zone);
		}
	}
}
