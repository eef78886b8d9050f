/*
 * Lists the stored message groups in a ListView so the user can pick one; row clicks go to
 * GroupChooseItemClickListener, which receives this activity.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.MsgGroupEntity;

import java.util.List;

public class GroupChooseActivity extends BaseActivity {

	private ListView groupListView;
	private GroupChooseAdapter groupAdapter;

	/**
	 * Reads the groups from MsgGroupEntity on each call; onCreate fetches its own list directly
	 * rather than through this method.
	 */
	List<MsgGroupEntity> loadGroupList() {
		return MsgGroupEntity.getGroupList(baseCtx);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_group_choose;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("请选择分组");
		setLeftDarw(R.drawable.arrow_goback);
		groupListView = (ListView) findViewById(R.id.group_list);
		groupAdapter = new GroupChooseAdapter(this, baseCtx,
				MsgGroupEntity.getGroupList(baseCtx));
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(new GroupChooseItemClickListener(this));
	}

	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public void onRightClick() {

	}

	@Override
	public void onLeftClick() {
		finish();
	}

}
