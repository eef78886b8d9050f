/*
 * Maps touches on the video to player actions. A tap toggles the control bars, a vertical drag on
 * the left half changes the screen brightness, one on the right half changes the music volume, and
 * a horizontal drag seeks. The drag state lives in activity fields, and each move is measured from
 * the previous move point.
 */
package com.talvevo.video;

import com.aldavex.myake.R;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class VideoTouchListener implements View.OnTouchListener {
	final VideoPlayMainActivity activity;

	VideoTouchListener(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchStartX = x;
			activity.touchStartY = y;

			activity.tapStartX = (int) x;
			activity.tapStartY = (int) y;

			break;

		case MotionEvent.ACTION_UP:
			// A touch counts as a tap only if the lift point lies within touchSlop of the press
			// point on both axes; with a slop of 54 px, a 60 px shift along either axis makes it a
			// drag.
			if ((Math.abs(x - activity.tapStartX) > activity.touchSlop)
					|| (Math.abs(y - activity.tapStartY) > activity.touchSlop)) {
				activity.isTap = false;
			}
			activity.touchStartX = 0;
			activity.touchStartY = 0;

			activity.tapStartX = 0;

			// A tap toggles the bars the same way as PlaybackHandler's message 2.
			if (activity.isTap) {
				if (activity.controlsTop.getVisibility() == View.VISIBLE) {
					activity.uiHandler.removeCallbacks(activity.hideControlsTask);
					activity.controlsTop.clearAnimation();
					Animation anim = AnimationUtils.loadAnimation(activity,
							R.anim.videoview_show_top);
					anim.setAnimationListener(new ControlsAnimationListener(
							activity));
					activity.controlsTop.startAnimation(anim);
					activity.controlsBottom.clearAnimation();
					anim = AnimationUtils.loadAnimation(activity,
							R.anim.videoview_show_bottom);
					anim.setAnimationListener(new BottomControlsAnimationListener(
							activity));
					activity.controlsBottom.startAnimation(anim);
				} else {
					activity.controlsTop.setVisibility(View.VISIBLE);
					activity.controlsTop.clearAnimation();
					Animation anim = AnimationUtils.loadAnimation(activity,
							R.anim.videoview_hide_top);
					activity.controlsTop.startAnimation(anim);
					activity.controlsBottom.setVisibility(View.VISIBLE);
					activity.controlsBottom.clearAnimation();
					anim = AnimationUtils.loadAnimation(activity,
							R.anim.videoview_hide_bottom);
					activity.controlsBottom.startAnimation(anim);
					activity.uiHandler.removeCallbacks(activity.hideControlsTask);
					activity.uiHandler.postDelayed(activity.hideControlsTask, 5000);
				}
			}
			activity.isTap = true;
			break;

		case MotionEvent.ACTION_MOVE:
			float dX = x - activity.touchStartX;
			float dY = y - activity.touchStartY;
			float absDX = Math.abs(dX);
			float absDY = Math.abs(dY);
			boolean movingVertical = false;
			// Beyond the slop on both axes, the larger axis wins, and a tie counts as horizontal.
			// Beyond it on one axis only, that axis wins. If neither passes, or a value equals the
			// slop exactly, the step is skipped without moving the start point, so small moves add
			// up until one of them passes.
			if (absDX > activity.touchSlop && absDY > activity.touchSlop) {
				movingVertical = absDX < absDY;
			} else if (absDX < activity.touchSlop && absDY > activity.touchSlop) {
				movingVertical = true;
			} else if (!(absDX > activity.touchSlop && absDY < activity.touchSlop)) {
				// movement too small to decide a direction
				break;
			}

			if (movingVertical) {
				// The left half drives brightness and the right half drives volume; dragging down
				// (dY > 0) lowers the value and dragging up raises it.
				if (x < activity.screenWidth / 2) {
					if (dY > 0) {
						try {
							// A drag over the full screen height changes the brightness by three
							// times 255; 64 px on a 1920 px screen gives 64/1920*765 = 25 after
							// truncation. Any exception from these steps is dropped and the
							// gesture goes on.
							int brightness = (int) (absDY / activity.screenHeight * 255 * 3);
							int targetBrightness = BrightnessHelper
									.getBrightness(activity) - brightness;
							BrightnessHelper.setBrightness(activity,
									targetBrightness);
						} catch (Exception e) {
						}
					} else if (dY < 0) {
						try {
							int brightness = (int) (absDY / activity.screenHeight * 255 * 3);
							int targetBrightness = BrightnessHelper
									.getBrightness(activity) + brightness;
							BrightnessHelper.setBrightness(activity,
									targetBrightness);
						} catch (Exception e) {
						}
					}
				} else {
					if (dY > 0) {
						try {
							int maxVolume = activity.audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							int oldVolume = activity.audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							// Volume uses the same scaling and is kept within 0 and the maximum;
							// with a maximum of 15, 64 px on 1920 gives 1.5, which truncates to 1
							// step.
							final float vol = (absDY / activity.screenHeight) * maxVolume * 3.0f;
							int volume = Math.max(oldVolume - (int) vol, 0);
							activity.audioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, volume, 0);
							// The indicator percentage uses integer division, so 7 of 15 shows 46.
							int volumeInPercent = volume * 100 / maxVolume;
							activity.volumeIndicator.showVolume(volumeInPercent);
						} catch (Exception e) {
						}
					} else if (dY < 0) {
						try {
							int maxVolume = activity.audioManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							int oldVolume = activity.audioManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							final float vol = (absDY / activity.screenHeight) * maxVolume * 3.0f;
							int volume = Math.min(oldVolume + (int) vol,
									maxVolume);
							activity.audioManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, volume, 0);
							int volumeInPercent = volume * 100 / maxVolume;
							activity.volumeIndicator.showVolume(volumeInPercent);
						} catch (Exception e) {
						}
					}
				}
			} else {
				if (dX > 0) {
					try {
						int position = 0;
						// A drag across the full screen width moves by the clip's whole duration;
						// 54 px on 1080 px of a 600000 ms clip jumps 30000 ms. The seek bar and
						// the time text change at once rather than at the next tick.
						position = (int) ((absDX / activity.screenWidth) * activity.videoView.getDuration());
						int newPosition = activity.videoView.getCurrentPosition()
								+ position;
						activity.videoView.seekTo(newPosition);
						activity.seekBar.setProgress(newPosition * 100 / activity.videoView.getDuration());
						activity.currentTimeText.setText(VideoPlayMainActivity.formatTime(newPosition));
						// 更正时间
					} catch (Exception e) {
					}
				} else if (dX < 0) {
					try {
						int position = 0;
						position = (int) ((absDX / activity.screenWidth) * activity.videoView.getDuration());
						// Backward seeks stop at 0.
						int newPosition = Math.max(activity.videoView.getCurrentPosition()
								- position, 0);
						activity.videoView.seekTo(newPosition);
						activity.seekBar.setProgress(newPosition * 100 / activity.videoView.getDuration());
						activity.currentTimeText.setText(VideoPlayMainActivity.formatTime(newPosition));
					} catch (Exception e) {
					}
				}
			}

			// Moving the start point makes each move event act only on its own step, so the change
			// tracks the distance dragged since the last event.
			activity.touchStartX = x;
			activity.touchStartY = y;
			break;
		}

		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}
}
