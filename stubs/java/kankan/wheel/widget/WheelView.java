// Stand-in for android-wheel's (kankan.wheel.widget, not served by Maven Central) WheelView: shows the
// adapter's items around the current one (visibleItems rows, top and bottom faded by the shadow colours),
// a vertical drag moves the current item row by row (wrapping when cyclic) and each change is reported
// to the changing listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

public class WheelView extends LinearLayout {
	private AbstractWheelAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	private int[] shadowColors = { 0xff111111, 0x00aaaaaa, 0x00aaaaaa };
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
		int count = adapter == null ? 0 : adapter.getItemsCount();
		currentItem = Math.max(0, Math.min(currentItem, count - 1));
		rebuild();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		rebuild();
	}

	public void setShadowColor(int start, int middle, int end) {
		shadowColors = new int[] { start, middle, end };
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = (index % count + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			rebuild();
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, index);
			}
		}
	}

	private void rebuild() {
		removeAllViews();
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
			int index = cyclic ? (i % count + count) % count : i;
			View item;
			if (index >= 0 && index < count) {
				// Each rebuild asks the adapter for fresh views and never passes an old one to
				// reuse, unlike android-wheel, which recycles item views.
				item = adapter.getItem(index, null, this);
			} else {
				// a blank row of the same height before the first / after the last item
				item = adapter.getItem(0, null, this);
				item.setVisibility(INVISIBLE);
			}
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
			int rowHeight = Math.max(1, getHeight() / getChildCount());
			float dy = ev.getY() - lastY;
			// A drag moves the wheel only in whole rows, with no fling or smooth animation, unlike
			// android-wheel, which scrolls smoothly and flings through its scroller.
			while (Math.abs(dy) >= rowHeight) {
				// dragging up brings the next items to the middle
				setCurrentItem(currentItem + (dy < 0 ? 1 : -1));
				lastY += dy < 0 ? -rowHeight : rowHeight;
				dy = ev.getY() - lastY;
			}
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int shadowHeight = getHeight() / 3;
		GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
		top.setBounds(0, 0, getWidth(), shadowHeight);
		top.draw(canvas);
		GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
		bottom.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
		bottom.draw(canvas);
	}
}
