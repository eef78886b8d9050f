/*
 * Extends drag handling to multi-touch by following one active pointer id. When that finger lifts
 * while another stays down, tracking moves to the other finger and lastX and lastY reset to its
 * position, so the next drag delta does not jump. Before it delegates, it stores the active
 * pointer's index for getX and getY to read.
 */
package com.aldavex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
class MultiPointerGestureDetector extends DragGestureDetector {
	private int pointerId = -1;
	private int pointerIndex = 0;

	public MultiPointerGestureDetector(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			this.pointerId = event.getPointerId(0);
			break;
		}
		case MotionEvent.ACTION_POINTER_UP: {
			// This is the index of the lifting pointer, decoded from the action bits, and it
			// shadows the field of the same name.
			final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			if (event.getPointerId(pointerIndex) == this.pointerId) {
				int newPointerIndex;
				if (pointerIndex == 0) {
					newPointerIndex = 1;
				} else {
					newPointerIndex = 0;
				}
				this.pointerId = event.getPointerId(newPointerIndex);
				this.lastX = event.getX(newPointerIndex);
				this.lastY = event.getY(newPointerIndex);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			this.pointerId = -1;
			break;
		}
		}
		// With no active pointer, this looks up pointer id 0. If that id is absent, the index is
		// -1, and getX and getY fall back to the primary pointer when the indexed call throws.
		this.pointerIndex = event
				.findPointerIndex(this.pointerId == -1 ? 0 : this.pointerId);
		return super.onTouchEvent(event);
	}

	@Override
	final float getX(MotionEvent event) {
		try {
			return event.getX(this.pointerIndex);
		} catch (Exception e) {
			return event.getX();
		}
	}

	@Override
	final float getY(MotionEvent event) {
		try {
			return event.getY(this.pointerIndex);
		} catch (Exception e) {
			return event.getY();
		}
	}
}
