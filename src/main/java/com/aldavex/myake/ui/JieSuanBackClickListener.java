/*
 * Reloads the settlement bill list through JieSuanDetailAct.loadBillList on every click, with no
 * other effect.
 */
package com.aldavex.myake.ui;

import android.view.View;

final class JieSuanBackClickListener implements View.OnClickListener
{
	final JieSuanDetailAct owner;
	
	JieSuanBackClickListener(final JieSuanDetailAct paramJieSuanDetailAct)
	{
		super();
		owner = paramJieSuanDetailAct;
	}
	
	public final void onClick(final View paramView)
	{
		owner.loadBillList();
	}
}
