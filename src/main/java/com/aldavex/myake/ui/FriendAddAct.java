/*
 * Search screen for adding new friends. The user types an id, phone number or user name, and
 * results are shown in a list through FriendAddAdapter over userList. The search click, item
 * click, clear click and reply handler are separate classes that receive this activity.
 * updateEmptyView switches between the list and a no-data panel, whose retry link uses
 * FriendAddClearClickListener.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名：FriendAddAct
 * 功能：新朋友搜索Activity类
 * 外部接口：FriendAddAct
 *
 */
public class FriendAddAct extends BaseActivity {

	/** 搜索结果列表 */
	private ListView resultList;
	/** 搜索按钮 */
	private TextView searchBtn;
	/** 搜索内容输入框 */
	EditText searchInput;
	/** 新朋友搜索结果列表适配器 */
	FriendAddAdapter adapter;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("新朋友搜索");
		setLeftDarw(R.drawable.back_btn);

		//获取无数据界面
		noDataLayout = findViewById(R.id.friend_add_act_ndl);
		// 设置结果列表、搜索按钮、输入框
		resultList = ((ListView) findViewById(R.id.friend_add_act_lv));
		searchBtn = ((TextView) findViewById(R.id.friend_add_act_search));
		searchInput = (EditText) findViewById(R.id.friend_add_act_et);
		searchInput.setHint("输入对方ID、手机号或用户名。");
		// 设置新朋友搜索结果列表
		userList = new ArrayList<UserSearchResult>();
		// The list starts empty, so no rows show before the first search.
		adapter = new FriendAddAdapter(this, baseCtx, userList);
		resultList.setAdapter(adapter);

		// The no-data panel stays hidden until updateEmptyView runs, so a fresh screen shows no
		// "not found" text.
		hideNodataLay(noDataLayout);
		// 设置监听
		searchBtn.setOnClickListener(new FriendAddSearchClickListener(this));

		// 设置添加朋友按钮监听事件
		resultList.setOnItemClickListener(new FriendAddItemClickListener(this));
	}

	/**
	 * 根据搜索结果显示或隐藏无数据界面
	 */
	static void updateEmptyView(FriendAddAct act) {
		// A null adapter counts as no results and shows the panel.
		if(act.adapter != null && act.adapter.getCount() > 0){
			act.hideNodataLay(act.noDataLayout);
		}else{
			act.showNodataLay(act.noDataLayout, R.id.tv_nodata_refresh, R.id.tv_refresh,
					"没有您想要找的用户,请输入正确的用户ID、手机号或者用户名。",
					"再试试", new FriendAddClearClickListener(act));
		}
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}

	// 搜索结果列表
	List<UserSearchResult> userList;

	
	View noDataLayout;


	@Override
	public int getLayoutId() {
		// contentView is inflated once and kept; later calls only return the layout id.
		if(contentView == null){
			contentView = LayoutInflater.from(baseCtx).inflate(R.layout.activity_friend_add, null);
		}
		return R.layout.activity_friend_add;
	}

	private View contentView;
	@Override
	public void confRsult(Message msg) {
	}
	
	/**
	 * Built at construction, before onCreate.
	 */
	final Handler handler = new FriendAddHandler(FriendAddAct.this);
	
	
}
