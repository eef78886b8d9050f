/*
 * Pages come straight from the list, one per fragment. Position n returns the n-th fragment and
 * the page count is the list size, so the list's order is the tab order.
 */
package com.aldavex.myake.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** One page per fragment of BaseTabFragAct's tabs. */
final class FragmentsAdapter extends FragmentPagerAdapter {
	private final ArrayList<Fragment> fragments;

	FragmentsAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public final Fragment getItem(int position) {
		// A position outside 0..size-1 throws from ArrayList.get.
		return fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}
}
