/*
 * Opens CureProjectAct for one patient row and passes the patient id, avatar string and name as
 * extras. PatientListAdapter.getView creates a new instance each time it binds a row, so the bean
 * is the one for the row as last bound.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.ui.CureProjectAct;

final class CureProjectClickListener implements View.OnClickListener {
	
	CureProjectClickListener( PatientListAdapter patientListAdapter ,
			HuanzheListBean bean ) {
		this.adapter = patientListAdapter;
		this.bean = bean;
	}
	
	
	@Override
	public final void onClick( View view ) {
		Intent intent = new Intent(adapter.activity, CureProjectAct.class);
		intent.putExtra( "tag_uid" , bean.patientId ) ;
		intent.putExtra("PublishYuYueAct_head", bean.headImageStr);
		intent.putExtra("PublishYuYueAct_mnick", bean.name) ;

		adapter.fragment.startActivity( intent );
	}
	
	
	private final PatientListAdapter adapter;
	private final HuanzheListBean bean;
}
