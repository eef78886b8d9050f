// Stand-in for the TopNews demo's ColumnHorizontalScrollView (com.topnews.view, not served by any registry):
// the horizontal strip of column tabs; while it scrolls, the left/right shade images (when given) show
// only on the sides that have more tabs off screen.
package com.topnews.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private Activity activity;
	private int screenWidth;
	private View content;
	private ImageView leftShade;
	private ImageView rightShade;
	private View moreColumns;
	private View columnLayout;

	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** content: the tab strip; moreColumns and columnLayout: the views beside and around the strip. */
	public void setParam(Activity activity, int screenWidth, View content, ImageView leftShade, ImageView rightShade,
			View moreColumns, View columnLayout) {
		this.activity = activity;
		this.screenWidth = screenWidth;
		this.content = content;
		this.leftShade = leftShade;
		this.rightShade = rightShade;
		this.moreColumns = moreColumns;
		this.columnLayout = columnLayout;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (activity == null || activity.isFinishing() || content == null || leftShade == null || rightShade == null) {
			return;
		}
		int visibleWidth = screenWidth - (moreColumns != null ? moreColumns.getWidth() : 0)
				- (columnLayout != null ? columnLayout.getLeft() : 0);
		leftShade.setVisibility(l > 0 ? View.VISIBLE : View.GONE);
		rightShade.setVisibility(content.getWidth() - l > visibleWidth ? View.VISIBLE : View.GONE);
	}
}
