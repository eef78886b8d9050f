/*
 * Adds pinch zoom to multi-pointer dragging. Every event goes first to a platform
 * ScaleGestureDetector, whose ScaleListenerAdapter forwards scale changes to the listener, and
 * then to the drag path. isInProgress reports whether a pinch is under way.
 */
package com.aldavex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
final class ScaleGestureHandler extends MultiPointerGestureDetector {
	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListenerAdapter(
			this);
	private final ScaleGestureDetector scaleDetector;

	public ScaleGestureHandler(Context context) {
		super(context);
		this.scaleDetector = new ScaleGestureDetector(context,
				scaleListener);
	}

	@Override
	public final boolean isInProgress() {
		return this.scaleDetector.isInProgress();
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		this.scaleDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
}
