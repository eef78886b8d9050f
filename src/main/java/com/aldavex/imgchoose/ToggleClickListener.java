/*
 * Routes a click on a grid cell's toggle to the adapter's select listener, passing the toggle's
 * position tag, its new checked state and the cell's button.
 */
package com.aldavex.imgchoose;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

final class ToggleClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	Button addButton;

	public ToggleClickListener(ImageGridAdapter grid,Button addButto) {
		adapter = grid;
		addButton=addButto;
	}
	@Override
	public final void onClick(View v) {
		
		if (v instanceof ToggleButton) {
			ToggleButton toggleButton = (ToggleButton) v;
			// The tag must be an Integer position; a missing tag throws when it is unboxed.
			int position = ((Integer) toggleButton.getTag());
				if ((adapter.dataList != null) && (adapter.selectListener != null)
					&& (position < adapter.dataList.size())) {
					adapter.selectListener.onItemToggled(toggleButton, position,
							toggleButton.isChecked(),addButton);
				}
		} 
	}

}
