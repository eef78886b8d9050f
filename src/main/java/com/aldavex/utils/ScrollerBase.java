package com.aldavex.utils;

/**
 * Common contract of ScrollerAdapter (android.widget.Scroller) and OverScrollerAdapter
 * (android.widget.OverScroller), so ZoomImageView can fling with either.
 */
abstract class ScrollerBase {

	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX,
			int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract boolean computeScrollOffset();

	public abstract int getCurrX();

	public abstract int getCurrY();
}
