/*
 * Shows a contact search screen: a pull-to-refresh list backed by friendList, an edit box with a
 * send button, and an empty-state layout. Clicks on the send button, list rows and adapter items
 * go to listener objects that each receive this activity. A row can open a bottom popup whose
 * move, delete and cancel actions are wired with that friend's value. Each network request in this
 * class first checks connectivity, then calls loading() and runs a runnable on a new Thread, and
 * handler is built for this activity to carry results back.
 */
package com.aldavex.myake.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.utils.InputMethodLinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchAct extends BaseActivity implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Current search text; whatever value it holds when message 41 reaches confRsult is what the
	 * delete runnable receives.
	 */
	String keyword = "";
	int pageIndex = 0;
	int pageSize = 0;
	final Handler handler = new FriendSearchHandler(this);
	private RelativeLayout emptyLayout;
	View nodataView, contentView;
	FriendListAdapter friendAdapter;
	List<MsgFriendEntity> friendList;
	PullToRefreshListView friendListView;
	private TextView searchButton;
	EditText searchEdit;
	InputMethodLinearLayout inputLayout;

	@Override
	public int getLayoutId() {
		// The content view is inflated at most once; later calls keep the first instance and still
		// return the same layout id.
		if (contentView == null) {
			contentView = LayoutInflater.from(baseCtx).inflate(
					R.layout.activity_friend_search, null);
		}

		return R.layout.activity_friend_search;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("联系人搜索");
		setLeftDarw(R.drawable.arrow_goback);
		nodataView = findViewById(R.id.patient_refresh_empty_view_layout);
		findViewById(R.id.right_layout).setVisibility(View.GONE);
		inputLayout = (InputMethodLinearLayout) findViewById(R.id.input_ll);
		friendListView = (PullToRefreshListView) findViewById(R.id.listview_diary);
		searchButton = (TextView) findViewById(R.id.send);
		searchEdit = (EditText) findViewById(R.id.text);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		// friendList is created before the adapter is built on it, so the adapter starts with an
		// empty, non-null list and refreshNodataView sees a count of 0 until rows are added.
		friendList = new ArrayList<MsgFriendEntity>();
		friendAdapter = new FriendListAdapter(this, baseCtx, friendList);
		friendListView.setOnRefreshListener(this);
		// Mode.BOTH enables both pull directions, but the two refresh callbacks below are empty,
		// so a pull starts no request from this class.
		friendListView.setMode(Mode.BOTH);
		friendListView.setAdapter(friendAdapter);
		searchButton.setOnClickListener(new FriendSearchClickListener(this));
		friendListView.setOnItemClickListener(new FriendSearchItemClickListener(this));
		friendAdapter.setItemClickListener(new FriendSearchItemClickHandler(this));
	}

	// 联系人操作弹窗
	void showFriendPop(View parent, String value) {
		View rootView = LayoutInflater.from(baseCtx).inflate(R.layout.pop_friend_handle, null);
		PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with focusable and outside-touchable lets taps outside
		// the window close the popup on Android versions where a popup without a background
		// ignores them.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(rootView);
		TextView cancelView = (TextView) rootView.findViewById(R.id.tvCancel);
		TextView actionView = (TextView) rootView.findViewById(R.id.tvDelFriend);
		((TextView) rootView.findViewById(R.id.tvMove)).setOnClickListener(
				new GroupChooseClickListener(this, popupWindow, value));
		actionView.setOnClickListener(new DeleteFriendClickListener(this, value,
				popupWindow));
		cancelView.setOnClickListener(new CancelPopupClickListener(this,
				popupWindow));
		rootView.setOnClickListener(new DismissPopupClickListener(this,
				popupWindow));
		// Anchored to the bottom of the window that holds parent, with no offset.
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	void sendFriendRequest(String param, String value) {
		// Offline, only a toast is shown and neither the loading indicator nor a thread starts.
		if (isNetworkAvailable()) {
			loading();
			// param and value are passed unchanged to the move runnable, which also receives the
			// activity.
			new Thread(new MoveFriendRunnable(this, param, value)).start();
		} else {
			toastShort("您的网络不给力噢...", true);
		}
	}

	// 没有搜索结果时显示空白提示
	void refreshNodataView() {
		// A null adapter counts as empty. With rows the empty layout is hidden; with none it shows
		// the no-result text and a retry button whose click goes to ClearSearchClickListener.
		if (friendAdapter != null && friendAdapter.getCount() > 0) {
			hideNodataLay(nodataView);
		} else {
			showNodataLay(nodataView, R.id.tv_nodata_refresh, R.id.tv_refresh,
					"没有您想要找的联系人", "重新输入",
					new ClearSearchClickListener(this));
		}
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void confRsult(Message msg) {
		String loadMoreString;
		switch (msg.what) {
		case 41:
			// Copies the field into a local of the same name, so the runnable gets the keyword as
			// it was when the message was handled; codes other than 41 fall through the switch
			// untouched.
			String keyword=this.keyword;
			if (isNetworkAvailable()) {
				loading();
				new Thread(new DeleteFriendRunnable(this,keyword)).start();
			} else {
				loadMoreString = "您的网络不给力噢...";
				toastShort(loadMoreString, true);
			}
			break;
		}
	}
    
}
