/*
 * Forwards each scale step from ScaleGestureDetector to the owning handler's listener as a factor
 * and a focus point. Returning true from onScale makes the detector restart its measure, so each
 * factor is relative to the previous event.
 */
package com.aldavex.utils;

import android.view.ScaleGestureDetector;

final class ScaleListenerAdapter implements
		ScaleGestureDetector.OnScaleGestureListener {
	final ScaleGestureHandler handler;

	ScaleListenerAdapter(ScaleGestureHandler handler) {
		this.handler = handler;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		this.handler.listener.onScale(detector.getScaleFactor(),
				detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
		// Do nothing
	}
}
