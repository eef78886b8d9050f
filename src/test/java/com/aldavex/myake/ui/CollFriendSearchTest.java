/*
 * Tests searching the user's own contacts. found() sets the stage: it creates a second group,
 * befriends a colleague into the default group, searches by a name fragment, and taps the single
 * result's home control so that its action popup opens. popupClick presses a control in the latest
 * popup. The tests then either move the colleague to the new group or delete him, checking the
 * server's group lists. A search with no match must show the empty view.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.AccountFlows.click;
import static com.aldavex.myake.ui.AccountFlows.idle;
import static com.aldavex.myake.ui.AccountFlows.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.aldavex.myake.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Searching my contacts, then moving or deleting the one found. */
public class CollFriendSearchTest extends CollFlows {

	FriendSearchAct found() throws Exception {
		post("/m/friend_group_add.php", "uid", a, "name", "同学", "top_no", 0);
		befriend("0");
		syncFriends();
		FriendSearchAct s = Robolectric.buildActivity(FriendSearchAct.class).setup().get();
		((android.widget.EditText) s.findViewById(R.id.text)).setText("李");
		click(s, R.id.send);
		// The result count is checked right after the click, without polling, so this search must
		// fill the adapter synchronously.
		assertEquals(1, s.friendAdapter.getCount());
		ListView rows = ((PullToRefreshListView) s.findViewById(R.id.listview_diary)).getRefreshableView();
		s.friendAdapter.getView(0, null, rows).findViewById(R.id.friend_search_item_home).performClick();
		idle();
		return s;
	}

	static void popupClick(int id) {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Robolectric keeps the latest popup shown, which here is the action popup opened by
		// found().
		p.getContentView().findViewById(id).performClick();
		idle();
	}

	@Test
	public void moveFoundColleagueToNewGroup() throws Exception {
		found();
		popupClick(R.id.tvMove);
		// Group index 1 is the group found() created, after the default one.
		pickGroup(1);
		waitForToast("移动成功");
		assertEquals("{我的好友=[], 同学=[李医生]}", groupsOf(a));
	}

	@Test
	public void deleteFoundColleague() throws Exception {
		found();
		popupClick(R.id.tvDelFriend);
		confirmDialog();
		waitForToast("刪除成功");
		// Deletion is checked from b's side: b's default group must no longer list anyone.
		assertEquals("{我的好友=[]}", groupsOf(b));
	}

	@Test
	public void noMatchShowsEmptyView() throws Exception {
		FriendSearchAct s = Robolectric.buildActivity(FriendSearchAct.class).setup().get();
		((android.widget.EditText) s.findViewById(R.id.text)).setText("张");
		click(s, R.id.send);
		assertEquals(View.VISIBLE, s.findViewById(R.id.patient_refresh_empty_view_layout).getVisibility());
	}
}
