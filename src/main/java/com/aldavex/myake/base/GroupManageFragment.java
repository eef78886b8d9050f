package com.aldavex.myake.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GroupManageFragment extends BaseFragment {
  public abstract View createContentView(LayoutInflater layoutinflater);
  private ViewGroup addLayout;
  private ImageView addIcon;
  private TextView addText;
  private ViewGroup manageLayout;
  private ImageView manageIcon;
  private TextView manageText;
  private TextView titleText;
  private View rootView = null;
  private ViewGroup containerView;

  public abstract void onAddClick();

  public abstract void onManageClick();

  @Override
  public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    rootView = createContentView(layoutinflater);
    containerView = (ViewGroup) rootView.findViewById(2131492896);
    if (containerView != null) {
      addLayout = (ViewGroup) containerView.findViewById(2131492903);
      manageLayout = (ViewGroup) containerView.findViewById(2131492904);
      manageText = (TextView) containerView.findViewById(2131492899);
      titleText = (TextView) containerView.findViewById(2131492905);
      addText = (TextView) containerView.findViewById(2131492900);
      addIcon = (ImageView) containerView.findViewById(2131492901);
      manageIcon = (ImageView) containerView.findViewById(2131492902);
      titleText.setText("\u4eba\u8109");
      addText.setVisibility(0);
      addText.setText("\u6dfb\u52a0");
      manageText.setVisibility(0);
      manageText.setText("\u7ba1\u7406\u5206\u7ec4");
      addLayout.setOnClickListener(new AddClickListener(this));
      manageLayout.setOnClickListener(new ManageClickListener(this));
    }
    return rootView;
  }
}
