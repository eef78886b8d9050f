/*
 * Clears the search activity's current patient and closes the adapter's dialog if one is set;
 * unlike PatientSelectListener, it removes no patient first.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class ClearSelectionListener implements View.OnClickListener
{
	final HuanzheSearchAdapter parent;
	
	ClearSelectionListener(final HuanzheSearchAdapter paramHuanzheSearchAdapter)
	{
		super();
		parent = paramHuanzheSearchAdapter;
	}
	
	public final void onClick(final View paramView)
	{
		parent.activity.currentPatient = null;
		if (parent.dialog != null)
		{
			parent.dialog.dismiss();
		}
	}
}
