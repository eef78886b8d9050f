/*
 * Hosts the video player screen. onCreate binds the views, reads the video path from the launching
 * intent and wires up the player callbacks, which then drive the screen through the shared
 * package-private fields. PreparedListener starts playback and the Timer ticks, PlaybackHandler
 * updates the display on the main thread, VideoTouchListener maps taps and drags to the controls,
 * brightness, volume and seeking, and ControlsHideTask hides the bars. The brightness is read at
 * create and written back on pause, and the timer and the handler queue are cleared on destroy.
 */
package com.talvevo.video;

import com.aldavex.myake.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimeZone;

public class VideoPlayMainActivity extends Activity implements View.OnClickListener {

	VolumeIndicator volumeIndicator;
	FullScreenVideoView videoView;
	TextView currentTimeText, durationText;
	ImageView playButton;
	SeekBar seekBar;
	View controlsTop, controlsBottom;
	Context context;
	AudioManager audioManager;
	/**
	 * The screen size in pixels, which VideoTouchListener uses to scale drags. It is refreshed on
	 * a configuration change, since a rotation swaps the two.
	 */
	float screenWidth, screenHeight;
	/**
	 * The position in ms to seek to once the video is prepared; 0 means play from the start.
	 */
	int savedPosition;
	private int originalBrightness;

	/**
	 * The last point of the current drag. It moves forward on each move event, so each step is
	 * measured from the one before, and it is reset to 0 on lift.
	 */
	float	touchStartX		= 0;
	float	touchStartY		= 0;
	/** 单击时，X坐标 */
	int		tapStartX		= 0;
	/** 单击时，y坐标 */
	int		tapStartY		= 0;
	/**
	 * The travel in pixels a touch must exceed before it counts as a drag; it is set in onCreate.
	 */
	int		touchSlop		= 0;
	/**
	 * Cleared on lift when the travel exceeded touchSlop, then set true again ready for the next
	 * touch.
	 */
	boolean	isTap			= true;

	@SuppressLint("SimpleDateFormat")
	static String formatTime(long milliseconds) {
		SimpleDateFormat formater = new SimpleDateFormat("mm:ss");
		// a duration, not a time of day: the zone's offset must not shift it (+05:30 gave 30:00 for 0)
		formater.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date date = new Date(milliseconds);
		String format = formater.format(date);
		return format;
	}

	private String	videoUrl	= "http://video.example/video_upload/2015/06/143435357318.mp4";

	@Override
	public void onClick(View v) {
		// The play button toggles the view and swaps its icon to show what the next tap will do.
		switch (v.getId()) {
		case R.id.play_button:
			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setImageResource(R.drawable.play_btn_play);
			} else {
				videoView.start();
				playButton.setImageResource(R.drawable.play_btn_pause);
			}
			break;
		}
	}

	public void onCliskAbBack(View v) {
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 这里面的代码可根据实际情况决定是否需要
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenWidth = ScreenMetrics.getScreenWidth(this);
			screenHeight = ScreenMetrics.getScreenHeight(this);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			screenWidth = ScreenMetrics.getScreenWidth(this);
			screenHeight = ScreenMetrics.getScreenHeight(this);
		}
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * seekBar 滑动监听
	 */
	private SeekBar.OnSeekBarChangeListener	seekListener	= new ProgressSeekListener(this);

	/**
	 * 主播放器的UI更新
	 * 
	 */
	@SuppressLint("HandlerLeak")
	Handler							uiHandler		= new PlaybackHandler(VideoPlayMainActivity.this);

	/** The progress ticks, started once the video is prepared (PreparedListener); cancelled at destroy. */
	Timer							progressTimer;

	/** Shows or hides the top and bottom control bars. */
	Runnable						hideControlsTask	= new ControlsHideTask(this);

	/**
	 * 主播放器手势操控
	 */
	private View.OnTouchListener			touchListener	= new VideoTouchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.videoview);
		this.context = this;
		volumeIndicator = new VolumeIndicator(this);
		videoView = (FullScreenVideoView) this.findViewById(R.id.surface_view);
		currentTimeText = (TextView) this.findViewById(R.id.current_time_text);
		durationText = (TextView) this.findViewById(R.id.duration_text);
		playButton = (ImageView) this.findViewById(R.id.play_button);
		seekBar = (SeekBar) this.findViewById(R.id.seek_bar);
		controlsTop = this.findViewById(R.id.controls_top);
		controlsBottom = this.findViewById(R.id.controls_bottom);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		screenWidth = ScreenMetrics.getScreenWidth(this);
		screenHeight = ScreenMetrics.getScreenHeight(this);
		// 获取TouchSlop值
		touchSlop = (int) (18 * this.getResources().getDisplayMetrics().density + 0.5f);

		// Kept so that onPause can restore the brightness that the drag gestures may have changed.
		originalBrightness = BrightnessHelper.getBrightness(this);
		playButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(seekListener);

		Intent mIntent = getIntent();
		if (mIntent == null) {
			Toast.makeText(context, "视频错误", Toast.LENGTH_SHORT).show();
		} else {
			// An extra that is missing or empty reaches the error toast.
			videoUrl = mIntent.getStringExtra("com.talvevo.video.url");
			// Without a path, the view gets no listeners, so the touch gestures, the progress
			// timer and the control hiding never start.
			if (TextUtils.isEmpty(videoUrl)) {
				Toast.makeText(context, "视频错误", Toast.LENGTH_SHORT).show();
			} else {
				videoView.setVideoPath(videoUrl);
				videoView.requestFocus();
				videoView.setOnPreparedListener(new PreparedListener(this));
				videoView.setOnCompletionListener(new CompletionListener(this));
				videoView.setOnTouchListener(touchListener);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops new ticks; clearing the handler then drops the queued ticks
		// and the pending hide task, so nothing updates the views after destroy.
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		uiHandler.removeMessages(0);
		uiHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		// Back is consumed here and closes the screen; every other key goes to the default
		// handling.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each time the screen leaves the foreground, this restores the brightness read in
		// onCreate through both the system setting and the window.
		BrightnessHelper.setBrightness(this, originalBrightness);
	}
}
