/*
 * Applies a choice from the treatment-type popup: the row's name fills typeText, its id becomes
 * categoryId, and the popup closes.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.AdapterView;

/** 治疗项目选择列表事件 */
final class SecondPickItemListener implements AdapterView.OnItemClickListener
{
  final PatientProgramFragment owner;

  SecondPickItemListener(PatientProgramFragment paramPatientProgramFragment)
  {
    this.owner = paramPatientProgramFragment;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click index is used directly into typeAdapter's items, so the popup list must have no
    // header rows. When typeText is null, the popup stays open.
    if (this.owner.typeText != null)
    {
      this.owner.typeText.setText(this.owner.typeAdapter.getItems().get(paramInt).name);
      this.owner.categoryId = this.owner.typeAdapter.getItems().get(paramInt).id;
      this.owner.typePopup.dismiss();
    }
  }
}
