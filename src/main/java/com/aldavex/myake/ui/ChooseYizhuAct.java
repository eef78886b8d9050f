/*
 * Shows two lists for picking a medical advice entry: the user's own templates from a local
 * PhraseDao store, and recommended groups cached in preferences under 'tuiJianYiZhu'. onCreate
 * fills both lists from local data first. It then fetches from the server when the 'getNewYIzhu'
 * preference is true or the stored last user differs from the current one. handleListResult
 * replaces the stored templates and the cached groups with the reply. The two tabs swap which list
 * is visible, tracked by showingMine. Picking an item opens another screen with request code 6011,
 * and any data it returns is passed back to this screen's caller before this screen finishes.
 */
package com.aldavex.myake.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.aldavex.myake.R;
import com.aldavex.myake.adapter.AdviceAdapter;
import com.aldavex.myake.adapter.SwipeMenuBuilder;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.YizhuBean;
import com.aldavex.myake.entity.YizhuGroupBean;
import com.aldavex.myake.net.SendTask;
import com.aldavex.storage.PhraseDao;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PrefUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择医嘱 界面 1 选择我的医嘱 2 选择推荐医嘱
 */
public class ChooseYizhuAct extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,SwipeMenuListView.OnMenuItemClickListener {
	SwipeMenuListView yizhuListView;
	private TextView mineTab;
	TextView recommendTab;
	AdviceAdapter yizhuAdapter;
	/**
	 * True while the own-templates list is visible; onClick restyles only when the tab actually
	 * changes.
	 */
	private boolean showingMine=true;
	private ListView groupListView;
	private YizhuGroupAdapter groupAdapter;
	Dialog deleteDialog;
	YizhuBean selectedYizhu;
	PhraseDao dbHelper;
	/**
	 * Registered in onCreate for the 'add_yizhu_succ' action and unregistered in onDestroy.
	 */
	BroadcastReceiver addReceiver=new YizhuAddSuccReceiver(this);
	com.baoyz.swipemenulistview.SwipeMenuCreator menuCreator=new SwipeMenuBuilder(this);
	final Handler handler=new ChooseYizhuHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try
		{
		this.loading();
		IntentFilter intentFilter=new IntentFilter("add_yizhu_succ");
		this.registerReceiver(addReceiver, intentFilter);
		dbHelper=new PhraseDao(baseCtx);
		super.setTitleMSG("选择医嘱");
		super.setLeftDarw(R.drawable.icon_back);
		super.setRightText("添加");
		mineTab=(TextView) findViewById(R.id.mineTab);
		recommendTab=(TextView) findViewById(R.id.recommendTab);
		mineTab.setOnClickListener(this);
		recommendTab.setOnClickListener(this);
		yizhuListView=(SwipeMenuListView) findViewById(R.id.yizhuListView);
		groupListView=(ListView) findViewById(R.id.groupListView);
		// Defaults to true, so with no stored value the server list is fetched.
		boolean needFetch=PrefUtils.getBoolean(getApplicationContext(), "getNewYIzhu", MyGloble.getCurrentUserId(), true);
		groupAdapter=new YizhuGroupAdapter(this);
		// Local templates and cached groups are shown before any network reply arrives.
		yizhuAdapter=new AdviceAdapter(loadLocalYizhu(), baseCtx);
		loadRecommended();
		// With no local templates and the flag saying no fetch is needed, the screen opens on the
		// recommended tab instead.
		if(yizhuAdapter.getCount()==0&&!needFetch){
			onClick(recommendTab);
		}
		yizhuListView.setAdapter(yizhuAdapter);
		groupListView.setAdapter(groupAdapter);
		yizhuListView.setOnItemClickListener(this);
		groupListView.setOnItemClickListener(this);
		yizhuListView.setMenuCreator(menuCreator);
		yizhuListView.setOnMenuItemClickListener(this);
		hideProgress();
		// The fetch also runs when the stored last user differs from the current one, so templates
		// cached for another user can be refreshed.
		if(needFetch||!PrefUtils.getString(this, "last_user", "last_user", "").equals(MyGloble.getCurrentUserId()))
		{
			 new Thread(new SendTask(buildListParams(), "http://api.service.example/app/MedicalAdvice/getAllTemplateList", handler, getApplicationContext(), 5503, 504)).start();
			 loading();
		}
		}
		catch (Exception e)
		{
		}
	}
	final ArrayList<YizhuBean> loadLocalYizhu() {
		
		// Builds the list from getUnusedPhrases first and appends getUsedPhrases; any exception
		// returns null. handleListResult builds its list in the opposite order.
		ArrayList<YizhuBean> needReturn=null;
		try
		{
		needReturn=dbHelper.getUnusedPhrases(MyGloble.getCurrentUserId(), null);
		if (needReturn==null) {
			needReturn=new ArrayList<YizhuBean>();
		}
		ArrayList<YizhuBean> disableds=dbHelper.getUsedPhrases(MyGloble.getCurrentUserId());
		if(disableds!=null){
			needReturn.addAll(disableds);
		}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			needReturn =null;
		}
		return needReturn;
	}
	private void loadRecommended(){
		try
		{
		// Cached group JSON, defaulting to an empty array, so a first start shows no groups; parse
		// errors are ignored.
		String json = PrefUtils.getString(getApplicationContext(), "tuiJianYiZhu", "tuiJianYiZhu", "[]");
		JSONArray array = new JSONArray(json);
		showGroups(array);
		}
		catch (Exception e)
		{
		}
	}
	
	// 保存服务器返回的医嘱模板与推荐分组，并刷新列表
	final void handleListResult(Message msg) {
		// Only a non-empty 't_list' replaces the stored templates: the table is cleared, each
		// entry is inserted, and the list is reread from the store. An empty or missing list keeps
		// the current data.
		JSONObject data = ((JSONObject) msg.obj).optJSONObject("array");
		if (data != null) {
			JSONArray templates = data.optJSONArray("t_list");
			JSONArray groups = data.optJSONArray("c_list");
			if (templates != null && templates.length() > 0) {
				dbHelper.clearAll();
				for (int i = 0; i < templates.length(); i++) {
					saveYizhu(new YizhuBean(templates.optJSONObject(i)), dbHelper);
				}
				ArrayList<YizhuBean> used = dbHelper.getUsedPhrases(MyGloble.getCurrentUserId());
				ArrayList<YizhuBean> unused = dbHelper.getUnusedPhrases(MyGloble.getCurrentUserId(), null);
				// A fresh list is set and then filled through getItems, so notifyDataSetChanged
				// must follow.
				yizhuAdapter.setItems(new ArrayList<YizhuBean>());
				if (used != null && used.size() > 0) {
					yizhuAdapter.getItems().addAll(used);
				}
				if (unused != null) {
					yizhuAdapter.getItems().addAll(unused);
				}
				yizhuAdapter.notifyDataSetChanged();
			}
			if (groups != null && groups.length() > 0) {
				if (groups != null && groups.length() > 0) {
					// Groups are cached before display so that loadRecommended can show them on
					// the next start.
					PrefUtils.put(getApplicationContext(), "tuiJianYiZhu", "tuiJianYiZhu", groups.toString());
				}
				showGroups(groups);
			}
		}
	}
	
	/**
	 * Sends the delete for one template id; this method does not touch the local row.
	 */
	final void requestDelete(String templateId) {
		new Thread(new SendTask(buildDeleteParams(templateId), "http://api.service.example/app/MedicalAdvice/deleteTemplate", handler, getApplicationContext(), 506, 507)).start();
		loading();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (addReceiver!=null) {
			unregisterReceiver(addReceiver);
		}
	}
	@Override
	public void onRightClick() {
		Intent intent=new Intent(this,AddMyYizhu.class);
		startActivity(intent);
	}
	@Override
	public void onLeftClick() {
		finish();
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.choose_yizhu_layout;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mineTab:
			if (!showingMine) {
				mineTab.setTextColor(0xff398eff);
				recommendTab.setTextColor(0xff333333);
				showingMine=true;
				yizhuListView.setVisibility(View.VISIBLE);
				groupListView.setVisibility(View.GONE);
			}
			break;
		case R.id.recommendTab:
			if (showingMine) {
				mineTab.setTextColor(0xff333333);
				recommendTab.setTextColor(0xff398eff);
				showingMine=false;
				yizhuListView.setVisibility(View.GONE);
				groupListView.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		 // Own templates open UpdateMyYizhuAct and groups open TuiJianYizhuAct for that group.
		 // Both use request code 6011, so onActivityResult can forward a chosen result.
		 if(parent==yizhuListView){
			 YizhuBean itemAt=yizhuAdapter.getItems().get(position);
			 Intent intent=new Intent(this, UpdateMyYizhuAct.class);
			 intent.setFlags(2);
			 intent.putExtra("data", itemAt);
			 startActivityForResult(intent, 6011);
		 }else{
			 YizhuGroupBean item=groupAdapter.items.get(position);
			 Intent intent=new Intent(this, TuiJianYizhuAct.class);
			 intent.putExtra("tittle", item.typeName);
			 intent.putExtra("groupId", item.id);
			 startActivityForResult(intent, 6011);
		 }
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 6011:
			// Any returned data counts as a choice: it is handed to this screen's caller unchanged
			// and the screen closes.
			if(data!=null){
				setResult(6011, data);
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps a bean to table columns. The duid column is always the current user, and null times
	 * become empty strings.
	 */
	public static ContentValues toContentValues(YizhuBean yizhuBean){
		 ContentValues values=new ContentValues();
		 values.put("content",yizhuBean.content);
		 values.put("group_id",yizhuBean.groupId);
		 values.put("use_times",yizhuBean.useTimes);
		 values.put("is_system",yizhuBean.isSystem?1:0);
		 values.put("id",yizhuBean.id);
		 values.put("duid",MyGloble.getCurrentUserId());
		 values.put("category_name",yizhuBean.category_name);
		 values.put("create_time",yizhuBean.creatTiem==null?"":yizhuBean.creatTiem);
		 values.put("last_motify",yizhuBean.lastChangeTiem==null?"":yizhuBean.lastChangeTiem);
		return values;
	}

	@Override
	public void confRsult(Message msg) {
	}
	
	private static JSONObject buildListParams(){
		JSONObject params=new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return params;
	}
	private void showGroups(JSONArray array){
		try
		{
		// A null or empty array returns early and keeps the groups already shown; otherwise the
		// list is rebuilt in array order.
		if(array==null||array.length()<=0)return;
		if(groupAdapter.items==null)groupAdapter.items=new ArrayList<YizhuGroupBean>();else groupAdapter.items.clear();
		for (int i = 0; i < array.length(); i++) {
			YizhuGroupBean group=new YizhuGroupBean(array.getJSONObject(i));
			groupAdapter.items.add(group);
		}
		groupAdapter.notifyDataSetChanged();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	

	
	@Override
	public final void onMenuItemClick(int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
		// Menu index 0 opens AddMyYizhu with the item, and index 1 asks for delete confirmation
		// with the bean passed to the confirm listener.
		YizhuBean yizhuBean=yizhuAdapter.getItems().get(position);
		switch (index) {
		case 0:
		    Intent intent=new Intent(baseCtx,AddMyYizhu.class);
		    intent.putExtra("data", yizhuBean);
			startActivity(intent);
			break;
		case 1:
			deleteDialog=AppHelper.createConfirmDialog(this, "提示","是否删除选定医嘱?", "确定", "取消", new YizhuItemClickListener(this,yizhuBean), new YizhuDialogDismissListener(this));
				deleteDialog.show();
			break;
		default:
			break;
		}
	}
	
	private static JSONObject buildDeleteParams(String itemID){
		JSONObject params=new JSONObject();
		try {
			params.put("duid", MyGloble.getCurrentUserId());
			params.put("template_id", itemID);
			} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		return params;
	}
	
	public static void saveYizhu(YizhuBean bean,PhraseDao db)
	{
		// A null bean or a null store is ignored.
		if (bean!=null&&db!=null)
		{
			db.insert(toContentValues(bean));
		}
	}
}
