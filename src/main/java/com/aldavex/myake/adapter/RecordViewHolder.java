package com.aldavex.myake.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for one row's views, tied to the adapter that created it.
 */
final class RecordViewHolder {
	View indicatorPanel;
	View leftPanel;
	ImageView avatarImage;
	TextView nameText;
	View footerPanel;
	TextView dateText;
	TextView statusText;
	View thumbnailPanel;
	ImageView thumbnailImage;
	TextView countText;
	TextView summaryText;

	View rightPanel;
	ImageView iconImage;
	TextView priceText;

	View rootPanel;
	ImageView arrowImage;
	TextView titleText;
	TextView subtitleText;
	ViewGroup tagContainer;
	TextView amountText;

	View headerPanel;
	TextView typeText;
	TextView timeText;
	TextView phoneText;
	TextView addressText;

	View detailPanel;
	View actionPanel;
	Button leftButton;
	Button rightButton;
	TextView valueText;
	TextView remarkText;

	final ProjectTreatmentAdapter owner;

	private RecordViewHolder(ProjectTreatmentAdapter owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is never read. This is the only constructor visible outside the class.
	 */
	RecordViewHolder(ProjectTreatmentAdapter owner, byte b) {
		this(owner);
	}
}
