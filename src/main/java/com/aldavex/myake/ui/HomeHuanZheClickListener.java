package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;

/**
 * Click handler that opens HomeHuanZheActivity for one patient.
 */
final class HomeHuanZheClickListener implements View.OnClickListener
{
	final HuanzheSearchAdapter parent;
	
	private final HuanzheListBean patient;
	
	HomeHuanZheClickListener(final HuanzheSearchAdapter paramHuanzheSearchAdapter, final HuanzheListBean paramHuanzheListBean)
	{
		super();
		parent = paramHuanzheSearchAdapter;
		patient = paramHuanzheListBean;
	}
	
	public final void onClick(final View paramView)
	{
		final Intent localIntent = new Intent(parent.activity, HomeHuanZheActivity.class);
		// The patient id travels under tag_uid, and tag_type is 0 (a patient), as the receiver reads them.
		localIntent.putExtra("tag_uid", patient.patientId);
		localIntent.putExtra("tag_type", 0);
		parent.activity.startActivity(localIntent);
	}
}
