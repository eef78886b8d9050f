/*
 * Lets the user pick a contact from the local message store. The "choose_type" bundle in the
 * Intent supplies a type and content. Type "0" lists unique friends under a patient-picking title;
 * any other type lists typed friends. If the local list is empty, FriendListPollTask fetches
 * friends from the server and reports to handler. Item clicks and search are handled by separate
 * listener classes given this activity.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.net.FriendListPollTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名：FriendChooseAct
 * 功能：好友选择Activity类
 * 外部接口：FriendChooseAct
 *
 */
public class FriendChooseAct extends BaseActivity {
	
	/** 搜索结果列表 */
	private PullToRefreshListView listView;
	/** 搜索按钮 */
	TextView searchBtn;
	/** 搜索内容输入框 */
	EditText searchInput;
	/** 好友选择结果列表适配器 */
	FriendChooseAdapter adapter;
	
	/** 搜索结果列表头部 */
	private ViewGroup searchHeader;
	
	// 传递的参数
	private Bundle chooseExtras;
	// 选择类型
	String chooseType = "0";
	/**
	 * Set from "bundle_cont" when the Intent has a bundle; otherwise it stays empty.
	 */
	String chooseContent = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("选择好友");
		setLeftDarw(R.drawable.back_btn);
		
		if(getIntent() != null){
			chooseExtras = getIntent().getBundleExtra("choose_type");
		}
		// Without the bundle, chooseType keeps "0" and the patient list is used.
		if(chooseExtras != null){
			chooseType = chooseExtras.getString("bundle_type");
			chooseContent  = chooseExtras.getString("bundle_cont");
		}
		searchHeader = (ViewGroup) LayoutInflater.from(baseCtx).inflate(R.layout.item_search_friend, null).findViewById(R.id.right_drawer_search_panel);
		// 获取无数据界面
		noDataLayout = findViewById(R.id.friend_add_act_ndl);
		// The alter header in this shared layout is hidden on this screen.
		findViewById(R.id.alter_header).setVisibility(View.GONE);
		// 获取列表
		listView = (PullToRefreshListView)  findViewById(R.id.friend_add_act_lv);
		searchInput = (EditText) findViewById(R.id.friend_add_act_et);
		searchBtn = (TextView) findViewById(R.id.friend_add_act_search);
		// 禁止模式
		listView.setMode(Mode.DISABLED);
		
		// Without user info, nothing is read from the store, so contacts stays null and is
		// replaced by an empty list below.
		if(MyGloble.getInstance().getUserInfo()!=null){
			if(chooseType .equals("0")){
			// 初始化数据列表---特定显示
			setTitleMSG("选择患者");
			contacts = MyGloble.messageDao.searchUniqueFriends(MyGloble.getInstance().getUserInfo().getId(), "");
		}else{
			setTitleMSG("选择好友");
			// 默认显示所有朋友
			contacts = MyGloble.messageDao.searchTypedFriends(MyGloble.getInstance().getUserInfo().getId(), "");
		}
		}
		if(contacts == null){
			contacts = new ArrayList<MsgFriendEntity>();
		}
		
		// 设置适配器
		adapter = new FriendChooseAdapter(FriendChooseAct.this, baseCtx, contacts);
		listView.setAdapter(adapter);
		updateEmptyView();
		
		// 判断是否为空
		if(contacts.size() == 0){
			// 拉取数据
			loading();
			new Thread(new FriendListPollTask(handler, baseCtx,false)).start();
		}
		
		// 设置监听事件
		listView.setOnItemClickListener(new FriendChooseItemClickListener(this));
		
		searchBtn.setOnClickListener(new FriendChooseSearchClickListener(this));
		
	}
	/**
	 * 更新界面提示信息
	 */
	final void updateEmptyView(){
		// The panel gets no button text or listener, so it only shows the "no contacts" message.
		if(adapter.getCount() == 0){
			showNodataLay(noDataLayout, R.id.tv_nodata_refresh, R.id.tv_refresh, "没有联系人", null, null);
		}else{
			hideNodataLay(noDataLayout);
		}
	}
	View noDataLayout;


	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}

	List<MsgFriendEntity> contacts;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_friend_post;
	}
	
	
	/**
	 * Built at construction, so it exists before onCreate passes it to FriendListPollTask.
	 */
	final Handler handler = new FriendChooseHandler(this);

	@Override
	public void confRsult(Message msg) {}
}
