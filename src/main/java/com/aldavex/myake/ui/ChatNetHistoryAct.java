/*
 * Shows a pull-to-refresh list of past chat messages between the current dentist and either a
 * patient, given as muid, or the "yake" account, which switches the endpoint. onCreate starts a
 * refresh. onRefresh sends the first page with PostTask while refreshMode is true, and later pages
 * with SendTask keyed on the oldest shown message. Replies reach handler, and the static
 * handleResult merges them through addMessages into messages. That list is kept in ascending time
 * order with repeated ids dropped. stopFirstLoad and resetLoading let code holding the activity
 * clear the two flags.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.PatientChatAdapter;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.net.PostTask;
import com.aldavex.myake.net.SendTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatNetHistoryAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>{
	private String requestUrl;
	private String muid;
	ListView listView;
	PullToRefreshListView refreshList;
	PatientChatAdapter messageAdapter;
	final Handler handler= new ChatNetHistoryHandler(this);
	List<HuanZheWenZhenEntity> messages;
	/**
	 * True until stopFirstLoad clears it; chooses the first-page request in onRefresh.
	 */
	boolean refreshMode = true;
	/**
	 * Set in onRefresh and cleared by handleResult or resetLoading; while true, new pulls are
	 * ignored.
	 */
	boolean loading;
	
	@Override
	public void confRsult(Message msg) {
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.act_bingli_list;
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleMSG("历史消息");
		setLeftDarw(R.drawable.title_back_btn1);
		muid=getIntent().getStringExtra("muid");
		if("yake".equals(muid))
		{
			requestUrl="http://app.clinic.example/app/kefu/dentist_msg_list";
		}else{
			requestUrl="http://app.clinic.example/m/md_chat_list.php";
		}
		refreshList = (PullToRefreshListView) findViewById(R.id.lv_yk_listview);
        refreshList.setOnRefreshListener(this);
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView = refreshList.getRefreshableView();
        messages=new ArrayList<HuanZheWenZhenEntity>();
        messageAdapter = new PatientChatAdapter(baseCtx,messages,3);
        listView.setAdapter(messageAdapter);
        refreshList.setRefreshing();
        
	}

	//处理历史消息接口返回的数据
	static void handleResult(ChatNetHistoryAct act, Message msg, boolean first)
	{
		act.refreshList.onRefreshComplete();
		act.loading = false;
		JSONObject json = (JSONObject) msg.obj;
		JSONArray array;
		if(json!=null)
		{
			array = json.optJSONArray("array");
			if(array!=null&&array.length()>0)
			{
				List<HuanZheWenZhenEntity> patientList=new ArrayList<HuanZheWenZhenEntity>();
				// Walks the array from last to first; an entry whose constructor throws
				// StringIndexOutOfBoundsException is skipped.
				for(int i=array.length()-1;i>=0;i--)
				{
					try {
						patientList.add(new HuanZheWenZhenEntity(array.optJSONObject(i)));
					} catch (StringIndexOutOfBoundsException e) {
						e.printStackTrace();
						continue;
					}
				}
				act.addMessages(patientList);
			}else{
				act.toastShort("没有更多消息了。",true);
			}
		}else{
			array = null;
		}
		// The adapter is given the merged list even when the reply was null or empty.
		act.messageAdapter.setItems(act.messages);
		if(act.messageAdapter!=null&&act.messageAdapter.getCount()>0)
		{
			// The first page scrolls to the newest message at the bottom. Later pages select row
			// array.length: with 20 fetched items that is row 20, the old top row if all 20 were
			// new and older.
			if(first)
			{
				act.listView.setSelection(act.listView.getCount() - 1);
			}else if(array!=null){
				act.listView.setSelection(array.length());
			}
		}
	}

	static void stopFirstLoad(ChatNetHistoryAct act, boolean flag)
	{
		act.refreshMode = false;
	}

	static void resetLoading(ChatNetHistoryAct act, boolean flag)
	{
		act.loading = false;
	}

	/**
	 * Each new message is checked against existing ones in order. The scan stops at the first one
	 * with the same trimmed id, and the new one is dropped. It also stops at the first one not
	 * earlier than the new message, and the new one is inserted before it; with none, it is
	 * appended. Example: existing 10:00 and 12:00, new 11:00 goes to index 1.
	 */
	private void addMessages(List<HuanZheWenZhenEntity> patientList) {
		if(patientList!=null&&patientList.size()>0){
			for(HuanZheWenZhenEntity entity:patientList)
			{
				if(messages==null)
				{
					messages=new ArrayList<HuanZheWenZhenEntity>();
				}
				if(messages.size()==0)
				{
					messages.add(entity);
				}else{
					boolean mut=false;
					for(int i=0;i<messages.size();i++)
					{
						HuanZheWenZhenEntity temp=messages.get(i);
						if(entity.id.trim().equals(temp.id.trim()))
						{
							mut=true;
							break;
						}
					   else if(isNotEarlier(temp.sdate,entity.sdate))
						{
							messages.add(i,entity);
							mut=true;
							break;
						}
					}
					if(!mut){
						messages.add(entity);
					}
				}
				
			}
		}	
	}
	/**
	 * True when the first time is the same as or later than the second; if either string fails to
	 * parse as yyyy-MM-dd HH:mm:ss the result is false, so such messages end up appended.
	 */
	private static boolean isNotEarlier(String src2,String desc2)
	{
       boolean flag = false;
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       try
       {
          Date src = sdf.parse(src2);//把字符串转换成日期型
          Date desc = sdf.parse(desc2);
          long srcDs = src.getTime();//获取日期的毫秒值
          long descDs = desc.getTime();  
          flag = srcDs>=descDs;//src的毫秒数大于等于desc的毫秒数时返回true
       }
       catch(Exception ex)
       {
           
       }
       return flag;
	}
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		
	}
	
	@SuppressWarnings("deprecation")
	private JSONObject buildParams(boolean first)
	  {
		JSONObject beanJson= new JSONObject();
		try {
			// muid is sent only for a real patient id, never for the "yake" account.
			if(muid!=null&&!"".equals(muid)&&!"yake".equals(muid)){
				beanJson.put("muid", muid);
			}
			// Any exception, such as missing user info, turns the whole result into null.
			beanJson.put("duid", MyGloble.getInstance().getUserInfo().getId());
			if(first){
					beanJson.put("offset",0);
					beanJson.put("size",15);
			}else{
				if(messageAdapter!=null&&messageAdapter.getCount()>0)
				{
					// Later pages send offset count minus one, request_more 1 and create_time of
					// messages.get(0), the oldest entry since the list is ascending.
					beanJson.put("offset", messageAdapter.getCount()-1);
					beanJson.put("request_more", 1);
					beanJson.put("create_time", messages.get(0).sdate);
				}else{
					beanJson.put("offset", 0);
				}
				beanJson.put("size", 20);
			}
		} catch (Exception e) {
			beanJson=null;
		}
		return beanJson;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		// Pulls are ignored while a request is still pending.
		if(loading) {
			return ;
		}
		boolean first = refreshMode;
		if(isNetworkAvailable()){
			loading = true;
			  if(first){
					 new Thread(new PostTask(buildParams(true), requestUrl, handler,baseCtx)).start();
				}else{
					 
					new Thread(new SendTask(buildParams(false), requestUrl, handler,baseCtx,111,222)).start();
				}
		
			// ChatHistoryRefreshTask is posted to handler five seconds later whether or not the
			// reply has arrived.
			handler.postDelayed(new ChatHistoryRefreshTask(this), 5000);
		}
		else{
			toastShort("您的网络不给力噢...",true);
		}
	}
	
	
}
