/*
 * Pages between two TreatmentBillListFragment instances, built with arguments 0 and 1 in the
 * adapter's constructor.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.aldavex.myake.fragment.TreatmentBillListFragment;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabsAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private Context context;

	public FragmentTabsAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;

		// Both fragments are created once and kept in the list. Because of this, getItem returns
		// the same instance for a position each time, and the page count is always 2.
		TreatmentBillListFragment fragment1 = new TreatmentBillListFragment(0);
		TreatmentBillListFragment fragment2 = new TreatmentBillListFragment(1);

		fragments.add(fragment1);
		fragments.add(fragment2);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
