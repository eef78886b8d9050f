/*
 * Shows the adapter's delete dialog for the patient whose row was long-pressed.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;

final class PatientLongClickListener implements View.OnLongClickListener
{
	final HuanzheSearchAdapter parent;
	
	private final HuanzheListBean patient;
	
	PatientLongClickListener(final HuanzheSearchAdapter paramHuanzheSearchAdapter, final HuanzheListBean paramHuanzheListBean)
	{
		super();
		parent = paramHuanzheSearchAdapter;
		patient = paramHuanzheListBean;
	}
	
	public final boolean onLongClick(final View paramView)
	{
		HuanzheSearchAdapter.showDeleteDialog(parent, patient);
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
