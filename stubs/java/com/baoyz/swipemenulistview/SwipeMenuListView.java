// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served by Maven Central): a ListView whose
// rows slide left on a horizontal swipe to show the menu that the SwipeMenuCreator made for their view
// type; a tap on a menu button reports (position, menu, button index) and closes the row.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private final int touchSlop;
	private float downX, downY;
	private boolean swiping;
	private Row touchRow, openRow;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	private boolean isSideways(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			View v = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			touchRow = v instanceof Row ? (Row) v : null;
			if (openRow != null && openRow != touchRow) {
				// The open row snaps shut at once, with none of the library's closing animation.
				openRow.scrollTo(0, 0);
				openRow = null;
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchRow != null && isSideways(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (touchRow != null && !swiping && action == MotionEvent.ACTION_MOVE && isSideways(ev)) {
			swiping = true;
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!swiping) {
			return super.onTouchEvent(ev);
		}
		int menuWidth = touchRow.menuView.getWidth();
		int start = touchRow == openRow ? menuWidth : 0;
		if (action == MotionEvent.ACTION_MOVE) {
			// The row follows the finger with no animation. The rest position below is also set by
			// a jump, where the library settles its rows with a Scroller animation.
			touchRow.scrollTo(Math.max(0, Math.min(menuWidth, start + (int) (downX - ev.getX()))), 0);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Open is decided only by whether more than half the menu shows. Unlike the library, a
			// fling does not open or close the row here.
			boolean open = menuWidth > 0 && touchRow.getScrollX() * 2 > menuWidth;
			touchRow.scrollTo(open ? menuWidth : 0, 0);
			openRow = open ? touchRow : null;
			swiping = false;
		}
		return true;
	}

	/** A row: the adapter's view, with the menu laid out to its right (shown by scrolling the row). */
	private final class Row extends ViewGroup {
		final SwipeMenu menu;
		final LinearLayout menuView;
		View content;
		int position;

		Row(SwipeMenu menu) {
			super(SwipeMenuListView.this.getContext());
			this.menu = menu;
			menuView = new LinearLayout(getContext());
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				TextView button = new TextView(getContext());
				button.setText(item.title);
				button.setTextSize(item.titleSize);
				button.setTextColor(item.titleColor);
				button.setGravity(Gravity.CENTER);
				if (item.background != null) {
					button.setBackgroundDrawable(item.background);
				}
				final int index = i;
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (menuItemClickListener != null) {
							menuItemClickListener.onMenuItemClick(position, Row.this.menu, index);
						}
						// A tapped button closes its row by a jump, with no closing animation.
						scrollTo(0, 0);
						if (openRow == Row.this) {
							openRow = null;
						}
					}
				});
				menuView.addView(button, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.MATCH_PARENT));
			}
			addView(menuView);
		}

		void bind(View view, int position) {
			this.position = position;
			if (view != content) {
				if (content != null) {
					removeView(content);
				}
				content = view;
				addView(view, 0);
			}
			scrollTo(0, 0);
			if (openRow == this) {
				openRow = null;
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			int height = content.getMeasuredHeight();
			menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int width = r - l;
			content.layout(0, 0, width, b - t);
			menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
		}
	}

	/** Hands the app's adapter through, wrapping each row's view in a Row. */
	private final class MenuAdapter implements ListAdapter {
		final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Row row;
			if (convertView instanceof Row) {
				row = (Row) convertView;
			} else {
				SwipeMenu menu = new SwipeMenu(getContext());
				menu.setViewType(adapter.getItemViewType(position));
				if (menuCreator != null) {
					menuCreator.create(menu);
				}
				row = new Row(menu);
			}
			row.bind(adapter.getView(position, row.content, row), position);
			return row;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
