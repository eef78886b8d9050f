/*
 * Implements ScrollerBase on top of OverScroller and passes every argument through unchanged,
 * including overX and overY, which let a fling run past its bounds. Callers call fling, then poll
 * computeScrollOffset and read getCurrX and getCurrY until the poll returns false.
 */
package com.aldavex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
final class OverScrollerAdapter extends ScrollerBase {
	private OverScroller scroller;

	public OverScrollerAdapter(Context context) {
		this.scroller = new OverScroller(context);
	}

	@Override
	public final void fling(int startX, int startY, int velocityX,
			int velocityY, int minX, int maxX, int minY, int maxY, int overX,
			int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY, overX, overY);
	}

	@Override
	public final void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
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
