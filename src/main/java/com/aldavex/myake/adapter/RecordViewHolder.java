/*
 * Holds the child views of one treatment row so ProjectTreatmentAdapter can fill them without
 * repeated lookups. The fields are package-private so that adapter can set and read them.
 */
package com.aldavex.myake.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class RecordViewHolder {
	View projectLayout;
	View subItemLayout;
	ImageView image2;
	TextView sdateText;
	View moneyDivider;
	TextView clinicText;
	TextView recMoneyText;
	View projectIdLayout;
	ImageView image1;
	TextView createTimeText;
	TextView imageCountText;

	View detailRecMoneyLayout;
	ImageView image3;
	TextView subItemCountText;

	View projectClickLayout;
	ImageView image4;
	TextView projectIdText;
	TextView projectNameText;
	ViewGroup imageContainer;
	TextView calMoneyText;

	View subItemHeader;
	TextView detailRecMoneyText;
	TextView toothText;
	TextView treatmentCategoryIdText;
	TextView categoryText;

	View projectHeader;
	View expandLayout;
	Button addSubItemButton;
	Button closeProjectButton;
	TextView expandText;
	TextView detailCalMoneyText;

	final ProjectTreatmentAdapter owner;

	private RecordViewHolder(ProjectTreatmentAdapter owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this constructor only makes the private one callable from the
	 * package.
	 */
	RecordViewHolder(ProjectTreatmentAdapter owner, byte b) {
		this(owner);
	}
}
