/*
 * Lets the user pick treatment categories from three linked views: a category list, a grid driven
 * by that list's adapter, and a grid of picked entries held in selectedAdapter. Selections passed
 * in as "preData" are preloaded into selectedAdapter. The category list is requested from getList,
 * with replies going to handler. The save button returns the picks as a "datas" bundle with result
 * code 1000.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.CheckableListAdapter;
import com.aldavex.myake.adapter.SelectableListAdapter;
import com.aldavex.myake.adapter.SelectableListAdapter2;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.BingliTypeBackBean;
import com.aldavex.myake.entity.FilterGroup;
import com.aldavex.myake.entity.FilterOption;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class BingLiTypeAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private Bundle preBundle;
	private CheckableListAdapter leftAdapter;
	SelectableListAdapter rightAdapter;
	/**
	 * Backs leftAdapter; it starts empty, so the category list shows nothing until filled from the
	 * request's reply.
	 */
	private List<FilterOption> categoryItems = new ArrayList<FilterOption>();
	List<FilterGroup> selectedItems = new ArrayList<FilterGroup>();
	private SelectableListAdapter2 selectedAdapter;
	int itemCount = 0;

	@Override
	public void confRsult(Message msg) {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_smallimage_list;
	}
	Handler handler = new TreatmentTypeHandler(this);
	@SuppressWarnings({ "unchecked"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preBundle = getIntent().getBundleExtra("preData");
		setTitleMSG("治疗类型");
		setLeftDarw(R.drawable.title_back_btn1);
		NoScrollGridView selectedGridView= (NoScrollGridView) findViewById(R.id.gv_selected_gridview);
		NoScrollGridView categoryGridView=(NoScrollGridView) findViewById(R.id.gv_category_gridview);
		
		NoScrollListView categoryListView=(NoScrollListView) findViewById(R.id.gv_category_listview);
		
		TextView saveButton = (TextView) findViewById(R.id.tv_right_text);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		
		saveButton.setOnClickListener(this);
		leftAdapter = new CheckableListAdapter(categoryItems);//初始化列表
        categoryListView.setAdapter(leftAdapter);
        rightAdapter = new SelectableListAdapter(leftAdapter);
        categoryGridView.setAdapter(rightAdapter);
        categoryListView.setOnItemClickListener(this);
        selectedAdapter = new SelectableListAdapter2(leftAdapter);
        if(preBundle!=null)
        {
        	// Reads keys "data1" to "dataN", N being the bundle size, and maps each bean: id to
        	// title, type to value, parentId to subtitle, parentName to icon, marked selected.
        	for(int i=0;i<preBundle.size();i++)
        	{
        		BingliTypeBackBean entity=(BingliTypeBackBean) preBundle.get("data"+(i+1));
        		FilterOption option=new FilterOption();
        		option.title=entity.id;
        		option.value=entity.type;
        		option.selected=true;
        		option.subtitle=entity.parentId;
        		option.icon=entity.parentName;
        		selectedAdapter.toggleItem(option);
        	}
        }
        selectedGridView.setAdapter(selectedAdapter);
        // Linked only after the preload above, so the preloaded toggles happen before
        // selectedAdapter is set as the listener.
        leftAdapter.setListener(selectedAdapter);
        new Thread(new SendTask(new JSONObject(), "http://app.clinic.example/app/TreatmentCategory/getList", handler,baseCtx,1,0)).start();
   
	}

	@Override
	public void onClick(View v) {
		
		// Only the save button registers this listener. Copying starts at index 1, so the first
		// picked item is left out and keys run from "data1" upward, the same keys onCreate reads
		// back.
		List<FilterOption> selectedOptionList = selectedAdapter.getItems();
		preBundle=new Bundle();
		if(selectedOptionList.size()>1)
		{
			for(int i=1;i<selectedOptionList.size();i++)
			{
				FilterOption entity=selectedOptionList.get(i);
				BingliTypeBackBean bean=new BingliTypeBackBean();
				// Joins parentName and type with "-", e.g. "A" and "x" give "A-x", the format
				// BingLiDetailAct splits into tags.
				bean.category_str=entity.icon+"-"+entity.value;
				// title and subtitle must hold integer text, otherwise parseInt throws
				// NumberFormatException.
				bean.first_category_id=Integer.parseInt(entity.title);
				bean.second_category_id=Integer.parseInt(entity.subtitle);
				bean.id=entity.title;
				bean.parentId=entity.subtitle;
				bean.parentName=entity.icon;
				bean.type=entity.value;
				preBundle.putSerializable("data"+(i), bean);
			}
		}
		//返回上个页面
		Intent intent=new Intent();
		intent.putExtra("datas", preBundle);
		setResult(1000, intent);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FilterOption entity = leftAdapter.getEntity(position);
		// selectedAdapter is toggled before the flag flips, so it sees the entity's old selected
		// state.
		selectedAdapter.toggleItem(entity);
		entity.selected = !entity.selected;
		leftAdapter.notifyDataSetChanged();
	}
	@Override
	public void onLeftClick() {
		finish();		
	}

	@Override
	public void onRightClick() {
		
	}

}
