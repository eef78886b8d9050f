/*
 * Shows one image through two matrices: baseMatrix fits the drawable centred in the view, and
 * suppMatrix holds the user's zoom and pan on top of it. Every change goes through applyMatrix,
 * which corrects suppMatrix so the image stays centred or edge to edge and then installs base
 * followed by supp. The changes are a new drawable, a layout, a drag, a pinch or a fling step. The
 * detector turns touches into onDrag, onScale and onFling calls, and a fling is played by a posted
 * runnable that steps the scroller.
 */
package com.aldavex.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可缩放的图片: fits the image in the view, then pinch zooms (1x to 3x), drags and flings it
 * through ScaleGestureHandler and OverScrollerAdapter. While not zoomed, horizontal drags are
 * left to the parent pager.
 */
public class ZoomImageView extends ImageView implements GestureListener {
	/**
	 * Upper zoom limit relative to the fitted size; the lower limit of 1 is written into onScale.
	 */
	private static final float MAX_SCALE = 3.0f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Scratch matrix holding base followed by supp; getDisplayRect rebuilds it, and it is the
	 * matrix handed to setImageMatrix.
	 */
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private final TouchGestureDetector detector;
	private final ScrollerBase scroller;

	public ZoomImageView(Context context) {
		super(context);
		// The MATRIX scale type is what makes ImageView draw with setImageMatrix.
		super.setScaleType(ScaleType.MATRIX);
		detector = new ScaleGestureHandler(context);
		detector.listener = this;
		scroller = new OverScrollerAdapter(context);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// null while ImageView's own constructor runs
		if (suppMatrix != null) {
			suppMatrix.reset();
			updateBaseMatrix();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			updateBaseMatrix();
		}
	}

	/** 居中适应 (fit center) */
	private void updateBaseMatrix() {
		Drawable d = getDrawable();
		baseMatrix.reset();
		if (d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, getWidth(), getHeight());
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private float getScale() {
		suppMatrix.getValues(values);
		// Zoom relative to the fitted size; the X scale stands for both axes because onScale
		// always scales them equally.
		return values[Matrix.MSCALE_X];
	}

	private RectF getDisplayRect() {
		Drawable d = getDrawable();
		displayRect.set(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/** keeps the image on screen: centred while smaller than the view, else edge to edge */
	private void applyMatrix() {
		RectF r = getDisplayRect();
		float dx = 0, dy = 0;
		if (r.width() <= getWidth()) {
			// Example: a view 100 wide and an image shown 60 wide at left 10 give dx = (100 - 60)
			// / 2 - 10 = 10, which places the image at 20..80.
			dx = (getWidth() - r.width()) / 2 - r.left;
		} else if (r.left > 0) {
			dx = -r.left;
		} else if (r.right < getWidth()) {
			dx = getWidth() - r.right;
		}
		if (r.height() <= getHeight()) {
			dy = (getHeight() - r.height()) / 2 - r.top;
		} else if (r.top > 0) {
			dy = -r.top;
		} else if (r.bottom < getHeight()) {
			dy = getHeight() - r.bottom;
		}
		suppMatrix.postTranslate(dx, dy);
		// Rebuilds drawMatrix with the translation just added; without this the view would get the
		// matrix from before the correction.
		getDisplayRect();
		setImageMatrix(drawMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			scroller.forceFinished(true);
			if (getParent() != null) {
				// When zoomed in, the parent may not take the gesture, so drags pan the image; at
				// 1x the parent may take horizontal swipes.
				getParent().requestDisallowInterceptTouchEvent(getScale() > 1.0f);
			}
		}
		return detector.onTouchEvent(event);
	}

	@Override
	public void onDrag(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		float scale = getScale();
		// Example: scale 2.5 and factor 1.6 give 4.0, which is clamped to 3, so suppMatrix is
		// scaled by 3 / 2.5 = 1.2 about the focus point.
		float target = Math.max(1.0f, Math.min(MAX_SCALE, scale * scaleFactor));
		suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		final RectF r = getDisplayRect();
		final int maxX = (int) Math.max(0, r.width() - getWidth());
		final int maxY = (int) Math.max(0, r.height() - getHeight());
		// The scroll position is the image's offset -left, bounded by 0 and the overflow, so a
		// fling stops at the edges; an image 300 wide in a view 100 wide gives maxX 200.
		scroller.fling((int) -r.left, (int) -r.top, (int) velocityX, (int) velocityY, 0, maxX, 0, maxY, 0, 0);
		post(new Runnable() {
			int lastX = (int) -r.left, lastY = (int) -r.top;

			@Override
			public void run() {
				if (scroller.computeScrollOffset()) {
					// The scroller's position grows as the image moves left, so the translation is
					// last minus current.
					suppMatrix.postTranslate(lastX - scroller.getCurrX(), lastY - scroller.getCurrY());
					applyMatrix();
					lastX = scroller.getCurrX();
					lastY = scroller.getCurrY();
					postDelayed(this, 16);
				}
			}
		});
	}
}
