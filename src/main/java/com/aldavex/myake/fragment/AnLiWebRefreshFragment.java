/*
 * Shows a pull-to-refresh WebView of posts that the user narrows with three drop-down headers
 * (classification, content type, sort) and a range tab. Each filter change, pull or first display
 * calls startReq, which builds a query from the shared filter fields and posts the session id to
 * the page. Scripts in the page call back through the "test" JavaScript interface to open a user
 * page, ask for login or share a post, and the fragment pushes login state back by running
 * javascript:logined. Video fullscreen swaps the pull-to-refresh view for the page's custom view
 * and restores it on hide. The two receivers are registered each time the layout is built and
 * unregistered in onDestroyView, so the calls stay paired.
 */
package com.aldavex.myake.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.adapter.OuterCategoryAdapter;
import com.aldavex.myake.adapter.WebCategoryAdapter;
import com.aldavex.myake.base.ActionBarFragment;
import com.aldavex.myake.base.BaseMyFrgAct;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.myake.entity.WebCateChsEntity;
import com.aldavex.myake.net.WeiboTypeTask;
import com.aldavex.myake.ui.CustomChromeClient;
import com.aldavex.myake.ui.HtmlWebViewClient;
import com.aldavex.myake.ui.LoginAct;
import com.aldavex.myake.ui.PublishAnLiAct;
import com.aldavex.myake.ui.SearchResultAct;
import com.aldavex.myake.widget.CustomViewListener;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PhotoUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安利页面Fragment
 */
@SuppressLint("InflateParams")
public class AnLiWebRefreshFragment extends ActionBarFragment implements CustomViewListener,
		PullToRefreshBase.OnRefreshListener<WebView> {
	private static final String TAG = "com.aldavex.myake.fragment.AnLiFragment";

	/**
	 * Static flag set from outside this fragment; the next time the fragment becomes visible it
	 * forces range 3 and clears itself.
	 */
	public static boolean TO_XUANJIAO = false;

	/**
	 * Both popups are created lazily on first use and then reused, only their content view being
	 * replaced on each show.
	 */
	PopupWindow webCatePop;
	PopupWindow WaiCatePop;

	PullToRefreshWebView pWebView;
	ViewGroup web_grp;
	WebView myWebView;
	ProgressBar mProgressBar;

	private View viewParent;

	private ViewGroup layTop;
	private ViewGroup layClsificat;
	private ViewGroup laySort;
	private ViewGroup layCate;
	TextView tvCls;
	private ImageView imgCls;
	private TextView tvCate;
	private ImageView imgCate;
	private TextView tvSort;
	private ImageView imgSort;
	List<CateArrWaiEntity> mList;

	/**
	 * isInital is set when the layout is built and consumed by the first visible call of
	 * setUserVisibleHint, so the first load happens only once the page is actually shown.
	 */
	public boolean isFullScreen = false;
	public boolean isInital = false;
	public int lastRange = 3;
	boolean loadCompleted = false;

	/**
	 * Query filter state read by startReq: the two type ids start at "0", matching the "全部" entry
	 * prepended to mList, idCate starts at -1 matching "不限" in wLeiBieList, and idSort starts at 0
	 * matching "自动" in wZidongList.
	 */
	String idCls1 = "0";
	String idCls2 = "0";
	int idCate = -1;
	int idSort = 0;

	private int range_id = 3;

	private List<WebCateChsEntity> wLeiBieList = new ArrayList<WebCateChsEntity>();
	private List<WebCateChsEntity> wZidongList = new ArrayList<WebCateChsEntity>();
	int currentPos = 0;
	String cateName1 = "";

	/**
	 * Each header click first resets all three headers to the default colour and down arrow, then
	 * highlights only the clicked one, so at most one header looks active.
	 */
	final void clickCate() {
		initCateChooseLay();
		tvCate.setTextColor(getResources().getColor(R.color.repe));
		imgCate.setImageResource(R.drawable.btn_ann_sort);
		showWebCatePop(viewParent.findViewById(R.id.pop_anchor),
				wLeiBieList, tvCate, false);
	};

	final void clickCls() {
		initCateChooseLay();
		tvCls.setTextColor(getResources().getColor(R.color.repe));
		imgCls.setImageResource(R.drawable.btn_ann_sort);
		showCatePop(viewParent.findViewById(R.id.pop_anchor), mList);
	}

	/**
	 * Shares showWebCatePop with clickCate; the true flag tells the item listener that a choice is
	 * a sort order rather than a content type.
	 */
	final void clickSort() {
		initCateChooseLay();
		tvSort.setTextColor(getResources().getColor(R.color.repe));
		imgSort.setImageResource(R.drawable.btn_ann_sort);
		showWebCatePop(viewParent.findViewById(R.id.pop_anchor), wZidongList,
				tvSort, true);
	};

	final Handler handler = new CategoryHandler(this);

	// 注册广播监听LoginAct登录成功
	BroadcastReceiver ReceiverLogined = new LoginReceiver(this);

	BroadcastReceiver ReceiverUpdateWeb = new UpdateReceiver(this);

	/**
	 * 将安利用到的类别从网络请求
	 */
	private void getCateInfo() {
		// The category request runs on a worker thread and reports to handler; without a network
		// only a toast is shown and mList keeps whatever it already holds.
		if (this.baseAct.isNetworkAvailable()) {
			new Thread(new WeiboTypeTask(this.baseAct, handler, false)).start();
		} else {
			this.toastShort("您的网络不给力噢...", true);
		}
	}

	final void initCateChooseLay() {
		tvCls.setTextColor(getResources().getColor(R.color.tv_actionbar));
		imgCls.setImageResource(R.drawable.btn_ann_sort_down);
		tvCate.setTextColor(getResources().getColor(R.color.tv_actionbar));
		imgCate.setImageResource(R.drawable.btn_ann_sort_down);
		tvSort.setTextColor(getResources().getColor(R.color.tv_actionbar));
		imgSort.setImageResource(R.drawable.btn_ann_sort_down);
	}

	private void initListener() {
		layClsificat.setOnClickListener(new ClsClickListener(this));
		layCate.setOnClickListener(new CateClickListener(this));
		laySort.setOnClickListener(new SortClickListener(this));
	}

	/**
	 * Binds the views, sets up the WebView and fills the three option lists; the JavaScript
	 * interface is registered here, so the page can reach gotoUser, reqLog and requestShare only
	 * after this runs.
	 */
	private void initView(View view) {
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		pWebView = (PullToRefreshWebView) view.findViewById(R.id.myListView01);
		pWebView.setOnRefreshListener(this);
		web_grp = (ViewGroup) view.findViewById(R.id.web_grp);
		myWebView = pWebView.getRefreshableView();
		layTop = (ViewGroup) view.findViewById(R.id.lay_top_anli);
		layClsificat = (ViewGroup) view.findViewById(R.id.lay_anli_classif);
		tvCls = (TextView) view.findViewById(R.id.tv_anli_classf);
		imgCls = (ImageView) view.findViewById(R.id.img_anli_classf);
		layCate = (ViewGroup) view.findViewById(R.id.lay_anli_cate);
		tvCate = (TextView) view.findViewById(R.id.tv_anli_cate);
		imgCate = (ImageView) view.findViewById(R.id.img_anli_cate);
		laySort = (ViewGroup) view.findViewById(R.id.lay_anli_sort);
		tvSort = (TextView) view.findViewById(R.id.tv_anli_sort);
		imgSort = (ImageView) view.findViewById(R.id.img_anli_sort);

		HtmlWebViewClient wvClient = new HtmlWebViewClient();
		wvClient.setWebPageListener(new PageWebClient(this));
		myWebView.setWebViewClient(wvClient);
		CustomChromeClient cChromeClient = new CustomChromeClient();
		cChromeClient.setListener(this);
		myWebView.setWebChromeClient(cChromeClient);
		myWebView.setHorizontalScrollBarEnabled(false);
		myWebView.setVerticalScrollBarEnabled(false);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Exposes this fragment's @JavascriptInterface methods to page scripts under the name
		// "test".
		myWebView.addJavascriptInterface(this, "test");
		myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		myWebView.getSettings().setAppCacheEnabled(true);
		myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// setAllowUniversalAccessFromFileURLs exists only from API 16, and below that automatic
		// image loading is switched off.
		if (Build.VERSION.SDK_INT >= 16) {
			myWebView.getSettings().setLoadsImagesAutomatically(true);
			myWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		} else {
			myWebView.getSettings().setLoadsImagesAutomatically(false);
		}

		mList = new ArrayList<CateArrWaiEntity>();
		JSONObject object = CateArrWaiEntity.cateSP2Json(this.getActivity());
		JSONArray array = new JSONArray();
		// If the stored categories come back null, optJSONArray throws, the exception is caught
		// and array stays non-null, so the object check below still routes to getCateInfo; a
		// stored object without an "array" key gives a null array and takes the same path.
		try {
			array = object.optJSONArray("array");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (object != null && array != null) {
			// A synthetic "全部" entry with id "0" is always first, ahead of the stored categories.
			mList.add(new CateArrWaiEntity("全部", "0", 0));
			for (int i = 0; i < array.length(); i++) {
				mList.add(new CateArrWaiEntity(array.optJSONObject(i)));
			}
		} else {
			getCateInfo();
		}
		wLeiBieList.add(new WebCateChsEntity(-1, "不限"));
		wLeiBieList.add(new WebCateChsEntity(0, "图文"));
		wLeiBieList.add(new WebCateChsEntity(1, "视频"));
		wZidongList.add(new WebCateChsEntity(0, "自动"));
		wZidongList.add(new WebCateChsEntity(1, "最赞"));
		wZidongList.add(new WebCateChsEntity(2, "最热"));
	}

	/**
	 * Hides the action bar and top filter bar before the activity enters fullscreen; below API 19
	 * a toast tells the user to press back to leave.
	 */
	private void setFullScreen() {
		this.setGoneAction();
		isFullScreen = true;
		layTop.setVisibility(View.GONE);
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).enterFullScreen();
		}
		if (19 > Build.VERSION.SDK_INT) {
			this.toastShort("点击返回键退出全屏", true);
		}
	}

	/**
	 * 从类别布局点击显示下拉类别PopupWindow
	 */
	private void showCatePop(View anchor, List<CateArrWaiEntity> arrayList) {
		// The content view is inflated again on every show, so adapters and listeners are always
		// bound to the list passed in.
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.items_pager_locacha, null);
		if (WaiCatePop == null) {
			WaiCatePop = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			// A background drawable plus outside-touchable lets a tap outside the popup dismiss
			// it.
			WaiCatePop.setBackgroundDrawable(new BitmapDrawable());
			WaiCatePop.setFocusable(true);
			WaiCatePop.setOutsideTouchable(true);
		}
		ListView mListView1 = (ListView) view.findViewById(R.id.listView1);
		ListView mListView2 = (ListView) view.findViewById(R.id.listView2);
		WaiCatePop.setContentView(view);
		WaiCatePop.showAsDropDown(anchor);
		mListView1.setAdapter(new OuterCategoryAdapter(getActivity(),
				arrayList));
		view.setOnClickListener(new CatePopCloseListener(this));
		// The first list's listener is handed the second ListView, so choosing an outer category
		// fills the inner list from which the final choice is made.
		mListView1.setOnItemClickListener(new WaiCateItemClickListener(this,
				arrayList, mListView2));
		mListView2
				.setOnItemClickListener(new CategoryItemClickListener(this,
						arrayList));
		WaiCatePop.setOnDismissListener(new CategoryPopupDismissListener(this,
				view));
	}

	/**
	 * 从类别布局点击分类或排序显示下拉类别PopupWindow
	 */
	private void showWebCatePop(View anchor, List<WebCateChsEntity> arrayList,
			TextView tv, boolean isSort) {
		// One popup serves both content type and sort; the passed TextView and isSort flag tell
		// the item listener which header label and which filter to update.
		View pview = LayoutInflater.from(getActivity()).inflate(
				R.layout.items_pager_cate, null);
		if (webCatePop == null) {
			webCatePop = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			webCatePop.setBackgroundDrawable(new BitmapDrawable());
			webCatePop.setFocusable(true);
			webCatePop.setOutsideTouchable(true);
		}
		WebCategoryAdapter adapter = new WebCategoryAdapter(getActivity(),
				arrayList);
		ListView mListView = (ListView) pview.findViewById(R.id.lv_cate);
		mListView.setAdapter(adapter);
		pview.setOnClickListener(new WebCatePopupCloseListener(this));
		mListView.setOnItemClickListener(new WebCateChoiceClickListener(this,
				isSort, arrayList, tv));
		webCatePop.setOnDismissListener(new PopDismissListener(this, pview));
		webCatePop.setContentView(pview);
		webCatePop.showAsDropDown(anchor);
	}

	/**
	 * Clears any error view, then reloads the page with the current range and filters; the session
	 * id goes in the POST body as pms={"sid":...}.
	 */
	final void startReq() {
		if (web_grp != null && viewOnPageError != null) {
			web_grp.removeView(viewOnPageError);
		}
		JSONObject object = new JSONObject();
		try {
			object.put("sid", MyGloble.getInstance().getSessionKey());
		} catch (JSONException e1) {
			e1.printStackTrace();
			// Without the session JSON no request is made and loadCompleted keeps its previous
			// value.
			return;
		}
		// Reset before loading so onResume and setUserVisibleHint do not end the refresh spinner
		// for a load still running.
		loadCompleted = false;
		StringBuilder sb = new StringBuilder();
		// With the defaults the query reads range_id=3&uid=<current
		// id>&type_id1=0&type_id2=0&is_video=-1&order=0.
		sb.append("http://app.webapp.example/web/weibo_list.php").append("?&").append("range_id=")
				.append(range_id).append("&uid=")
				.append(MyGloble.getCurrentUserId()).append("&type_id1")
				.append("=").append(idCls1).append("&type_id2").append("=")
				.append(idCls2).append("&is_video").append("=").append(idCate)
				.append("&order").append("=").append(idSort);
		if (!"".equals(sb)) {// 请求网络
			mProgressBar.setVisibility(View.VISIBLE);
			myWebView.postUrl(sb.toString(), ("pms=" + object.toString())
					.getBytes());
			// LoadTimeoutTask is posted on the same handler to run 5 seconds after the load
			// starts.
			handler.postDelayed(new LoadTimeoutTask(this), 5000L);
		}
		sb.delete(0, sb.length());
	}

	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public View getLayoutView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registered on every layout build and unregistered in onDestroyView; ReceiverLogined
		// listens for the INTENT_BROCAST_LOGINED action and ReceiverUpdateWeb for update_anLiWeb.
		IntentFilter filterUpdate = new IntentFilter("update_anLiWeb");
		IntentFilter filter = new IntentFilter("INTENT_BROCAST_LOGINED");
		getActivity().registerReceiver(ReceiverLogined, filter);
		getActivity().registerReceiver(ReceiverUpdateWeb, filterUpdate);
		viewParent = inflater.inflate(R.layout.fragment_anli, null);
		isInital = true;
		initDatas();
		return viewParent;
	}

	// >>>>>>>>>>>>>>>>>>>>>>>网页交互
	@JavascriptInterface
	public void gotoUser(String uid) {
		AppHelper.openTeacherPage(baseAct, uid, "3");
	}

	public void initDatas() {
		initView(viewParent);
		initListener();
	}

	/**
	 * Switching range tabs stores the new range and reloads at once with the other filters kept.
	 */
	@Override
	public void onClickRb(int rid) {
		this.range_id = rid;
		startReq();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The WebView state is restored here only when this instance already holds a WebView from
		// an earlier view.
		if (savedInstanceState != null && myWebView != null) {
			myWebView.restoreState(savedInstanceState);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// The WebView is detached from its container before destroy; exceptions during
			// teardown are ignored.
			if (web_grp != null) {
				web_grp.removeView(myWebView);
				myWebView.removeAllViews();
				myWebView.destroy();
			}
		} catch (Exception e) {
		}
		try {
			// Unregistering a receiver that is not registered throws, so the catch keeps teardown
			// going.
			getActivity().unregisterReceiver(ReceiverUpdateWeb);
			getActivity().unregisterReceiver(ReceiverLogined);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onHideCustomView() {
		// Undoes onShowCustomView: the callback is told the view is hidden, the custom view is
		// swapped back for pWebView in the same parent and the bars return; nothing happens unless
		// fullscreen is on.
		if (customView == null) {
			return;
		} else {
			if (isFullScreen) {
				isFullScreen = false;
				if (myCallback != null) {
					myCallback.onCustomViewHidden();
					myCallback = null;
				}
				ViewGroup parent = (ViewGroup) customView.getParent();
				parent.removeView(customView);
				parent.addView(pWebView);
				customView = null;
				quitFullScreen();
			}
		}
	}

	/**
	 * Back only asks the page to pause playback; the event is not consumed here.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				if (myWebView != null) {
					myWebView.loadUrl("javascript:playPause()");
				}
			} catch (Exception e) {
			}
			break;
		}
	}

	@Override
	public void onLeftClick() {
		// The search screen gets the current range so its results match the selected tab.
		Intent intent = new Intent(getActivity(), SearchResultAct.class);
		intent.putExtra("com.aldavex.myake.ui.DetailActivity_range_id", range_id);
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			if (myWebView != null) {
				myWebView.loadUrl("javascript:playPause()");
			}
		} catch (Exception e) {
		}
		try {
			myWebView.onPause();
		} catch (Exception e) {
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		startReq();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume pushes the session id and user id into the page, so a login made elsewhere
		// reaches the page without a reload.
		if (myWebView != null && pWebView != null
				&& MyGloble.userInfo != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("javascript:logined('")
					.append(MyGloble.getInstance().getSessionKey())
					.append("','").append(MyGloble.getCurrentUserId())
					.append("')");
			myWebView.loadUrl(sb.toString());
		}
		// Ends a pull-to-refresh gesture whose load has already finished.
		if (myWebView != null && pWebView != null && loadCompleted) {
			pWebView.onRefreshComplete();
		}
	}

	@Override
	public void onRightClick() {
		// Opens the publish screen only after the login check passes, clearing previously chosen
		// images and temp photos first so a new post starts empty.
		if (((BaseMyFrgAct) getActivity()).isLoginTips(true)) {
			SelectedImages.getImages().clear();
			PhotoUtils.clearTemp();
			Intent intent = new Intent(getActivity(), PublishAnLiAct.class);
			intent.putExtra("PublishAnLiAct_rid", range_id);
			startActivity(intent);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Relies on myWebView having been created; the WebView's own state is written into
		// outState.
		myWebView.saveState(outState);
	}

	/**
	 * customView and myCallback are set together in onShowCustomView and cleared together on hide.
	 */
	View customView = null;
	WebChromeClient.CustomViewCallback myCallback = null;

	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// A second show request while a callback is still held only dismisses the pending custom
		// view and returns without showing the new one.
		if (myCallback != null) {
			myCallback.onCustomViewHidden();
			myCallback = null;
			return;
		} else {
			view.setKeepScreenOn(true);
			setFullScreen();
			// The custom view takes pWebView's place in the same parent, which onHideCustomView
			// relies on to swap them back.
			ViewGroup parent = (ViewGroup) pWebView.getParent();
			parent.removeView(pWebView);
			parent.addView(view);
			customView = view;
			myCallback = callback;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void quitFullScreen() {
		this.setVisibAction();
		layTop.setVisibility(View.VISIBLE);
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).exitFullScreen();
		}
	}

	@JavascriptInterface
	public void reqLog() {
		// Counts as logged in only when user info exists and its id is neither "0" nor empty;
		// otherwise the login screen opens with its return and broadcast extras set.
		if (MyGloble.userInfo != null
				&& (!MyGloble.userInfo.getId().equals("0"))
				&& (!MyGloble.userInfo.getId().equals(""))) {
			StringBuilder sb = new StringBuilder();
			sb.append("javascript:logined('")
					.append(MyGloble.getInstance().getSessionKey())
					.append("','").append(MyGloble.getCurrentUserId())
					.append("')");
			runJS(sb.toString(), myWebView);
		} else {
			// 弹出登录页面
			Intent intent = new Intent(baseAct, LoginAct.class);
			intent.putExtra("LOGINACT_INTENT_RETURN_EN", true);
			intent.putExtra("LOGINACT_INTENT_BROCAST", true);
			startActivity(intent);
		}
	}

	@JavascriptInterface
	public void requestShare(String title, String content, String path,
			String isVidio, String logo) {
		// The page passes a path relative to the web base; a video share ("1") drops the content
		// text.
		path = "http://app.webapp.example/web/" + path;
		if (isVidio.equals("1")) {
			content = "";
		}
		Bundle bun = new Bundle();
		bun.putString("bundle_type", "6");
		bun.putString("bundle_cont", title + "," + path + ",");
		// Extracts the post id for the share listener; for a path ending in wid=42, wid becomes
		// wid":"42, and without a match it stays "0".
		Pattern pattern = Pattern.compile("wid=\\d+");
		Matcher ma = pattern.matcher(path);
		String wid = "0";
		if (ma.find()) {
			wid = ma.group(0).replace("=", "\":\"");
		}
		ShareSuccessListener l = new ShareSuccessListener(this, wid);
		AppHelper.shareContent(baseAct, title, logo, content, path, null, true,
				l);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Hiding the fragment always pauses page playback.
		if (!isVisibleToUser && myWebView != null) {
			myWebView.loadUrl("javascript:playPause()");
		}
		if (isVisibleToUser && myWebView != null) {
			// On a forced switch the range returns to 3 and its tab is checked; the reload is
			// skipped while isInital is set, because the block below loads anyway and would
			// otherwise request twice.
			if (TO_XUANJIAO) {
				TO_XUANJIAO = false;
				if (range_id != 3) {
					rbActionBar3.setChecked(true);
					range_id = 3;
				}
				if (range_id != lastRange && !isInital) {
					startReq();
				}
			}
			if (isInital) {
				isInital = false;
				startReq();
			}
			if (myWebView != null && pWebView != null && loadCompleted) {
				pWebView.onRefreshComplete();
			}
		}
	}

}
