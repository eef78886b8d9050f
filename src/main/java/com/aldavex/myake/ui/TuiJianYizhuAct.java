/*
 * Lists the advice phrases of one group for the current user, read from PhraseDao and titled by
 * the "tittle" extra. Tapping a row opens UpdateMyYizhuAct with that item under "data" and request
 * 6011. Whatever that screen returns with data is passed straight back to this screen's caller as
 * result 6011, and this screen closes.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.AdviceAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.YizhuBean;
import com.aldavex.storage.PhraseDao;

/**
 * 推荐医嘱: 一个分组 (groupId, 标题 tittle) 下的医嘱模板, 取自本地 myYizhu.db。
 * 点选一条后编辑 (UpdateMyYizhuAct), 其结果以 6011 交回选择医嘱页。
 */
public class TuiJianYizhuAct extends BaseActivity implements AdapterView.OnItemClickListener {
	AdviceAdapter yizhuAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG(getIntent().getStringExtra("tittle"));
		setLeftDarw(R.drawable.icon_back);
		PhraseDao dao = new PhraseDao(baseCtx);
		yizhuAdapter = new AdviceAdapter(dao.getPhrasesByGroup(MyGloble.getCurrentUserId(),
				getIntent().getStringExtra("groupId")), baseCtx);
		ListView listView = (ListView) findViewById(R.id.yizhuListView);
		listView.setAdapter(yizhuAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter's item list directly, so the list must have no header
		// rows.
		YizhuBean item = yizhuAdapter.getItems().get(position);
		Intent intent = new Intent(this, UpdateMyYizhuAct.class);
		// setFlags replaces any flags set earlier with this value.
		intent.setFlags(2);
		intent.putExtra("data", item);
		startActivityForResult(intent, 6011);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked, so any return that carries data is forwarded and closes
		// this screen.
		if (requestCode == 6011 && data != null) {
			setResult(6011, data);
			finish();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.tuijian_yizhu_layout;
	}

	@Override
	public void confRsult(Message msg) {
	}

}
