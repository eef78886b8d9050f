/*
 * Implements ScrollerBase on the plain Scroller, which has no overscroll, so fling drops overX and
 * overY and stops at its bounds. forceFinished ignores its argument and always passes true, so a
 * call can only stop a scroll.
 */
package com.aldavex.utils;

import android.content.Context;
import android.widget.Scroller;

final class ScrollerAdapter extends ScrollerBase {
	private Scroller scroller;

	public ScrollerAdapter(Context context) {
		this.scroller = new Scroller(context);
	}

	@Override
	public final void fling(int startX, int startY, int velocityX,
			int velocityY, int minX, int maxX, int minY, int maxY, int overX,
			int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY);
	}

	@Override
	public final void forceFinished(boolean finished) {
		scroller.forceFinished(true);
	}

	@Override
	public final boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}

	@Override
	public final int getCurrX() {
		return scroller.getCurrX();
	}

	@Override
	public final int getCurrY() {
		return scroller.getCurrY();
	}
}
