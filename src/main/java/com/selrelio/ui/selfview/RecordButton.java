/*
 * Drives one MediaRecorder from the touch stream: down starts it, up stops it and checks the
 * length, and cancel stops it and deletes the file. The recorder field also serves as the
 * is-recording flag, so only the first of repeated downs starts a recording, and an up or cancel
 * without a recording does nothing.
 */
package com.selrelio.ui.selfview;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * Hold-to-talk button: pressing starts recording (AMR) into the save path, releasing stops it and
 * hands the file and its length in seconds to the listener. Recordings under one second, and
 * cancelled ones, are deleted and not handed on.
 */
public class RecordButton extends Button {
	/**
	 * Shortest recording handed on, in milliseconds.
	 */
	private static final int MIN_INTERVAL_TIME = 1000;

	private String mFileName = null;
	private OnFinishedRecordListener finishedListener;
	private MediaRecorder recorder;
	private long startTime;

	public RecordButton(Context context) {
		super(context);
	}

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecordButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSavePath(String path) {
		mFileName = path;
	}

	public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
		finishedListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startRecording();
			break;
		case MotionEvent.ACTION_UP:
			finishRecord();
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelRecord();
			break;
		}
		// Consuming every event, down included, keeps up and cancel events coming to this button.
		return true;
	}

	private void startRecording() {
		if (mFileName == null || recorder != null) {
			return;
		}
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(mFileName);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			recorder.release();
			recorder = null;
			Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
			return;
		}
		startTime = System.currentTimeMillis();
		setText("松开 结束");
	}

	private boolean stopRecording() {
		if (recorder == null) {
			return false;
		}
		boolean ok = true;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			ok = false;
		}
		recorder.release();
		recorder = null;
		setText("按住 说话");
		return ok;
	}

	private void finishRecord() {
		if (recorder == null) {
			return;
		}
		long intervalTime = System.currentTimeMillis() - startTime;
		// Example: 800 ms is too short and the file is deleted; 2900 ms is handed on as 2 seconds,
		// since the division truncates.
		if (!stopRecording() || intervalTime < MIN_INTERVAL_TIME) {
			Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
			new File(mFileName).delete();
			return;
		}
		if (finishedListener != null) {
			finishedListener.onFinishedRecord(mFileName, (int) (intervalTime / 1000));
		}
	}

	private void cancelRecord() {
		if (recorder != null) {
			stopRecording();
			new File(mFileName).delete();
		}
	}

	public interface OnFinishedRecordListener {
		void onFinishedRecord(String audioPath, int time);
	}
}
