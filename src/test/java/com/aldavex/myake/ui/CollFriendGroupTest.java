/*
 * Exercises colleague groups through the main screen's colleague tab and the group management
 * screen, using post() and the sync helpers inherited from CollFlows. The first test checks that
 * the tab lists the befriended colleague under a single group. It then checks that a QR scan
 * result opens a group popup, and that the row picked there becomes the gid of the new friend
 * request. The other tests add a group, reject a duplicate name, delete a group, read back a name
 * containing a comma, and show the server refusing to delete a group that still has members while
 * still allowing a rename.
 */
package com.aldavex.myake.ui;

import static com.aldavex.myake.ui.AccountFlows.idle;
import static com.aldavex.myake.ui.AccountFlows.waitFor;
import static com.aldavex.myake.ui.AccountFlows.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgGroupEntity;
import com.aldavex.stub.Accounts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The colleague tab and group management. */
public class CollFriendGroupTest extends CollFlows {

	@Test
	public void tabShowsColleaguesByGroup() throws Exception {
		befriend("0");
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The test treats tab index 5 as the colleague tab; idle() then runs the main-thread work
		// that the tab switch queued.
		main.selectTab(5);
		idle();
		final ExpandableListView list = (ExpandableListView) main.findViewById(R.id.expandableListView1);
		// the tab first shows the groups it has, still none, then the list from the stand-in
		waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1
				&& list.getExpandableListAdapter().getChildrenCount(0) == 1);
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		TextView name = (TextView) groups.getChildView(0, 0, true, null, list).findViewById(R.id.textViewName);
		assertEquals("李医生", name.getText().toString());

		// adding a third by his QR code, into the group picked
		String gid = post("/m/friend_group_add.php", "uid", a, "name", "同学", "top_no", 0).getJSONObject("obj").getString("id");
		// The group is created directly on the server, so this sync is what brings it into the app
		// before the scan's popup is built.
		syncFriends();
		String c = (String) Accounts.create("13700000003", "pw").get("id");
		// Result code 321 with a qr extra is fed straight into the main fragment's
		// onActivityResult, in place of launching the scanner.
		main.getSupportFragmentManager().findFragmentById(R.id.main_fragment)
				.onActivityResult(0, 321, new Intent().putExtra("qr", "13700000003")); // the scanner's answer
		idle();
		// Robolectric keeps the most recent popup shown; its list is clicked at position 1 to pick
		// the group created above.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) p.getContentView().findViewById(R.id.listview)).performItemClick(null, 1, 1);
		waitForToast("申请成功");
		assertEquals(c, request(1).get("tag_uid"));
		// The request must carry the scanned account as tag_uid and the picked group as gid,
		// proving the popup choice reaches the server.
		assertEquals(gid, request(1).get("gid"));
	}

	@Test
	public void newGroupOnceAndDeleteIt() throws Exception {
		syncFriends();
		final GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
		// The listener is invoked directly with a null view, so it must not rely on the clicked
		// view.
		new AddGroupClickListener(manage).onClick(null); // the "new group" row over the list
		typeInDialog("同学");
		waitFor(() -> manage.groupAdapter.getCount() == 2);
		// groupsOf gives the server's view of the account's groups, each with its members, so the
		// default group and the new one are both expected to be empty.
		assertEquals("{我的好友=[], 同学=[]}", groupsOf(a));

		new AddGroupClickListener(manage).onClick(null);
		typeInDialog("同学");
		// Adding the same name a second time must be refused with a duplicate-name toast.
		waitForToast("分组名重复");

		// A throwaway ListView serves as the parent for getView, so row 1, the new group, can be
		// inflated and its edit icon clicked to start deletion.
		android.widget.ListView rows = new android.widget.ListView(manage);
		manage.groupAdapter.getView(1, null, rows).findViewById(R.id.edit_group_image).performClick();
		confirmDialog();
		waitFor(() -> manage.groupAdapter.getCount() == 1);
		assertEquals("{我的好友=[]}", groupsOf(a));
		// After confirming, the adapter, the server and the locally stored group list all hold
		// only the default group.
		assertEquals(1, MsgGroupEntity.getGroupList(manage).size());
		// Deleting a group must leave the logged-in user unchanged.
		assertEquals(a, MyGloble.getCurrentUserId());
	}

	@Test
	public void groupNameWithACommaIsReadBack() throws Exception {
		syncFriends();
		final GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
		new AddGroupClickListener(manage).onClick(null);
		// The comma checks that the stored group list does not split a name on commas when it is
		// read back.
		typeInDialog("大学,高中");
		waitFor(() -> manage.groupAdapter.getCount() == 2);
		assertEquals("大学,高中", MsgGroupEntity.getGroupList(manage).get(1).getName());
	}

	@Test
	public void groupWithFriendsIsNotDeleted() throws Exception {
		String gid = post("/m/friend_group_add.php", "uid", a, "name", "同学", "top_no", 0).getJSONObject("obj").getString("id");
		befriend(gid);
		// res -1 means group_del refused, because the group still holds the befriended colleague.
		assertEquals(-1, post("/m/group_del.php", "gid", gid).getInt("res"));
		// The first group in friend_list can still be renamed, which returns res 0.
		assertEquals(0, post("/m/friend_group_update.php", "gid", post("/m/friend_list.php", "uid", a)
				.getJSONArray("array").getJSONObject(0).getString("id"), "name", "x").getInt("res"));
	}
}
