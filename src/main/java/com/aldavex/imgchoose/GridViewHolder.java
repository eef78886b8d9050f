/*
 * Holds one grid cell's image, toggle and button views, with a link back to the owning adapter.
 */
package com.aldavex.imgchoose;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

final class GridViewHolder {
	final ImageGridAdapter adapter;

	GridViewHolder(ImageGridAdapter grid) {
		adapter = grid;
	}

	public Button button;
	public ImageView image;
	public ToggleButton checkBox;
}
