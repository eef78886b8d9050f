/*
 * Row click for a patient: opens HomeHuanZheActivity with the patient id under tag_uid and a fixed
 * tag_type of 0. It is started through the adapter's activity rather than the fragment.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.ui.HomeHuanZheActivity;

final class HomeHuanZheClickListener implements View.OnClickListener {
	
	HomeHuanZheClickListener( PatientListAdapter patientListAdapter ,
			HuanzheListBean bean ) {
		this.adapter = patientListAdapter;
		this.bean = bean;
	}
	
	
	@Override
	public final void onClick( View view ) {
		Intent intent = new Intent(adapter.activity, HomeHuanZheActivity.class);
		intent.putExtra( "tag_uid" , bean.patientId );
		intent.putExtra( "tag_type" , 0 ) ;
		adapter.activity.startActivity( intent ) ;
	}
	
	
	private final HuanzheListBean bean;
	private final PatientListAdapter adapter;
}
