/*
 * Reads the system brightness setting, and applies a new level both to that setting and to the
 * activity's own window.
 */
package com.talvevo.video;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

public final class BrightnessHelper {

	/**
	 * Returns the stored system value, or -1 when the setting is absent.
	 */
	public static int getBrightness(Activity p_activity) {
		return Settings.System.getInt(p_activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
	}

	public static void setBrightness(Activity p_activity, int p_brightness) {
		try {
			// First set brightness in system settings.
			Settings.System.putInt(p_activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, p_brightness);
			// Then set brightness in activity.
			WindowManager.LayoutParams layoutParams = p_activity.getWindow().getAttributes();
			// The system setting gets the value as passed, and the window gets level/255 with a
			// floor of 1/255, so 0 or a negative level never turns the window dark; 128 gives
			// about 0.50. Any exception from either step shows a short toast instead.
			if (p_brightness <= 0) {
				p_brightness = 1;
			}
			layoutParams.screenBrightness = p_brightness / 255f;
			p_activity.getWindow().setAttributes(layoutParams);
		} catch (Exception e) {
			Toast.makeText(p_activity, "无法改变亮度", Toast.LENGTH_SHORT).show();
		}
	}
}
