/*
 * Turns single-pointer touch events into drag and fling callbacks on the inherited listener, which
 * must be set before events arrive. A drag starts once the pointer has moved at least touchSlop
 * from where it went down. On release after a drag, a speed of at least minFlingVelocity on either
 * axis triggers onFling with both velocities negated.
 */
package com.aldavex.utils;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class DragGestureDetector extends TouchGestureDetector {
	final float minFlingVelocity;
	final float touchSlop;
	float lastX;
	float lastY;
	private VelocityTracker velocityTracker;
	private boolean dragging;

	public DragGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration
				.get(context);
		this.minFlingVelocity = configuration
				.getScaledMinimumFlingVelocity();
		this.touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action is not masked, so pointer down and up events for extra fingers match no case
		// and are ignored here.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				this.velocityTracker = VelocityTracker.obtain();
				this.velocityTracker.addMovement(event);
				this.lastX = getX(event);
				this.lastY = getY(event);
				this.dragging = false;
				break;
			}
			case MotionEvent.ACTION_CANCEL: {
				if (null != this.velocityTracker) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (this.dragging && null != this.velocityTracker) {
					this.lastX = getX(event);
					this.lastY = getY(event);
					this.velocityTracker.addMovement(event);
					// Units of 1000 make the velocities pixels per second.
					this.velocityTracker.computeCurrentVelocity(1000);
					final float vX = this.velocityTracker.getXVelocity(), vY = this.velocityTracker
							.getYVelocity();
					if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
						this.listener.onFling(this.lastX, this.lastY, -vX, -vY);
					}
				}
				if (null != this.velocityTracker) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				final float x = getX(event), y = getY(event), dx = x
						- this.lastX, dy = y - this.lastY;
				// lastX and lastY stay at the down point until dragging begins, so the first
				// onDrag carries the whole displacement: with touchSlop 8, a move to dx 6, dy 8
				// has length 10 and reports onDrag(6, 8).
				if (!this.dragging) {
					this.dragging = FloatMath.sqrt(dx * dx + dy * dy) >= this.touchSlop;
				}
				if (this.dragging) {
					this.listener.onDrag(dx, dy);
					this.lastX = x;
					this.lastY = y;
					if (null != this.velocityTracker) {
						this.velocityTracker.addMovement(event);
					}
				}
				break;
			}
		}
		return true;
	}

	/**
	 * getX and getY are hooks that let a subclass read a chosen pointer instead of the primary
	 * one.
	 */
	float getX(MotionEvent event) {
		return event.getX();
	}

	float getY(MotionEvent event) {
		return event.getY();
	}

	@Override
	public boolean isInProgress() {
		return false;
	}
}
