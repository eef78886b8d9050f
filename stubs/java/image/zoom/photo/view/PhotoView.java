// Stand-in for the zoomable image view (image.zoom.photo.view, not served by any registry; the app's code
// named it by its obfuscated name b.a.a.a.d): shows its image fitted to the view; pinch or double tap
// zooms (1x to 4x), a drag pans the zoomed image, a single tap tells the OnFinishListener.
package image.zoom.photo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
	private static final float MAX_SCALE = 4f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private OnFinishListener onFinishListener;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (onFinishListener != null) {
					onFinishListener.onFinish();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (getScale() > 1.01f) {
					zoomMatrix.reset();
					applyMatrix();
				} else {
					zoomBy(2.5f, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				zoomMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}
		});
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.onFinishListener = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// a zoomed image keeps the drags (a pager around it would take them otherwise)
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	private float getScale() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float scale = getScale();
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
		zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	private void fitImage() {
		Drawable drawable = getDrawable();
		if (zoomMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
			return; // still in the constructor, or nothing to fit yet
		}
		baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		zoomMatrix.reset();
		applyMatrix();
	}

	/** Keeps the image centred where smaller than the view, and its edges on the view's edges where larger. */
	private void applyMatrix() {
		Drawable drawable = getDrawable();
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(zoomMatrix);
		if (drawable != null) {
			RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			matrix.mapRect(rect);
			float dx = shift(rect.left, rect.right, getWidth());
			float dy = shift(rect.top, rect.bottom, getHeight());
			zoomMatrix.postTranslate(dx, dy);
			matrix.postTranslate(dx, dy);
		}
		setImageMatrix(matrix);
	}

	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}
}
