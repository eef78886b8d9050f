/*
 * Base FragmentActivity that gives its subclasses shared screen helpers: one app-wide progress
 * dialog, custom confirm dialogs, location lookups, network checks and comma-list conversion.
 * onCreate sets baseCtx, creates the uploader and registers a receiver for the login, update and
 * logout broadcast actions. onDestroy unregisters that receiver and clears the progress dialog
 * only if this activity owns it. Confirm dialog buttons send integer codes to confimHandler.
 * loading() schedules timed tasks on netMessageHandler. Subclasses must implement confRsult.
 */
package com.aldavex.myake.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldavex.myake.R;
import com.aldavex.myake.ui.LoginAct;
import com.aldavex.utils.ImageUploader2;
import com.aldavex.utils.UploadResultListener;
import com.aldavex.utils.WiFiInfoManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseActivity2 extends android.support.v4.app.FragmentActivity implements UploadResultListener {
	private final static String TAGS = "com.aldavex.ssm.BaseActivity";
	public ImageUploader2 uplodClient = null;
	public Context baseCtx;
	private boolean isRegisterReceiver = false;
	/**
	 * Static, so one progress dialog is shared by every subclass instance. Showing a new one
	 * closes the previous one, and getOwnerActivity records which activity created it.
	 */
	public static ProgressDialog loadingDialog = null;
	/**
	 * Created during field initialisation, so the no-argument Handler constructor binds it to the
	 * Looper of the thread constructing the activity. loading() posts its delayed hide tasks here.
	 */
	public Handler netMessageHandler = new NetMessageHandler(this);
 
	Handler loadHandler = new LoadingHandler(this);
	/**
	 * Confirm dialog buttons send their integer codes here as empty messages.
	 */
	public Handler confimHandler = new CommandHandler( this);
	/**
	 * Registered in onCreate for three actions and unregistered in onDestroy.
	 */
	BroadcastReceiver tipsLoginReceiver = new AuthBroadcastReceiver(this);
  	public static final int GO_LOGIN = 99999;
	public static final int NO_LOGIN = 0;
	public static final int LOGOUT_BASE = 987;
	public static final int LOGOUT_FORCE = 999;
	public static final String TAG = "BASE_ACTIVITY_LocationListener";
	/**
	 * Registered for updates in getLocation_TWO and removed again at the end of that method.
	 */
	private LocationListener locationListener = new GpsStatusListener(
			this);
	
	/**
	 * Uses only cached fixes and requests no new ones. The last GPS fix is preferred and the
	 * network provider is the fallback, so the result is null when neither has a cached location.
	 */
	public static Location getLocation(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Location l = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (l == null) {
			l = locationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
	 
		Log.i(TAG, "---location:" + l);
		
		return l;
	}
	  
	 
     public static int getScreen_getHight(Context context){
     	int height = context.getResources().getDisplayMetrics().heightPixels;
     	return height;
     }
     
     public static int getScreen_getWidth(Context context){
     	int width = context.getResources().getDisplayMetrics().widthPixels;
     	return width;
     }

	public abstract void confRsult(Message msg);
	
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The dialogs and the ProgressDialog are built from baseCtx, so it must hold the activity
		// before any of them are shown.
		baseCtx = this;
		if(uplodClient==null)
			uplodClient = new ImageUploader2(this);
		// This flag pairs with onDestroy so that unregisterReceiver runs only after a successful
		// registration. Unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		if (!this.isRegisterReceiver) {			
				IntentFilter localIntentFilter = new IntentFilter("action_login");
				localIntentFilter.addAction("action_update_app");
				localIntentFilter.addAction("action_logout");
				registerReceiver(tipsLoginReceiver, localIntentFilter);
				this.isRegisterReceiver = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isRegisterReceiver) {
			unregisterReceiver(tipsLoginReceiver);
			isRegisterReceiver = false;
		}
		// The dialog is static, so this check leaves alone a dialog that another activity still
		// owns.
		if (loadingDialog != null && loadingDialog.getOwnerActivity() == this) {
			hideProgress();
			loadingDialog = null;
		}
		
	}
	

	public void center(ImageView imageView,boolean horizational,boolean verticalMoveal)
	{
		WindowManager  wm=(WindowManager) getSystemService(Context.WINDOW_SERVICE);    
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();
		Matrix m = new Matrix();
		 
		// m is an identity matrix, so mapRect leaves the 648 x 486 rectangle unchanged and top and
		// left stay 0.
		RectF rect = new RectF(0, 0, 648, 486);
		 m.mapRect(rect);
		float height2 = rect.height();
		float width2 = rect.width();
	
	    float deltaX = 0, deltaY = 0;   
	    if (verticalMoveal)
	    {	
		   
		    if (height2 < height) {   
		        deltaY = (height - height2) / 2 - rect.top;   
		    } else if (rect.top > 0) {   
		        deltaY = -rect.top;   
		    } else if (rect.bottom < height) {   
		        deltaY = imageView.getHeight() - rect.bottom;   
		    } 
	    
	    }
	    
	    if (horizational)
	    {
		    // Example on a 1080-pixel-wide window: 648 < 1080, so deltaX = (1080 - 648) / 2 - 0 =
		    // 216.
		    if (width2 < width) {   
		        deltaX = (width - width2) / 2 - rect.left;   
		    } else if (rect.left > 0) {   
		        deltaX = -rect.left;   
		    } else if (rect.right < width) {   
		        deltaX = width - rect.right;   
		    } 
	    }
	  
	   
        Matrix mInverse2=new Matrix();  
        mInverse2.postTranslate(deltaX, deltaY); 
        // postScale runs after postTranslate, so the offset is scaled as well. For example, 216
        // becomes 324 in the final matrix.
        mInverse2.postScale(1.5f, 1.5f);
        
        
	     imageView.setImageMatrix(mInverse2); 
	}
	 /**
	  * optString returns "" and optInt returns 0 for missing keys, so the catch is reached only on
	  * an exception such as a null j. When force_upgrade is greater than 0, the second button is
	  * passed as null, which hides it in confimDialog, and code 92 is sent instead of 90. An empty
	  * description is replaced by a default prompt.
	  */
	 public void comfirmUpgrade(JSONObject j) {		
			String str;
			int force;
			try {
				str = j.optString("ver_desc");
				force = j.optInt("force_upgrade");
				MyGloble.sessionId = j.optString("download_url");
			} catch (Exception e) {
				force = 0;
				MyGloble.sessionId = null;				
				str = "";
			}
			
			confimDialog(
					baseCtx,  
			 
					"下载",
					force > 0 ? null : "稍后再说",
					"提示", "".equals(str) ? "有新版本是否更新:" : str,
					force > 0 ? 92 : 90);
	}
 
	  
	/**
	 * The result is rounded to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
	 * 0.5, which truncates to 28.
	 */
	public int dpToPx(Context ctx,int dp) {
	    float density = ctx.getResources().getDisplayMetrics().density;
	    return (int) (dp * density + 0.5f);
	}
	
	/**
	 * This is the inverse rounding. For example, 28 px at density 2.75 gives 10.18 + 0.5, which
	 * truncates to 10.
	 */
	public int pxToDp(Context ctx,float px) {
	    float densidade = ctx.getResources().getDisplayMetrics().density;
	    return (int) (px / densidade + 0.5f);
	}
 
	public void goLogin() {
		
		Intent localIntent = new Intent(this, LoginAct.class);
		startActivity(localIntent);

	}
 
	

	/**
	 * Returns true as soon as any network reports CONNECTED. A null array or no connected network
	 * gives false, the same rule as the static isNetworkAvai.
	 */
	public boolean isNetworkAvailable() {
		Context localContext = getApplicationContext();
		ConnectivityManager localConnectivityManager = (ConnectivityManager) localContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager
				.getAllNetworkInfo();
		if (arrayOfNetworkInfo != null)
			for (int i = 0;; i++) {
				if (i >= arrayOfNetworkInfo.length)
					break;
				if (arrayOfNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
					return true;
			}
		return false;

	}
	/**
	 * Empty callback for UploadResultListener; subclasses that upload through uplodClient can
	 * override it.
	 */
	@Override
	public void result(int response, String data) {
	}

	

	/**
	 * Dismisses the dialog only while it is showing, and ignores any exception. The static
	 * reference is kept, so loading() or onDestroy clears it later.
	 */
	public void hideProgress() {
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				loadingDialog.cancel();
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * The result always starts with latitude and longitude lines. Address lines come from the
	 * first of up to three geocoder results. On IOException or an empty result only the
	 * coordinates remain, and a null address field is appended as the text "null".
	 */
	public String locationGetRedress(Location location) {
		StringBuilder sb = new StringBuilder();	 
		sb.append("北纬：");
		sb.append(location.getLatitude());
		sb.append("\n");
		
		sb.append("东经：");
		sb.append(location.getLongitude());
		sb.append("\n");
		 

		try {
			List<Address> list = new Geocoder(this).getFromLocation(
					location.getLatitude(), location.getLongitude(), 3);
			if (list != null && list.size() > 0) {
				Address add = list.get(0);
				sb.append(add.getAddressLine(0));
				sb.append("\n");
				sb.append(add.getLocality());
				sb.append("\n");
				sb.append(add.getPostalCode());
				sb.append("\n");
				sb.append(add.getCountryName());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	public String getRunningActivityName() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Asks for one task only, so index 0 is the most recent task and topActivity is the
		// foreground activity's class.
		List<ActivityManager.RunningTaskInfo> task_info_list = am.getRunningTasks(1);
		ActivityManager.RunningTaskInfo task_info = task_info_list.get(0);
		String activityName = task_info.topActivity.getClassName();
		return activityName;
	}

	/**
	 * Words are checked in list order, and for each word the title is checked before the content.
	 * The first substring match shows a long toast naming the word and returns false. A null title
	 * or content throws NullPointerException.
	 */
	boolean checkContent(String title,String content){
		boolean res =true;
		String[] wArray =new String[]{ "薄熙来","法轮功","共产党","起义","约炮","上嫖","找小姐","搞基","文爱","做爱","卖身","缓交","按摩","丝足","性保健","卖保险","会所","毛泽东","习近平", "操", "屄", "滚", "强奸", "干你", "招妓", "一夜情", "裸聊", "饥渴"
				, "激情视频", "上门服务", "你妈", "他妈", "傻逼", "装逼" , "FUCK","操你","你全家","鸡巴","烂货","卖逼","骚逼","骚货","犯贱","贱货","淫荡","淫妇","强奸你","轮奸你","捅死","插死","干死","弄死","滚你妈","撕烂","干烂","捅烂","全能神","妓女","卖身女 ","贱B","破鞋","日你","婊子","龟儿子","你女马","屎","咒你","人渣","屁股","屁眼","二逼","黑木耳","万人骑","野种"};
		for(int i=0;i<wArray.length;i++){
			if(title.indexOf(wArray[i])!=-1){
				Toast.makeText(getApplicationContext(), "抱歉，您发表的标题中含有敏感内容 “" + wArray[i] +"“", Toast.LENGTH_LONG).show();
				return false;
			}
			if(content.indexOf(wArray[i])!=-1){
				Toast.makeText(getApplicationContext(), "抱歉，您发表的内容中含有敏感内容 “" + wArray[i] +"“", Toast.LENGTH_LONG).show();
				return false;
			}
		}
		return res;
	}
	/**
	 * Appends every element followed by a comma, then cuts at the last comma. For example,
	 * ["a","b"] gives "a,b," and then "a,b". A null or empty list gives "".
	 */
	public String listToString(List<String> list){
		String ret = "";
		try {
			if (list != null) {
				for (String id : list) {
					ret += id + ",";
				}
			}
			int pos = ret.lastIndexOf(",");
			if (pos != -1) {
				ret = ret.substring(0, pos);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	
	/**
	 * Inverse of listToString. "a,b" gives [a, b], "a" gives [a], and null or "" gives an empty
	 * list. split drops trailing empty strings, so "a,b," gives [a, b], while ",a" gives ["", a].
	 */
	public List<String> stringToList(String str){
		List<String> list = new ArrayList<String>();
	
		try {
			if (str != null) {
				if (str.indexOf(",") != -1) {
					String idS[] = str.split(",");
					for (int i = 0; i < idS.length; i++) {
						list.add(idS[i]);
					}
				} else if (str.length() > 0) {
					list.add(str);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return list;
	 
	}

	 
	/**
	 * Replaces any shared dialog with a new spinner owned by this activity. It can be cancelled
	 * with Back but not by touching outside. A HideLoadingWaitTask is posted to run 10,000 ms
	 * later.
	 */
	public void loading() {
		try {
			if(loadingDialog != null){
				loadingDialog.dismiss();				
				loadingDialog.cancel();				
			}
			loadingDialog = new ProgressDialog(baseCtx);
			loadingDialog.setOwnerActivity(this);
 			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage("请稍后...");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show(); 
			netMessageHandler.postDelayed(new HideLoadingWaitTask(this), 10000);
	 
		} catch (Exception e) {

		}
	}
 
	  	 
	/**
	 * Same as loading(), except callAway decides whether Back can cancel it and a HideLoadingTask
	 * is posted with a 5,000 ms delay.
	 */
	public void loading(boolean callAway) {
		
		try {
			if(loadingDialog != null){
				loadingDialog.dismiss();
				loadingDialog.cancel();				
			}
			loadingDialog = new ProgressDialog(baseCtx);
			loadingDialog.setOwnerActivity(this);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage("请稍后...");
			loadingDialog.setCancelable(callAway);
			loadingDialog.show();
			loadingDialog.setCanceledOnTouchOutside(false);
	
			netMessageHandler.postDelayed(new HideLoadingTask(this), 5000);
		} catch (Exception e) {

		}
	}

	public void loadingShow(int type) {
		// The type is sent as the message's what value to loadHandler.
		loadHandler.sendEmptyMessage(type);
	}
 
	 
	/**
	 * DatePickerDialog counts months from 0, so January is 0 and the start month must use that
	 * range.
	 */
	public void openDateDialog(DatePickerDialog.OnDateSetListener dataSet, int startYear, int startMothonth, int dayOfMoth) {
		DatePickerDialog   dp=new DatePickerDialog(
						 this,
						 dataSet,
                         startYear,
                         startMothonth,
                         dayOfMoth
                 );
		dp.show();

	}
	
	
	/**
	 * pos is passed as the Toast duration, not a position, so 0 and 1 mean LENGTH_SHORT and
	 * LENGTH_LONG. center moves the toast to the middle of the screen.
	 */
	public void toast(String msg, int pos, boolean center) {
		try {
			Toast ts = Toast
					.makeText(this.getApplicationContext(), msg, pos);
			if (center)
				ts.setGravity(Gravity.CENTER, 0, 0);
			ts.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Same as the String version, but msg is a string resource id.
	 */
	public void toast(int msg, int pos, boolean center) {
		try {
			Toast ts = Toast
					.makeText(this.getApplicationContext(), msg, pos);
			if (center)
				ts.setGravity(Gravity.CENTER, 0, 0);
			ts.show();
		} catch (Exception e) {
		}
		

	}
	
	
	public void openNetDialog(Context context) {
		new AlertDialog.Builder(context)
				.setTitle("温馨提示")
				.setMessage("亲！您的网络连接未打开哦")
				.setPositiveButton("前往打开",
						new WirelessSettingsClickListener(this))
				.setNegativeButton("取消",
						new FinishOnClickListener(this,context)).create()
				.show();
	}

	/**
	 * 定位对话框
	 * @param context
	 */
	public void openGPSDialog(Context context) {
	 
		// The positive button goes through OpenGpsListener to openGPS. The negative button's
		// listener does nothing, so the click only closes the dialog.
		new AlertDialog.Builder(context)
				.setTitle("温馨提示")
				.setMessage("亲！打开GPS获得更好体验")
				.setPositiveButton("前往打开", 
						new OpenGpsListener(this))
				.setNegativeButton("取消",
						new CancelGpsListener(this)).create()
				.show();
	}
	/**
	 * 弹出提示框
	 * @param btn_a
	 * @param btn_b
	 * @param codea
	 * @param codeb
	 */
	

	public void confimDialog2Btn(Context baseCtx2, String btn_a, String btn_b, String title,
			String msg, int codea, int codeb,boolean canceled) {
		// The confirm button's listener sends codea to confimHandler and dismisses the dialog. The
		// cancel button's listener receives codeb. canceled controls both Back and outside-touch
		// dismissal.
		final Dialog dialog = new Dialog(baseCtx2, R.style.dialog);
 
		View confimdialog = getLayoutInflater().inflate(R.layout.myconfiem,
				null);
		
		// The title is set with dialog.setTitle here, whereas confimDialog writes it into the
		// layout's title TextView.
		dialog.addContentView(confimdialog, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));	 
		
		TextView message = (TextView) confimdialog.findViewById(R.id.message);
		message.setText(msg);		 
		dialog.setTitle(title);		 
		TextView confim = (TextView) confimdialog.findViewById(R.id.confim);		 
		confim.setText(btn_a);
		confim.setOnClickListener(new ConfirmDialogListener(this,codea,dialog));	 
		TextView calcel = (TextView) confimdialog.findViewById(R.id.calcel);
		calcel.setText(btn_b);
		calcel.setOnClickListener(new SendCodeClickListenerB(this,codeb,dialog));
		
		dialog.setCancelable(canceled);
		dialog.setCanceledOnTouchOutside(canceled);
		
		dialog.show();

	 
	}
	
	public void confimDialog_login(Context context,String btn_a, String btn_b, String title,
			String msg, int codea, int codeb,boolean canceled) {
		final Dialog dialog = new Dialog(context, R.style.dialog);	 
		View confimdialog = getLayoutInflater().inflate(R.layout.myconfiem,
				null);		
		dialog.addContentView(confimdialog, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));	 
		
		TextView message = (TextView) confimdialog.findViewById(R.id.message);
		message.setText(msg);		 
		dialog.setTitle(title);		 
		TextView confim = (TextView) confimdialog.findViewById(R.id.confim);		 
		confim.setText(btn_a);
		confim.setOnClickListener(new DismissClickListener(this,dialog));	 
		TextView calcel = (TextView) confimdialog.findViewById(R.id.calcel);
		calcel.setText(btn_b);
		// Only codeb is handed to a listener here; codea is not used.
		calcel.setOnClickListener(new SendCodeClickListener(this,codeb,dialog));
	 		 
		dialog.setCancelable(canceled);
		dialog.setCanceledOnTouchOutside(canceled);
		
	
		dialog.show();	 
	}


	public void confimDialog(Context context,String btn_a, String btn_b, String title,
			String msg, int code) {
		final Dialog dialog = new Dialog(context, R.style.dialog);
		 
		View confimdialog = getLayoutInflater().inflate(R.layout.myconfiem,
				null);
		
		dialog.addContentView(confimdialog, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));	 
		// The dialog cannot be dismissed with Back, so the user must press one of its buttons.
		dialog.setCancelable(false);
		TextView message = (TextView) confimdialog.findViewById(R.id.message);
		message.setGravity(Gravity.CENTER_VERTICAL);
		TextView titleV = (TextView) confimdialog.findViewById(R.id.title);
		// Turns a literal backslash-n sequence, for example in server text, into a real line
		// break. A null msg throws NullPointerException here.
		msg=msg.replace("\\n", "\n");
		message.setText(msg+ "");
		titleV.setText(title + "");				
		TextView confim = (TextView) confimdialog.findViewById(R.id.confim);		 
		confim.setText(btn_a);
		confim.setOnClickListener(new ConfirmCodeListener(this,code,dialog));		
		TextView calcel = (TextView) confimdialog.findViewById(R.id.calcel);
		// A null btn_b hides the second button, giving the single-button dialog that
		// comfirmUpgrade uses for forced upgrades.
		if (btn_b == null)
			calcel.setVisibility(View.GONE);
		else {

			calcel.setText(btn_b);
			calcel.setOnClickListener(new DismissDialogListener(this,dialog));
		}
		dialog.show();
	}
	
	
	public  void confimDialogEdit(Context context,String msg,String btn_a, String btn_b,String editHint ,int code_a,int code_b) {

		final Dialog dialog = new Dialog(context, R.style.dialog);
		 
		View confimdialog = getLayoutInflater().inflate(R.layout.articlepout,
				null);
		
		dialog.addContentView(confimdialog, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
		
		 final EditText content = (EditText) confimdialog.findViewById(R.id.content);
		TextView message = (TextView) confimdialog.findViewById(R.id.tvTitle);
		TextView submit = (TextView) confimdialog.findViewById(R.id.confim);
		if(msg!=null)
			message.setText(msg);
		content.setHint(editHint);
		submit.setText(btn_a);
		// The EditText is passed to the submit listener, together with code_a and the hint, so the
		// typed text can be read when the button is pressed.
		submit.setOnClickListener(new TextSubmitClickListener(this,content,code_a,dialog,editHint));		
		TextView calcel = (TextView) confimdialog.findViewById(R.id.calcel);
		 
		 calcel.setText(btn_b);
		 calcel.setOnClickListener(new ConfirmMessageClickListener(this,code_b,dialog));
		 dialog.show();
	}

	/**
	 * 打开 GPS
	 */

	public  void openGPS() {
		// FLAG_ACTIVITY_NEW_TASK is set on the intent. If no activity handles the location
		// settings action, the general settings screen is tried, and a failure there is ignored.
		Intent GPSIntent = new Intent();
		GPSIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
		GPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(GPSIntent);
		} catch (ActivityNotFoundException ex) {
			GPSIntent.setAction(Settings.ACTION_SETTINGS);
			try {
				startActivity(GPSIntent);
			} catch (Exception e) {

			}
		}
	}

	public boolean checkLogin() {
		MyGloble.getInstance();
		MyGloble.getUserInfo();
		return false;
	}
	
	/**
	 * 获取位置，最多尝试 count 次
	 */
	public Location getLocation_TWO(Context context, int count) {
		// Makes up to count tries, about one second apart. Each try reads a cached GPS fix, then a
		// cached network fix, then a WiFi-based location, and registers locationListener for
		// updates every 1000 ms with no minimum distance. That registration needs a Looper on the
		// calling thread. The loop blocks its thread, for example about 3 s for count 3 with no
		// fix, and count 0 or less returns null.
		Location location = null;
		HashMap<String, String> map =new HashMap<String, String>();
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		int tryCount = 0;
		while (tryCount++ < count) {
			if (gpsProvider) {
				location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
			}
			if (location == null) {
				if (networkProvider) {
					location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
				}
			}
			if (location != null) {
				break;
			} else {
				WiFiInfoManager info = new WiFiInfoManager(context);
				location = info.getWIFILocation(info.getWifiInfo());
			}
			//休眠1秒
			try { 
				Thread.sleep(1000);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		
		if (location == null) {
			map.put("flag", "1");
		}
	
		locationManager.removeUpdates(locationListener);
		return location;
	}
	
	/**
	 * Returns true when either the GPS or the network provider is enabled, so network-only
	 * location also counts.
	 */
	public static final boolean isOPenGPS(Context context) {
		boolean isAvalible = false;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (gpsProvider || networkProvider) {
			isAvalible = true;
		}
		return isAvalible;
	}
	
	/**
	 * 判断网络连接是否可用
	 * 
	 * @param context
	 * @return true为可用，false为不可用
	 */
	public static boolean isNetworkAvai(Context context) {
		// Static form of isNetworkAvailable that works from any Context. It returns true on the
		// first network whose state is CONNECTED.
		boolean active = false;
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = connectivity.getAllNetworkInfo();
		if (netInfo != null) {
			for (int i = 0; i < netInfo.length; i++) {
				if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
					active = true;
					break;
				}
			}
		}
		return active;

	}

}
