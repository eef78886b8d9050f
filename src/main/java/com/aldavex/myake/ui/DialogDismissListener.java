/*
 * Closes the settlement activity's dialog on click and does nothing else; the null check skips the
 * call when no dialog is set.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
	final JieSuanDetailAct owner;
	
	DialogDismissListener(final JieSuanDetailAct paramJieSuanDetailAct)
	{
		super();
		owner = paramJieSuanDetailAct;
	}
	
	public final void onClick(final View paramView)
	{
		if (owner.dialog != null)
		{
			owner.dialog.dismiss();
		}
	}
}
