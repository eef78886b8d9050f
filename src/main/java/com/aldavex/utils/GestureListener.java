package com.aldavex.utils;

/**
 * Receives events from TouchGestureDetector subclasses. onFling velocities are in pixels per
 * second, with the sign inverted.
 */
public interface GestureListener {

	/** Callback when drag/pan motion begins or continues */
	void onDrag(float dx, float dy);

	/** Callback when scale (pinch to zoom) motion begins or continues */
	void onScale(float scaleFactor, float focusX, float focusY);

	/** Callback when fling motion occurs */
	void onFling(float startX, float startY, float velocityX, float velocityY);

}
