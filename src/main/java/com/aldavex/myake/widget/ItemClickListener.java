/*
 * Callback reporting a clicked item's position together with an action string.
 */
package com.aldavex.myake.widget;

public interface ItemClickListener {
	public void onItemClick(final int position, final String action);
}
