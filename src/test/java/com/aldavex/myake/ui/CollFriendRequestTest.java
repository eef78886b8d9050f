/*
 * Covers colleague requests from both sides. User a searches for b, opens b's page, sends a
 * request into a chosen group and opens a chat; searching one's own number is refused. b then logs
 * in, sees the request on the auth screen, and either accepts it into a group or rejects it.
 * bSeesRequest gives the accept and reject tests the same starting point: a request from a to b
 * and an auth screen holding that one row. Checks go against both the UI and the server records
 * read through request() and groupsOf().
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.AccountFlows.click;
import static com.aldavex.myake.ui.AccountFlows.idle;
import static com.aldavex.myake.ui.AccountFlows.waitFor;
import static com.aldavex.myake.ui.AccountFlows.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Finding a colleague and asking him, and answering the request. */
public class CollFriendRequestTest extends CollFlows {

	@Test
	public void aFindsBAndAsks() throws Exception {
		syncFriends();
		FriendAddAct add = Robolectric.buildActivity(FriendAddAct.class).setup().get();
		((android.widget.EditText) add.findViewById(R.id.friend_add_act_et)).setText("李医生");
		click(add, R.id.friend_add_act_search);
		final ListView list = (ListView) add.findViewById(R.id.friend_add_act_lv);
		// The search finishes off the test thread, so the test polls for one result before
		// clicking position 0 of this plain ListView.
		waitFor(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		// The result click opens the colleague's page with b's id in INTENT_TAG_UID; the same
		// intent is then used to build that page.
		Intent page = shadowOf(add).getNextStartedActivity();
		assertEquals(HomeTeacherAct.class.getName(), page.getComponent().getClassName());
		assertEquals(b, page.getStringExtra(HomeTeacherAct.INTENT_TAG_UID));

		HomeTeacherAct home = Robolectric.buildActivity(HomeTeacherAct.class, page).setup().get();
		// addFriend is called from another thread, as a WebView bridge call would be. bridge.get()
		// blocks until it returns and rethrows any failure, and idle() then runs whatever it
		// posted to the main thread.
		FutureTask<Void> bridge = new FutureTask<Void>(() -> home.addFriend(b), null); // the page's "add" button
		new Thread(bridge).start(); // on the WebView's thread
		bridge.get();
		idle();
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) p.getContentView().findViewById(R.id.list_grouplist)).performItemClick(null, 0, 0);
		waitForToast("申请成功,等待对方确认。");
		assertEquals(b, request(0).get("tag_uid"));
		// The request's gid must equal the id of the first locally stored group, the popup row
		// that was picked.
		assertEquals(String.valueOf(MsgGroupEntity.getGroupList(home).get(0).id), request(0).get("gid"));

		// gotoChat opens the chat screen with the phone number as the intent's data and the uid as
		// tag_uid.
		home.gotoChat(b, "李医生", "", "13900000002"); // the page's "chat" button
		Intent chat = shadowOf(home).getNextStartedActivity();
		assertEquals(WXChatAct.class.getName(), chat.getComponent().getClassName());
		assertEquals("13900000002", chat.getDataString());
		assertEquals(b, chat.getStringExtra("tag_uid"));
	}

	@Test
	public void searchingOneselfIsRefused() throws Exception {
		FriendAddAct add = Robolectric.buildActivity(FriendAddAct.class).setup().get();
		((android.widget.EditText) add.findViewById(R.id.friend_add_act_et)).setText("13800000001");
		click(add, R.id.friend_add_act_search);
		waitForToast("亲，不能添加自己为好友哦。");
	}

	FriendAuthActivity bSeesRequest() throws Exception {
		// The request is posted straight to the server with b addressed by phone number. The
		// session then switches to b and syncs before the auth screen opens.
		post("/m/friend_add.php", "uid", a, "tag_uid", "13900000002", "tag_gid", "0");
		login(b);
		syncFriends();
		FriendAuthActivity auth = Robolectric.buildActivity(FriendAuthActivity.class).setup().get();
		waitFor(() -> auth.adapter.getCount() == 1);
		return auth;
	}

	@Test
	public void requestAfterAnEmptyListHidesTheNoDataView() throws Exception {
		login(b);
		syncFriends();
		ActivityController<FriendAuthActivity> screen = Robolectric.buildActivity(FriendAuthActivity.class).setup();
		final FriendAuthActivity auth = screen.get();
		// This waits until the empty-list tip is present, proving the screen first reached its
		// empty state.
		waitFor(() -> auth.noDataLayout.findViewById(R.id.tv_showTip_nodata) != null); // "没有好友申请"
		post("/m/friend_add.php", "uid", a, "tag_uid", "13900000002", "tag_gid", "0");
		// Pausing and resuming repeats the fetch, which picks up the new request; the tip view
		// must then be gone.
		screen.pause().resume(); // back on the screen, the list is fetched again
		waitFor(() -> auth.adapter.getCount() == 1);
		assertNull(auth.noDataLayout.findViewById(R.id.tv_showTip_nodata));
	}

	@Test
	public void bAcceptsAndEachSeesTheOther() throws Exception {
		FriendAuthActivity auth = bSeesRequest();
		ListView rows = ((PullToRefreshListView) auth.findViewById(R.id.right_drawer_friends_list)).getRefreshableView();
		// The asker's icon opens a chat with a, separately from the confirm and cancel buttons in
		// the same row.
		auth.adapter.getView(0, null, rows).findViewById(R.id.patient_icon).performClick(); // a chat with the asker
		Intent chat = shadowOf(auth).getNextStartedActivity();
		assertEquals(WXChatAct.class.getName(), chat.getComponent().getClassName());
		assertEquals(a, chat.getStringExtra("tag_uid"));
		// A fresh row view is inflated for the confirm click; accepting asks for a group, which
		// pickGroup answers.
		auth.adapter.getView(0, null, rows).findViewById(R.id.confirm_button).performClick();
		idle();
		pickGroup(0);
		waitForToast("添加成功");
		assertEquals("{我的好友=[王医生]}", groupsOf(b));
		assertEquals("{我的好友=[李医生]}", groupsOf(a));
		// Once accepted, each side lists the other in the default group and the pending list is
		// empty.
		assertEquals(0, auth.adapter.getCount());
	}

	@Test
	public void bRejects() throws Exception {
		FriendAuthActivity auth = bSeesRequest();
		ListView rows = ((PullToRefreshListView) auth.findViewById(R.id.right_drawer_friends_list)).getRefreshableView();
		auth.adapter.getView(0, null, rows).findViewById(R.id.cancel_button).performClick();
		idle();
		confirmDialog();
		waitForToast("拒绝好友成功");
		// The stored request's status becomes 2 on rejection; b's groups stay empty and b remains
		// the logged-in user.
		assertEquals(2, request(0).get("status"));
		assertEquals("{我的好友=[]}", groupsOf(b));
		assertEquals(b, MyGloble.getCurrentUserId());
	}
}
