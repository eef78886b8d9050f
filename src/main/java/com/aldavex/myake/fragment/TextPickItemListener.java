/*
 * Applies a choice from the clinic popup: the clinic's name fills clinicText, its id becomes
 * clinicId, and the popup closes.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.IdName;

/** 诊所选择列表的事件 */
final class TextPickItemListener
  implements AdapterView.OnItemClickListener
{
  final PatientProgramFragment owner;

  TextPickItemListener(PatientProgramFragment paramPatientProgramFragment)
  {
    this.owner = paramPatientProgramFragment;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click index is used directly into clinics, so the popup list must match that list row
    // for row. When clinicText is null, the popup stays open.
    if (this.owner.clinicText != null)
    {
      this.owner.clinicText.setText(this.owner.clinics.get(paramInt).name);
      this.owner.clinicId = this.owner.clinics.get(paramInt).id;
      this.owner.clinicPopup.dismiss();
    }
  }
}
