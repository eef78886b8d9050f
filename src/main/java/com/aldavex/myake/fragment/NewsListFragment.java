/*
 * Shows a pull-to-refresh list of news for one type id below a banner header of top stories.
 * Becoming visible broadcasts refresh_list, which NewsRefreshReceiver turns into a delayed
 * RefreshRunnable; that starts the list refresh and, while no banner items exist, a TopNewsLoader
 * thread. A pull-down refresh calls loadData, whose NewsListLoader thread passes the reply through
 * NewsListCallback to NewsHandler, which calls updateAdapter; banner replies arrive as message 11
 * and go to setupBanner. The receiver is registered in onAttach and unregistered in onDestroy.
 */
package com.aldavex.myake.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.adapter.NewsAdapter;
import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.BaseMyFrgAct;
import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.utils.UserIdParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentenor.view.tagViewPager.JTagViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public final class NewsListFragment extends BaseFragment implements AdapterView.OnItemClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	//属性
    int typeId=0;
	
	//UI
	private JTagViewPager bannerPager;
	/**
	 * Set in onAttach and null before then, which setUserVisibleHint checks.
	 */
	BaseMyFrgAct activity;
	private View rootView;
	PullToRefreshListView listView;
	private NewsAdapter adapter;
	/**
	 * Created along with the fragment; the loader threads reach the views only through messages
	 * handled here.
	 */
	Handler handler=new NewsHandler(this);
	//item
	List<ZiXunEntity> newsList;
	TextView bannerTitle;
	private ViewGroup bannerContainer = null;
    /**
     * Index of the banner page on show, written by BannerPageListener.
     */
    int bannerIndex = 0;
    private View headerView;
    private LinearLayout bannerInfoLayout = null;
    /**
     * Replaced by TopNewsCallback; it starts as an empty list in onCreateView, and while it stays
     * empty each RefreshRunnable fetches it again.
     */
    ArrayList<ZiXunEntity> bannerItems;
    
    
    

	public NewsListFragment(){}
	
	public NewsListFragment(int typeId){
		this.typeId=typeId;
	}
	
	
	/**
	 * Returning on an empty list means the pager listeners built from items never get an empty
	 * list to index.
	 */
	final void setupBanner(ArrayList <ZiXunEntity> items){
	     final int count = items.size();
	     if(count == 0){return;}
	     bannerPager.setPageChangeListener(new BannerPageListener(this,items));
	     bannerPager.setViewFactory(new BannerAdapter(this,items));
	     bannerPager.setPageCount(count);
	}
	
	
	
	/**
	 * The first call, from onCreateView, creates the adapter; later calls pass the new list to it.
	 */
	final void updateAdapter(){
		if (adapter == null) {
			adapter = new NewsAdapter(activity, newsList);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(newsList);
		}
	}
	
	

	
    private void initBannerHeader(){
        headerView = getActivity().getLayoutInflater().inflate(R.layout.view_banner_layout,null);
        bannerContainer = (ViewGroup) headerView.findViewById(R.id.banner_container);
        bannerPager = (JTagViewPager) headerView.findViewById(R.id.viewpager);
        bannerTitle = (TextView) headerView.findViewById(R.id.banner_desc);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int imgWidth  = metric.widthPixels;
        // Integer division truncates before scaling: a width of 1080 gives 1080/16 = 67 and a
        // height of 603, not 607.
        int imgHeight = imgWidth/16*9;
        android.widget.AbsListView.LayoutParams layoutParams=new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, imgHeight);
        bannerContainer.setLayoutParams(layoutParams);
        bannerInfoLayout = (LinearLayout) headerView.findViewById(R.id.banner_info);
        bannerInfoLayout.setVisibility(View.GONE);
    
        bannerPager.initViews(R.drawable.point_blue, R.drawable.point_gray);
        try{
        // On the first call bannerItems is empty, so get(0) throws and the title falls back to
        // empty text.
        bannerTitle.setText(bannerItems.get(0).getTitle() + "");
        }catch(Exception ex){bannerTitle.setText("");}
        // Auto play advances every 3000 ms.
        bannerPager.enableAutoPlay(true, 3000);
        // With the still empty list this does nothing; the banner is filled later when message 11
        // arrives.
        setupBanner(bannerItems);
    }
	
	
	
	/**
	 * Shared Runnable instances; each load starts a new Thread around them.
	 */
	Runnable topNewsTask = new TopNewsLoader(this);
	
	Runnable newsListTask = new NewsListLoader(this);


	public final void loadData(){
		// Without a network only a toast is shown and no request thread starts.
		if (activity.isNetworkAvailable()) {
			new Thread(newsListTask).start();
		} else {
			toastShort("\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\u5662...", true);
		}
	}
	
	// a pull (or RefreshRunnable's setRefreshing) reloads the news list
	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {}

	public final void onLoadFinished() {}
	
	@Override
	public final void confRsult(Message msg){}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Also registers the refresh receiver on the activity; onDestroy unregisters it from the
		// same activity.
		this.activity = (BaseMyFrgAct) getActivity();
		activity.registerReceiver(refreshReceiver, new IntentFilter("refresh_list"));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A cached rootView is reused, but it must first leave its old parent, because a view can
		// belong to only one parent at a time.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_listview, null);
			View view=rootView;
			// Both lists start empty so the adapter and the banner header can be built before any
			// data arrives.
			newsList=new ArrayList<ZiXunEntity>();
			bannerItems=new ArrayList<ZiXunEntity>();
			initBannerHeader();
			listView = (PullToRefreshListView) view.findViewById(R.id.gridView);
			// The banner goes in as a non-selectable header row, which shifts the item positions
			// seen in onItemClick.
			listView.getRefreshableView().addHeaderView(headerView, null, false);
			
			listView.setVisibility(View.VISIBLE);
			listView.setOnRefreshListener((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) this);
			listView.setMode(Mode.PULL_FROM_START);
			listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
			updateAdapter();
			getUserVisibleHint();
		}
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		activity.unregisterReceiver(refreshReceiver);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void onDetach() {
		super.onDetach();
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		
		// Two header rows precede the news items, so a click at position 2 opens newsList entry 0.
		final int index=position-2;
		Intent intent=new Intent(activity,AnLiDetailActivity.class);
		// 更新cell信息
		adapter.incrementCommentCount(index);
		intent.putExtra("intent_title", newsList.get(index).getTitle());
		intent.putExtra("intent_url", "http://app.vendor.example/web/news_detail.php?nid="+newsList.get(index).getId()+UserIdParams.getUidQuery());
		// List items pass image a, while banner pages pass image b.
		intent.putExtra("intent_img", newsList.get(index).getImg_a());
		startActivity(intent);
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	
	

	/**
	 * Registered in onAttach and unregistered in onDestroy.
	 */
	BroadcastReceiver refreshReceiver=new NewsRefreshReceiver(this);

	/**
	 * Each time the fragment becomes visible it broadcasts refresh_list. Its own NewsRefreshReceiver
	 * then reloads after a delay.
	 */
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// activity is null until onAttach, so visibility hints that arrive earlier send nothing.
		if (isVisibleToUser && activity != null) {
			Intent intent = new Intent("refresh_list");
			activity.sendBroadcast(intent);
		} 
	}

}
