/*
 * Shows one record read-only. onCreate takes the record id and the publisher's head image path and
 * nickname from the Intent, fills the header, and locks the text fields. If the network is up, it
 * posts the id on a background SendTask whose reply goes to handler, a DetailBingLiHandler built
 * on this activity. showRecord then copies recordEntity into the fields and spreads up to nine
 * thumbnails over three rows, so recordEntity must be set before it runs. The tooth-position and
 * back listeners are separate classes that receive this activity.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanBingLiEntity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PhotoClickListener;

import org.json.JSONObject;

/**
 * 
 * 类名：DetailBingLiActivity
 * 功能：查看病历内容
 * 外部接口：DetailBingLiActivity
 *
 */
public class DetailBingLiActivity extends BaseActivity {
	
	/**
	 * Sent to the server as "id" by buildRequestJson; onCreate overwrites the empty default with
	 * the "bing_li_id" extra.
	 */
	private String recordId = "";
	TextView dateView, typeView,yaPosView;
	/**
	 * Filled from Intent extras in onCreate; a missing extra leaves null here, which the checks
	 * before use allow for.
	 */
	private String headUrl="",nick="";
	private ImageView headView;
	
	private TextView nickView,backBtn;
	
	//图片框的行
	LinearLayout imageRow,imageRow2,imageRow3;
	//九个图片框
	ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,imageView9;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_detail_bing_li;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		recordId = getIntent().getStringExtra("bing_li_id");
		
		headUrl = getIntent().getStringExtra("PublishYuYueAct_head");
		nick = getIntent().getStringExtra("PublishYuYueAct_mnick");
		
		setTitleMSG("查看病历");
		setLeftDarw(R.drawable.back_btn);
		
		// The text fields are disabled so the record can't be edited. yaPosView is not disabled,
		// so it can still take the click listener set at the end of onCreate.
		remarkView  = (EditText)  findViewById(R.id.remark);
		remarkView.setEnabled(false);
		moneyView  = (EditText)  findViewById(R.id.money);
		moneyView.setEnabled(false);
		yaPosView  = (TextView)  findViewById(R.id.cbrq);
		detailView  = (EditText)  findViewById(R.id.detail);
		detailView.setEnabled(false);
		titleView  = (EditText)  findViewById(R.id.biaoti);
		titleView.setEnabled(false);
		typeView  = (TextView)  findViewById(R.id.bing_la_type_select);
		typeView.setEnabled(false);
		nickView = (TextView) findViewById(R.id.bl_d_nick);
		
		dateView = (TextView) findViewById(R.id.bl_d_pdate);
		
		headView = (ImageView) findViewById(R.id.bl_d_head);
		backBtn = (TextView) findViewById(R.id.bl_back);
		backBtn.setText("返回");
		
		//九个框框
		imageView1  = (ImageView) findViewById(R.id.image1);
		imageView2  = (ImageView) findViewById(R.id.image2);
		imageView3  = (ImageView) findViewById(R.id.image3);
		imageView4  = (ImageView) findViewById(R.id.image4);
		imageView5  = (ImageView) findViewById(R.id.image5);
		imageView6  = (ImageView) findViewById(R.id.image6);
		imageView7  = (ImageView) findViewById(R.id.image7);
		imageView8  = (ImageView) findViewById(R.id.image8);
		imageView9  = (ImageView) findViewById(R.id.image9);
		
		//框的行
		imageRow = (LinearLayout) findViewById(R.id.image_layout_grp2);
		imageRow2 = (LinearLayout) findViewById(R.id.image_layout_grp2b);
		imageRow3 = (LinearLayout) findViewById(R.id.image_layout_grp2c);
		
		
		// The head image is loaded only for a non-empty path; otherwise the layout's own image
		// stays.
		if(headUrl!=null&&!"".equals(headUrl))
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx,headUrl), R.drawable.b1_icon, headView);
		}
		// Both a missing extra and the literal text "null" give an empty nickname.
		if(nick!=null&&!"null".equals(nick))
		{
			nickView.setText(nick);
		}else{
			nickView.setText("");
		}
		
		// The request runs off the UI thread, and handler is handed to the task so the reply
		// reaches DetailBingLiHandler. Offline, a toast is shown and no request is sent.
		if(isNetworkAvailable())
		{
			loading();
			new Thread(new SendTask(buildRequestJson(), "http://app.dentalapp.example/m/med_record_detail.php", handler, baseCtx, 45,46)).start();
		}else{
			toastShort("您的网络不给力噢...",true);
		}
		//牙位点击事件
		yaPosView.setOnClickListener(new DetailBingLiYaPosClickListener(this));
		backBtn.setOnClickListener(new DetailBingLiCloseListener(this));
		
	}

	/**
	 * Builds the body {"id": recordId}. If put throws, the stack trace is printed and the object
	 * is returned without the id.
	 */
	private JSONObject buildRequestJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", recordId);
		} catch (Exception e) {e.printStackTrace();}
		return json;
	}

	/**
	 * 将病历内容显示到界面上，缩略图按数量放入九个图片框
	 */
	static void showRecord(DetailBingLiActivity activity) {
		// thumbs holds comma-separated relative paths for the small images; images is passed whole
		// to each PhotoClickListener together with the slot index.
		String thumbs = activity.recordEntity.imgs_s;
		String images = activity.recordEntity.imgs;
		ImageView[] views = {activity.imageView1, activity.imageView2, activity.imageView3, activity.imageView4,
				activity.imageView5, activity.imageView6, activity.imageView7, activity.imageView8, activity.imageView9};
		if(thumbs!=null&&!"".equals(thumbs))
		{
			String[] thumbArray = thumbs.split(",");
			// Rows follow the count: with 1 to 3 thumbnails rows 2 and 3 are hidden, with 4 to 6
			// only row 3 is. For example, 5 thumbnails fail 5 < 7, hiding row 3, and pass 5 < 4 as
			// false, keeping row 2.
			if(thumbArray.length < 7){
				activity.imageRow3.setVisibility(View.GONE);
			}
			if(thumbArray.length < 4){
				activity.imageRow2.setVisibility(View.GONE);
			}
			// 隐藏多余的图片框
			for(int i = 8; i >= thumbArray.length; i--){
				views[i].setVisibility(View.GONE);
			}
			try {
				// Each used slot is set visible again before loading, and its click opens the
				// photo viewer at index i. This depends on images listing its entries in the same
				// order as thumbs.
				for(int i = 0; i < thumbArray.length; i++){
					views[i].setVisibility(View.VISIBLE);
					String thumbUrl = "http://app.dentalapp.example/m/" + thumbArray[i];
					ImageView view = views[i];
					MyGloble.imageLoader.displayImage(thumbUrl, view, MyGloble.bigImageOptions);
					views[i].setOnClickListener(new PhotoClickListener(activity.baseCtx, images, i));
				}
			} catch (Exception e) {}
		}else{
			// With no thumbnails only imageRow is hidden; the other rows and slots are not touched
			// on this path.
			activity.imageRow.setVisibility(View.GONE);
		}
		// Appending "" turns each entity value into text for setText, whatever its field type.
		activity.moneyView.setText(activity.recordEntity.money + "");
		activity.detailView.setText(activity.recordEntity.detail + "");
		activity.remarkView.setText(activity.recordEntity.remark + "");
		activity.titleView.setText(activity.recordEntity.title + "");
		activity.yaPosView.setText(activity.recordEntity.ya_pos + "");
		// The category is shown as the first-level name, then "->", then the second-level name.
		activity.typeView.setText(activity.recordEntity.type1_str + "->" + activity.recordEntity.type2_str);
		activity.dateView.setText(activity.recordEntity.sdate + "");
	}

	/**
	 * Field initializers run before onCreate, so handler already exists when onCreate passes it to
	 * SendTask.
	 */
	final Handler handler = new DetailBingLiHandler(this);
	@Override
	public void confRsult(Message msg) {}


	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {}

	/**
	 * Read only by showRecord, which dereferences it at once, so it must be non-null by then.
	 */
	HuanBingLiEntity recordEntity;
	EditText titleView;
	EditText detailView;
	EditText remarkView,moneyView;
	
}
