/*
 * Removes one entry from the selection list when its delete view is tapped.
 */
package com.aldavex.myake.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final SelectableListAdapter2 adapter;
	private final int position;

	ItemClickListener(SelectableListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The grid is told to uncheck the item first, while it can still be read at this position,
		// because removing it shifts every later index down by one.
		adapter.listener.clearChecked(adapter.items.get(position));
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
	}
}
