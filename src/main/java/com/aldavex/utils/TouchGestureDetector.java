package com.aldavex.utils;

import android.view.MotionEvent;

public abstract class TouchGestureDetector {

	/**
	 * Must be set before events arrive, because subclasses call it without a null check.
	 */
	GestureListener listener;

	/**
	 * Processes a MotionEvent and determines if a gesture occurred.
	 * 
	 * @return false if the MotionEvent passed in wasn't handled.
	 */
	public abstract boolean onTouchEvent(MotionEvent event);

	/**
	 * Returns true if a gesture is currently in progress.
	 */
	public abstract boolean isInProgress();
}
