/*
 * Pager adapter over a fixed list of fragments, giving each an arg bundle with its tab category's
 * name and using those names as page titles.
 */
package com.aldavex.myake.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import com.aldavex.myake.entity.NamedCount;

final class TabFragmentPagerAdapter extends FragmentPagerAdapter {
  private List<Fragment> fragments;
  final BaseTabIndicatorAct activity;

  /**
   * The raw list must hold Fragment items in the same order as tabCategories.
   */
  public TabFragmentPagerAdapter(BaseTabIndicatorAct activity, FragmentManager fm, List list) {
    super(fm);
    this.activity = activity;
    this.fragments = list;
  }

  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    Fragment fragment = this.fragments.get(position);
    Bundle bundle = new Bundle();
    // Arguments are replaced on every getItem call, so position must be valid in both lists.
    bundle.putString("arg", this.activity.tabCategories.get(position).getName());
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    // The modulo wraps the index; with three categories, position 4 shows category 1's name.
    return (this.activity.tabCategories.get(position % this.activity.tabCategories.size())).getName();
  }
}
