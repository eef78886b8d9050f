/*
 * Appointment button of a patient row: opens PublishYuYueAct with the patient id, an empty
 * PublishYuYueAct_cont, the avatar string and the name. It is started through the fragment, using
 * the bean captured when the row was last bound.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.ui.PublishYuYueAct;

final class PublishAppointmentClickListener implements View.OnClickListener {
	
	PublishAppointmentClickListener( PatientListAdapter patientListAdapter ,
			HuanzheListBean bean ) {
		this.bean = bean;
		this.adapter = patientListAdapter;
	}
	
	
	@Override
	public final void onClick( View v ) {
		Intent intent = new Intent(adapter.activity, PublishYuYueAct.class);
		intent.putExtra( "tag_uid",bean.patientId );
		intent.putExtra("PublishYuYueAct_cont", "");
		intent.putExtra("PublishYuYueAct_head", bean.headImageStr);
		intent.putExtra("PublishYuYueAct_mnick", bean.name);
		adapter.fragment.startActivity(intent); // 跳转到预约界面
	}
	
	
	private final HuanzheListBean bean;
	private final PatientListAdapter adapter;
}
