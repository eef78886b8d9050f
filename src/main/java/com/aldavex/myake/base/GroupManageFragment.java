/*
 * Base fragment that lets a subclass build the whole content view and then wires an action bar
 * found inside it. It sets fixed title and button texts and routes the two side areas' clicks to
 * the abstract onAddClick and onManageClick. A subclass whose layout lacks the action bar id gets
 * its view back untouched.
 */
package com.aldavex.myake.base;

import com.aldavex.myake.R;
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
    // The subclass inflates everything; the bar is looked up inside the returned view, so this
    // must not return null.
    rootView = createContentView(layoutinflater);
    containerView = (ViewGroup) rootView.findViewById(R.id.actionBar_main);
    // With no action bar in the layout, all lookups and click wiring are skipped.
    if (containerView != null) {
      addLayout = (ViewGroup) containerView.findViewById(R.id.actionbar_layLeft);
      manageLayout = (ViewGroup) containerView.findViewById(R.id.actionbar_layRight);
      manageText = (TextView) containerView.findViewById(R.id.actionbar_tvLeft);
      titleText = (TextView) containerView.findViewById(R.id.actionbar_tvTitle);
      addText = (TextView) containerView.findViewById(R.id.actionbar_tvRight);
      addIcon = (ImageView) containerView.findViewById(R.id.actionbar_imgLeft);
      manageIcon = (ImageView) containerView.findViewById(R.id.actionbar_imgRight);
      // The bar's children are used without null checks, so a layout that has the bar must contain
      // every one of these child ids.
      titleText.setText("\u4eba\u8109");
      addText.setVisibility(View.VISIBLE);
      addText.setText("\u6dfb\u52a0");
      manageText.setVisibility(View.VISIBLE);
      manageText.setText("\u7ba1\u7406\u5206\u7ec4");
      // The left area goes to onAddClick and the right area to onManageClick.
      addLayout.setOnClickListener(new AddClickListener(this));
      manageLayout.setOnClickListener(new ManageClickListener(this));
    }
    return rootView;
  }
}
