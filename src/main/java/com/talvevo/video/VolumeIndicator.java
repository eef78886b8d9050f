package com.talvevo.video;

import android.widget.Toast;

/**
 * Shows the volume while a drag on the right half changes it, as "音量 n%" in one toast that each
 * change updates.
 */
final class VolumeIndicator {
	private final VideoPlayMainActivity activity;
	private Toast toast;

	VolumeIndicator(VideoPlayMainActivity activity) {
		this.activity = activity;
	}

	void showVolume(int percent) {
		String text = "音量 " + percent + "%";
		if (toast == null) {
			toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
}
