/*
 * Shows a server-built home page in a pull-to-refresh web view, under a header with the user's
 * name, avatar and verification state. onCreateView registers mainReceiver, inflates the layout
 * and runs initView, which measures the screen, attaches the web clients, exposes this object to
 * page scripts as "test" and calls startPage; onDestroyView unregisters the receiver. startPage
 * posts the screen size and session JSON and clears loadCompleted, which gates the refreshData and
 * logined script calls made from onResume and setUserVisibleHint. Page scripts call the
 * @JavascriptInterface methods to open news screens, log in, switch tabs or set the banner height.
 */
package com.aldavex.myake.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldavex.imgchoose.SelectedImages;
import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseFragment;
import com.aldavex.myake.base.BaseMyFrgAct;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.LoginMobPwdEntity;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.ui.ErWeiMaActivity;
import com.aldavex.myake.ui.HtmlWebViewClient;
import com.aldavex.myake.ui.LoginAct;
import com.aldavex.myake.ui.MyAct;
import com.aldavex.myake.ui.RenZhengAct;
import com.aldavex.myake.ui.UpdateInfoAct;
import com.aldavex.myake.ui.ZiXunDetailHtml5Act;
import com.aldavex.myake.ui.ZiXunHtml5Act;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PhotoUtils;
import com.aldavex.utils.PrefUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.handmark.pulltorefresh.library.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Covers the null-root inflate in onCreateView.
 */
@SuppressLint("InflateParams")
public class MainFragment extends BaseFragment implements View.OnClickListener,PullToRefreshBase.OnRefreshListener<MyWebView>{

	private View viewLayout;
	public static final String TAG = "com.aldavex.com.fragment.MainFragment";

	private ImageView imgHead,imgAuthed;  
	private TextView tvName,tvJob;
	private ViewGroup layActionLeftName,layActionLeftMy,layActionRightQr;
 
	public static final String INTENT_KEY_YUYUE_ENTER = "enter_yuyue";
	public static final String INTENT_KEY_YUYUE_EDIT = "edit_yuyue";  
	
	
	
	ImageButton imgAuth;
	TextView tvLoading;
	ViewGroup web_grp;
	/**
	 * pWebView is the pull-to-refresh wrapper; mWebView is its inner web view, taken in initView,
	 * which loads pages and runs scripts.
	 */
	PullToRefreshMyWebView pWebView;
	MyWebView mWebView;
 
	private View.OnTouchListener onTouchListener = new MainTouchListener(this);

	ProgressBar mProgressBar;
	 
	/**
	 * Cleared by startPage on every load; onResume and setUserVisibleHint call page scripts only
	 * while this is true.
	 */
	boolean loadCompleted = false;
	
	Dialog dialog;
	/**
	 * Fixed at 100 in initView and sent to the page as the top parameter.
	 */
	int topHeight;
	
	
	@Override 
	public void onAttach(Activity activity) {  
	super.onAttach(activity); 
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  

	     
	  
	
	}

	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) { 
		// Registered each time the view is created and unregistered in onDestroyView, so
		// registration follows view recreation.
		IntentFilter filter = new IntentFilter("action_update_main_list"); 
		filter.addAction("com.aldavex.myake.notifidnews");
		getActivity().registerReceiver(mainReceiver, filter);  
		// A null root applies no parent layout params; the inflated view is returned directly as
		// the fragment's view.
		viewLayout = inflater.inflate(R.layout.main_fragment_layout,null); 
		initView(viewLayout);
		 
		return viewLayout; 
	}

	@Override
	public void confRsult(Message msg) {
		
	}

	/**
	 * Builds {"uid": current user id}; any exception from put is swallowed, so the caller may get
	 * an empty object.
	 */
	final JSONObject getLogoutJP(){
		JSONObject json=new JSONObject();
		try {
			json.put("uid", MyGloble.getCurrentUserId());
		} catch (Exception e) {}
		return json;
	}

	/**
	 * Confirm dialog reporting that login failed (登录失败); its two buttons are handled by
	 * LoginRedirectListener and MainRedirectListener in that order, and the dialog is kept in the
	 * dialog field.
	 */
	final void showLoginFailedDialog(){
		dialog=AppHelper.createConfirmDialog(getActivity(), "提示", "登录失败", "去登陆", "逛一逛",
				new LoginRedirectListener(this), new MainRedirectListener(this));
		dialog.show();
	}

	/**
	 * Success and failure codes handed, with handler, to the SendTask started in gotoNewsDetail.
	 */
	final static int START_DUIBA			=	1001;
	final static int START_DUIBA_FAIL		=	1002; 
 
	/**
	 * MainHandler bound to this fragment; SendTask and LoginAct.startLogin are given it as the
	 * handler for their results.
	 */
	final Handler handler=new MainHandler(this);
	/**
	 * With nid "42" this gives {"uid": current user id, "nid": "42"}; an exception is only
	 * printed.
	 */
	private JSONObject getDuibaJson(String nid){
		JSONObject json=new JSONObject();
		try {
			json.put("uid", MyGloble.getCurrentUserId()); 
			json.put("nid", nid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
 /**
  * Called by page script. A title containing points_activity needs isLoginTips(true), then runs
  * SendTask on a new thread with getDuibaJson(nid), handler and the two START_DUIBA codes; any
  * other title opens ZiXunDetailHtml5Act with url, title, share image url and nid as extras.
  */
 @JavascriptInterface
    public void gotoNewsDetail(String url,String nid,String title,String shareImgUrl){ 
	   
	   if(title.contains("points_activity")){ 
		   if(((BaseMyFrgAct)getActivity()).isLoginTips(true))
			   new Thread(new SendTask(getDuibaJson(nid),"http://app.example/m/duiba_url.php",handler,baseAct,START_DUIBA,START_DUIBA_FAIL)).start();
  
	   }else{
		Intent it=new Intent(baseAct,ZiXunDetailHtml5Act.class);
		it.putExtra("intent_url", url);
		it.putExtra("intent_title", title);
		it.putExtra("intent_title4share", shareImgUrl);
		it.putExtra("intent_nid",nid); 
		it.putExtra("intent_from_zixun",true);
		startActivity(it);
	   } 
	}
   
   /**
    * Opens ZiXunHtml5Act with the url, type id and title under its zixunhtml5 extra keys.
    */
   @JavascriptInterface
   public void gotoNewsList(String url,String title,String typeid){ 
     
	   Intent it=new Intent(baseAct,ZiXunHtml5Act.class); 
	   it.putExtra("com.aldavex.myake.ui.zixunhtml5_weburl", url);   
	   it.putExtra("com.aldavex.myake.ui.zixunhtml5_type", typeid); 
	   it.putExtra("com.aldavex.myake.ui.zixunhtml5_title",title);    
	   startActivity(it);
	} 
   
   /**
    * Opens ZiXunHtml5Act with only the title; the ss argument is not used.
    */
   @JavascriptInterface
	public void gotoNewsMain(String ss,String title){ 
	   Intent it=new Intent(baseAct,ZiXunHtml5Act.class); 
	   it.putExtra("com.aldavex.myake.ui.zixunhtml5_title",title);   
	   startActivity(it);
	} 
 
   
   /**
    * Sends action_goto_agenda only when isLoginTips(true) passes; gotoXuanJiao below sends its
    * action with no login check.
    */
   @JavascriptInterface
	public void gotoAgenda(){
	   if(((BaseMyFrgAct)getActivity()).isLoginTips(true)){  
		   Intent it=new Intent("action_goto_agenda");
		   baseAct.sendBroadcast(it); 
		} 
	}

   @JavascriptInterface
	public void gotoXuanJiao() {   
		Intent it=new Intent("action_goto_xuanjiao");
	   	baseAct.sendBroadcast(it);  
	}

   /**
    * Requires the host to be MainActivity. JavaScript interface calls arrive on a WebView
    * background thread, so the tab switch is posted to the UI thread as MainTabSwitchTask.
    */
   @JavascriptInterface
	public void gotoYuYue() {
		MainActivity act=(MainActivity)getActivity();
		act.runOnUiThread(new MainTabSwitchTask(this, act));
	}
 
 
   /**
    * The login argument is not used. A null userInfo or an id of "0" or "" counts as logged out
    * and opens LoginAct for result with request code 1; otherwise the page's logined function gets
    * the session key and user id.
    */
   @JavascriptInterface
	public void gotoLogin(String login) { 
		if( MyGloble.userInfo==null||MyGloble.userInfo.getId().equals("0")||MyGloble.userInfo.getId().equals("")){	
			Intent intent=new Intent(baseAct,LoginAct.class);
			intent.putExtra("LOGINACT_INTENT_RETURN_EN", true);
			startActivityForResult(intent, 1);
		}else{ 
			String url="javascript:logined('"+MyGloble.getInstance().getSessionKey()+"','"+MyGloble.getCurrentUserId()+"')";
			runJS(url, mWebView);
		}
	}
 
   /**
    * Screen size in density-independent pixels, set in initView; e.g. 1080 px wide at density 3.0
    * gives 360.
    */
   int mScreenWidth,mScreenHeight;
   float scale;
	
   
	/**
	 * Metrics are read before startPage because its URL carries them, and the clients and
	 * JavaScript interface are attached before the first load so its callbacks are caught.
	 */
	private void initView(View v) {
	 
		tvLoading		=	(TextView)v.findViewById(R.id.msg_title);		
		mProgressBar	= 	(ProgressBar) v.findViewById(R.id.progressbar);
		
		View head=v.findViewById(R.id.real_title);
		initMainActionBar(head);

		
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); 
		scale = dm.density;  
		mScreenWidth = (int)(dm.widthPixels / scale); 
		mScreenHeight = (int)(dm.heightPixels / scale); 
		
		topHeight=100;
		
		imgAuth	=	(ImageButton)v.findViewById(R.id.img_auth);
		// imgAuth gets both MainTouchListener and this class's onClick.
		imgAuth.setOnTouchListener(onTouchListener);
		imgAuth.setOnClickListener(this);  
		
		web_grp=	(ViewGroup) v.findViewById(R.id.title_line_layout);
		pWebView=	(PullToRefreshMyWebView) v.findViewById(R.id.myPWebView);
		mWebView=pWebView.getRefreshableView();
		pWebView.setOnRefreshListener(this);
		
		HtmlWebViewClient wvClient	=	new HtmlWebViewClient();
		wvClient.setWebPageListener(new MainWebViewClient(this));
		mWebView.setWebViewClient(wvClient); 
		mWebView.setWebChromeClient(new ProgressWebChromeClient(this));
		 	
		mWebView.setHorizontalScrollBarEnabled(false); 
	    mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHovered(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		// Page scripts reach this fragment's @JavascriptInterface methods as test.methodName(...).
		mWebView.addJavascriptInterface(this,"test");
		 
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  
		
		// Both branches stop automatic image loading; the universal file-URL access setter exists
		// only from API 16, so only that branch calls it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}
		 
		startPage();
	} 
   
	/**
	 * Binds the header views, clears and hides the job line, and routes the QR, my and name areas
	 * to onClick.
	 */
	private void initMainActionBar(View v) {  
		imgHead=(ImageView)v.findViewById(R.id.img_action_head); 
		imgAuthed=(ImageView)v.findViewById(R.id.img_authed); 
		layActionRightQr=(ViewGroup)v.findViewById(R.id.layout_qr_action);
		layActionLeftMy=(ViewGroup)v.findViewById(R.id.layout_my_action);
		layActionLeftName=(ViewGroup)v.findViewById(R.id.layout_action_name);  
		tvName		= (TextView)v.findViewById(R.id.txt_myake_name);	
		tvJob		= (TextView)v.findViewById(R.id.txt_job);	
		
		Typeface pictureface = Typeface 
				.create("Simsun", Typeface.ITALIC); 
		tvJob.setTypeface(pictureface);
		tvJob.setText(""); 
		tvJob.setVisibility(View.GONE);
		
		layActionRightQr.setOnClickListener(this);
		layActionLeftMy.setOnClickListener(this);
		layActionLeftName.setOnClickListener(this);;
		
	}
 
    /**
     * Can run before onCreateView, hence the null and loadCompleted checks. When shown with user
     * info present, refreshData runs if the page has loaded, and a login with the stored account
     * and md5 password starts whenever the network is up, without the 10-second limit used in
     * onResume.
     */
    @Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
		 
			updateUserStatu();
			MyGloble.getInstance();
			if( MyGloble.getUserInfo()!=null){

				if(MyGloble.userInfo!=null && mWebView!=null && loadCompleted){
					mWebView.loadUrl("javascript:refreshData()");
				}  
				if(baseAct.isNetworkAvailable()){
					LoginAct.startLogin(baseAct, handler, LoginMobPwdEntity.getMobPwdEntity(baseAct).getAcc(), LoginMobPwdEntity.getMobPwdEntity(baseAct).getMd5pwd());
				}  
			} 
	
		}
	}
    

 
	@Override
	public void onResume() {
		super.onResume();
		 
		// Times are in milliseconds, so any gap over 30 ms since the stored isTookenAlive time
		// starts the token service; with nothing stored, the default 0 makes the gap the whole
		// clock value.
		if(System.currentTimeMillis()-PrefUtils.getLong(baseAct, "isTookenAlive", "isTookenAlive_key", 0L)>30){
			AppHelper.startTokenService(baseAct);
		} 
		
		updateUserStatu();
		
		// With a user and a finished page, the page is told to refresh data and then given the
		// session key and user id through logined.
		if(MyGloble.userInfo!=null){
			if(mWebView!=null && loadCompleted){
				mWebView.loadUrl("javascript:refreshData()"); 
				String url="javascript:logined('"+MyGloble.getInstance().getSessionKey()+"','"+MyGloble.getCurrentUserId()+"')";
				mWebView.loadUrl(url);
			}
		}
		
		MyGloble.getInstance();
		if( MyGloble.getUserInfo()!=null&&baseAct.isNetworkAvailable()){
			long c=System.currentTimeMillis();
			// Re-login runs at most once per 10000 ms; the time is stored before starting, so a
			// second resume 4 s later skips it.
			if(c- MyGloble.getInstance().getLastActiveTime()>10000){
				MyGloble.getInstance().setLastActiveTime(c);  
				LoginAct.startLogin(baseAct, handler, LoginMobPwdEntity.getMobPwdEntity(baseAct).getAcc(), LoginMobPwdEntity.getMobPwdEntity(baseAct).getMd5pwd());
			}
		}
	} 
 
  /**
   * Does nothing until initMainActionBar has bound the header. Non-null user info with an id other
   * than "0" shows the nickname, loads the avatar only when head_img is non-empty, and shows
   * either the verified badge or the verify button; otherwise the name reads 请登录 (please log in)
   * and both are hidden.
   */
  final void updateUserStatu(){  
	if(tvName!=null && tvJob!=null){  
		MyGloble.getInstance();
		if( MyGloble.getUserInfo()!=null&&!MyGloble.getUserInfo().getId().equals("0")){
			MyGloble.getInstance();
			UserInfo user = MyGloble.getUserInfo(); 
		 	tvName.setText(user.getNickName()); 
			if(!user.getHead_img().equals(""))
					AppHelper.loadImageByType(MyGloble.getImageUrl(baseAct, user.getHead_img()), R.drawable.icon_person_default, imgHead);  
			if(user.getIs_auth()){ 
	     		imgAuthed.setVisibility(View.VISIBLE);
	     		imgAuth.setVisibility(View.GONE);
			}else{
	     		imgAuthed.setVisibility(View.GONE);
	     		imgAuth.setVisibility(View.VISIBLE);
			} 
		}else{   
			tvName.setText("请登录");
			imgAuthed.setVisibility(View.GONE);
			imgAuth.setVisibility(View.GONE);
		} 
	}
}
	
     
	
	/**
	 * With no user info, img_auth does nothing and the name area opens LoginAct; unlike
	 * updateUserStatu, an id of "0" counts as logged in here. The QR area needs isLoginTips(true)
	 * and passes the user id as code_key.
	 */
	@Override
	public void onClick(View v) { 
		Intent it=null;
		switch (v.getId()) { 
		case R.id.layout_qr_action:
			if(((BaseMyFrgAct)getActivity()).isLoginTips(true)){//用户已登   
				Intent intent=new Intent(baseAct,ErWeiMaActivity.class);;
				MyGloble.getInstance();
				intent.putExtra("code_key", MyGloble.getUserInfo().getId());
				startActivity(intent);
			}
		break; 
		case R.id.layout_my_action: 
		 	it=new Intent(getActivity(),MyAct.class);
		 	startActivity(it);
		break;
		case R.id.layout_action_name:
			MyGloble.getInstance();
			if( MyGloble.getUserInfo()==null){
				it=new Intent(getActivity(),LoginAct.class);
				startActivity(it);
			}else{ 
				it=new Intent(baseAct,UpdateInfoAct.class);
				startActivity(it);
			}
					
			break;
		case R.id.img_auth:  
			MyGloble.getInstance();
			if( MyGloble.getUserInfo()!=null)
			 if(MyGloble.getUserInfo().getIs_auth()){	// 已认证 
					toastShort("您已认证",true);
				}else{
					// Selected images and temp photos are cleared so the verification screen
					// starts with none.
					SelectedImages.getImages().clear();
					PhotoUtils.clearTemp();
					
					startActivity(new Intent(baseAct,RenZhengAct.class));  
				} 
			break;   
		}  
	}
	
    
	

 
	/**
	 * Created with the fragment, before onCreateView registers it.
	 */
	BroadcastReceiver mainReceiver = new MainUpdateReceiver(this);  
 
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// unregisterReceiver throws if the receiver is not registered; the catch only prints
			// it.
			getActivity().unregisterReceiver(mainReceiver);
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() { 
		super.onDestroy();
		// mWebView is null if the view was never created; child views are removed before destroy.
		if (mWebView != null) {
	        mWebView.removeAllViews();
	        mWebView.destroy();
		}
	}
	
 
	/**
	 * Each load shows the progress bar and clears loadCompleted. On a 360 x 640 dp screen the URL
	 * ends ?wid=360&hei=640&top=100; the POST body is pms= plus JSON with sid, uid, and lat and
	 * lng taken from MyGloble.screenScaleX and screenScaleY, in the platform default charset.
	 * MainLoadTimeoutTask runs on handler after 5000 ms.
	 */
	void startPage() { 
		mProgressBar.setVisibility(View.VISIBLE);
		loadCompleted = false;
  
		String url="https://app.example/web/main_h5.php"+"?wid="+mScreenWidth+
				"&hei="+mScreenHeight+"&top="+topHeight; 
		JSONObject json = new JSONObject();
		try {
			json.put("sid", MyGloble.getInstance().getSessionKey());
			json.put("uid", MyGloble.getCurrentUserId()); 
			json.put("lat", MyGloble.screenScaleX);
			json.put("lng", MyGloble.screenScaleY);
			
			mWebView.getSettings().setLoadsImagesAutomatically(false);
			mWebView.postUrl(url, ("pms=" + json.toString()).getBytes());
 
			handler.postDelayed(new MainLoadTimeoutTask(this), 5000);
		} catch (JSONException e) {
			e.printStackTrace();
			toastLong("系统好像开小差去了，加载失败，请稍后再试。。。",true);
		}
	} 
 
 
	
	@Override
	public void onRefresh(PullToRefreshBase<MyWebView> refreshView) {
		// Removes any error overlay left by a failed load before reloading.
		if (web_grp != null && viewOnPageError != null) {
			web_grp.removeView(viewOnPageError);
		}
		startPage();
	}  
	int   lastDeltaX, lastDeltaY;
	/**
	 * Moves v to follow a touch: raw screen coordinates become coordinates inside web_grp less
	 * lastDeltaX and lastDeltaY, clamped so v stays within web_grp. E.g. web_grp at screen (0,
	 * 200), 1080 x 1600, v 150 x 150, touch (1200, 300), zero deltas: the right edge 1350 exceeds
	 * 1080, so lastX becomes 930, lastY is 100, and v is laid out at 930, 100, 1080, 250.
	 */
	final void updateImagePosition(View v, MotionEvent event) {
		lastX = (int) event.getRawX();
		lastY = (int) event.getRawY();

		int[] location=new int[2];  
		web_grp .getLocationOnScreen(location);
		
		lastX= lastX-location[0]-lastDeltaX;
		lastY= lastY-location[1]-lastDeltaY;
		
		int width=web_grp.getWidth();
		int height=web_grp.getHeight();
		 
		
		int ww=v.getWidth()+lastX;
		int hh=v.getHeight()+lastY;
		
		
		if(lastX<0)lastX=0;
		if(ww>width) lastX=width-v.getWidth();
		
		if(lastY<0)lastY=0;
		if(hh>height) lastY=height-v.getHeight();
		int  r = lastX+v.getWidth();
		int  b = lastY + v.getHeight();
		
		v.layout(lastX, lastY,  r, b);
		
	}
	
	/**
	 * Start at -1 and are overwritten by every updateImagePosition.
	 */
	int lastX = -1;
	private int lastY = -1;
	 /**
	  * Slides imgAuth horizontally from x1 to x2 over 1000 ms with an overshoot, after a 2 ms
	  * offset; the listener gets x2 and x1 in that order.
	  */
	 public void slideview(float x1, float x2) {   
	        TranslateAnimation anim = new TranslateAnimation(x1, x2, 0,  
	                0 );                  
	       
	        anim.setInterpolator(new OvershootInterpolator());
	        anim.setDuration(1000);

	        anim.setStartOffset(2);                                    
	        anim.setAnimationListener(new ImageSlideAnimationListener(this,x2,x1));
	       
	        
	        imgAuth.startAnimation(anim); 
	 }
	 
	
	long downTime = 0;	 
	long time;
	int dex_x = 0;
	int dex_y = 0;

	@JavascriptInterface
	public void setBanHei(String banHei) {
		// Default used when banHei does not parse; it is not multiplied by scale.
		int BAN_HEI=400;
		try {
			int e= Integer.parseInt(banHei);
			// A page value of "180" at density 3.0 gives 540.
			BAN_HEI=(int)(e*scale);
			
		} catch (Exception e) {
		}
	 
		// banner height shared by the web views, scaled to pixels
		MyWebView.bannerHeight = BAN_HEI;
	}
	 
    
}
