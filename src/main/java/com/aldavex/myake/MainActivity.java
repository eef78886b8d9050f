/*
 * Hosts six tab fragments in one container. Each fragment is created lazily on its first selection
 * and afterwards hidden and shown, so its state survives tab switches. selectTab is the single
 * path for tab changes: tab bar clicks, the initial tab 0 in onCreate and the agenda or education
 * broadcasts all go through it. It also restyles the tab bar, which enterFullScreen can hide.
 * currentTab starts at -1 so the first call has nothing to hide or un-hint.
 */
package com.aldavex.myake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldavex.myake.base.BaseMyFrgAct;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.fragment.AnLiWebRefreshFragment;
import com.aldavex.myake.fragment.FriendGroupFragment;
import com.aldavex.myake.fragment.MainFragment;
import com.aldavex.myake.fragment.MsgListFragment;
import com.aldavex.myake.fragment.PatientListFragment;
import com.aldavex.myake.fragment.ScheduleFragment;

/**
 * 主界面: the tab host. Tab 0 home, 1 messages, 2 patients, 3 schedule, 4 cases, 5 colleagues.
 */
public class MainActivity extends BaseMyFrgAct implements View.OnClickListener {

	/**
	 * Order matters: a view's index here is its index into fragments and the case number in
	 * createTab.
	 */
	static final int[] TAB_IDS = { R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5 };
	/**
	 * Each slot stays null until its tab is first selected.
	 */
	final Fragment[] fragments = new Fragment[TAB_IDS.length];
	View tabBar;
	int currentTab = -1;

	/** the home page's links: agenda to tab 3, education to the cases tab on its education range */
	final BroadcastReceiver gotoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("action_goto_xuanjiao".equals(intent.getAction())) {
				// Set before selectTab, so it is already true when the cases tab is created or
				// shown.
				AnLiWebRefreshFragment.TO_XUANJIAO = true;
				selectTab(4);
			} else {
				// The filter registers only two actions, so anything other than education is the
				// agenda link.
				selectTab(3);
			}
		}
	};

	/** the fragment of each tab; a tab without one stays empty */
	Fragment createTab(int index) {
		switch (index) {
		case 0:
			return new MainFragment();
		case 1:
			return new MsgListFragment();
		case 2:
			return new PatientListFragment();
		case 3:
			return new ScheduleFragment();
		case 4:
			return new AnLiWebRefreshFragment();
		case 5:
			return new FriendGroupFragment();
		default:
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabBar = findViewById(R.id.main_frg_layBottom);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		selectTab(0);
		IntentFilter filter = new IntentFilter("action_goto_agenda");
		filter.addAction("action_goto_xuanjiao");
		// Registered here and unregistered in onDestroy, so the links keep working while this
		// screen is in the background.
		registerReceiver(gotoReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(gotoReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			// There is no break; at most one id can match, so the loop simply scans all six.
			if (TAB_IDS[i] == v.getId()) {
				selectTab(i);
			}
		}
	}

	public void selectTab(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentTab >= 0 && fragments[currentTab] != null) {
			ft.hide(fragments[currentTab]);
		}
		// A first visit adds the fragment and later visits only show it, so a tab's fragment is
		// never re-created.
		if (fragments[index] == null) {
			fragments[index] = createTab(index);
			if (fragments[index] != null) {
				ft.add(R.id.main_fragment, fragments[index]);
			}
		} else {
			ft.show(fragments[index]);
		}
		// commitAllowingStateLoss lets a broadcast switch tabs even after state was saved; the
		// change may then be lost on restore.
		ft.commitAllowingStateLoss();
		// the tabs' fragments load or refresh their pages when told they are shown
		getSupportFragmentManager().executePendingTransactions();
		// Reselecting the current tab sends no false hint, only true again.
		if (currentTab >= 0 && currentTab != index && fragments[currentTab] != null) {
			fragments[currentTab].setUserVisibleHint(false);
		}
		if (fragments[index] != null) {
			fragments[index].setUserVisibleHint(true);
		}
		currentTab = index;
		// For example, selectTab(2) marks tab 2 selected with the current-tab background and white
		// text, while the other five get a white background and dark grey text.
		for (int i = 0; i < TAB_IDS.length; i++) {
			TextView tab = (TextView) findViewById(TAB_IDS[i]);
			tab.setSelected(i == index);
			tab.setBackgroundResource(i == index ? R.color.main_tab_current_bg : R.color.white);
			tab.setTextColor(i == index ? 0xffffffff : 0xff333333);
		}
	}

	/**
	 * FLAG_FULLSCREEN hides the status bar; exitFullScreen undoes both steps in reverse order.
	 */
	public void enterFullScreen() {
		tabBar.setVisibility(View.GONE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void exitFullScreen() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		tabBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the given "not logged in" view, whose button opens the login screen, and returns true
	 * when no user is logged in; otherwise hides it and returns false.
	 */
	public boolean showNoDataIfNotLoggedIn(View noLoginView) {
		if (MyGloble.getUserInfo() == null) {
			showNodataLay(noLoginView, R.id.tv_noLogin_tips, R.id.tv_goLogin, null, null, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goLogin();
				}
			});
			return true;
		}
		hideNodataLay(noLoginView);
		return false;
	}

	/**
	 * Left empty: this screen takes no action on confRsult messages.
	 */
	@Override
	public void confRsult(Message msg) {
	}
}
