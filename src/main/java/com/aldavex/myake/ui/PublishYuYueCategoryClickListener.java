/*
 * Applies a clinic chosen from the popup: its name goes into the clinic field, its id into
 * clinicId, and the popup closes. The tapped position indexes the activity's clinics list
 * directly, so the popup's rows must follow that list's order.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.IdName;

final class PublishYuYueCategoryClickListener implements AdapterView.OnItemClickListener
{
    final PublishYuYueAct activity;
    
    PublishYuYueCategoryClickListener(final PublishYuYueAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (activity.clinicNameText != null) {
            activity.clinicNameText.setText(activity.clinics.get(position).name);
            activity.clinicId = activity.clinics.get(position).id;
            activity.clinicPopup.dismiss();
        }
    }
}
