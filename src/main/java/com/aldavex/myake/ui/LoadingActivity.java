/*
 * Start-up screen that reads a first-launch preference flag. On the first launch it sets the flag
 * to false and opens IntroduceActivity, so the introduction appears once. Otherwise it posts
 * LoadingTask to run after 1000 ms. startMain opens MainActivity and finishes this screen.
 */
package com.aldavex.myake.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.utils.PrefUtils;

public class LoadingActivity extends Activity{
	private boolean isFirstLaunch;
	Handler handler = new LoadingHandler(this);
	
	static void startMain(LoadingActivity activity) {
		activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
		activity.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		// Defaults to true, so a missing preference counts as a first launch.
		isFirstLaunch = PrefUtils.getBoolean(getApplicationContext(), "is_frist", "first_launcher", true);
		if (isFirstLaunch) {
			PrefUtils.put(getApplicationContext(), "is_frist", "first_launcher", false);
			startActivity(new Intent(getApplicationContext(), IntroduceActivity.class));
			this.finish();
		} else {
			handler.postDelayed(new LoadingTask(this), 1000);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message, including a LoadingTask still
		// waiting out its delay, so it cannot run after the screen is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	
}
