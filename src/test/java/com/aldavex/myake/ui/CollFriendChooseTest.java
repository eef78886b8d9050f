/*
 * Checks the friend picker when it is opened with a share payload in its intent. One colleague is
 * befriended first. The test waits for the fetched list, taps that colleague, and checks three
 * things: the share listener ran, the toast appeared and the screen is finishing.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.AccountFlows.waitFor;
import static com.aldavex.myake.ui.AccountFlows.waitForToast;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.aldavex.myake.R;
import com.aldavex.utils.AppHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sending shared content to a colleague. */
public class CollFriendChooseTest extends CollFlows {

	@Test
	public void shareToColleague() throws Exception {
		befriend("0"); // not yet fetched: the screen fetches the friends and shows them
		Bundle extras = new Bundle();
		// The payload travels as a Bundle under the choose_type extra, holding a type code and
		// JSON content.
		extras.putString("bundle_type", "6");
		extras.putString("bundle_cont", "{\"title\":\"种植牙\"}");
		// A one-element array lets the lambda below record the call, since a lambda can only
		// capture effectively final locals.
		final boolean[] shared = new boolean[1];
		AppHelper.shareListener = () -> shared[0] = true;
		FriendChooseAct choose = Robolectric.buildActivity(FriendChooseAct.class,
				new Intent().putExtra("choose_type", extras)).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) choose.findViewById(R.id.friend_add_act_lv);
		waitFor(() -> choose.adapter.getCount() == 1);
		list.getRefreshableView().performItemClick(null, 1, 1);
		waitForToast("已分享给好友");
		// Both checks are combined: the listener must have run, and the picker must close itself
		// after sharing.
		assertTrue(shared[0] && choose.isFinishing());
	}
}
