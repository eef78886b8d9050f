/*
 * Shows one dental case record read-only: avatar, name, age, sex, chief complaint, amounts,
 * remark, tooth positions and treatment-category tags. onCreate fills the fields from intent
 * extras and then calls initViews directly for any flag other than 1. For flag 1 it instead posts
 * a getCaseDetail request for medId, and the reply goes to handler. parseCaseDetail copies the
 * project, medical and member objects of such a reply into the same fields. initViews only reads
 * those fields, so they must be set before it runs. The category tags are also packed into
 * typeBundle, which is handed to BingLiTypeAct as "preData".
 */
package com.aldavex.myake.ui;

import android.content.Context;
import android.content.Intent;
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
import com.aldavex.myake.entity.BingliTypeBackBean;
import com.aldavex.myake.entity.CateArrWaiEntity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.myake.net.WeiboTypeTask;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.NoScrollGridView;
import com.aldavex.utils.NullSafeStrings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BingLiDetailAct extends BaseActivity implements View.OnClickListener{
	private TextView typeButton;
	private EditText calMoneyEdit;
	private EditText remarkEdit;
	private NoScrollGridView categoryGrid;
	private LinearLayout tagContainer;
	private ImageGridAdapter categoryAdapter;

	private ImageView imageView;
	private TextView nameView;
	private TextView ageView;
	private TextView sexView;
	/**
	 * In parseCaseDetail the first four come from the project object, while ownCalMoney and
	 * ownRecMoney come from this record's medical object.
	 */
	String patientName,ccName,calMoney,recMoney,ownCalMoney,ownRecMoney;
	private String tagUid;
	private Bundle typeBundle;
	List<CateArrWaiEntity> categoryList;
	String imageUrls;
	String smallImages;
	/**
	 * Produced by splitting smallImages on commas; an empty string yields one empty element, not
	 * an empty array.
	 */
	String[] smallImageUrls;
	String remark;
	String headImg,realName,sex,age;
	private String medId;
	@Override
	public void confRsult(Message msg) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.act_bingli_detail;
	}

	/**
	 * Target for the replies of both background tasks started here: the case-detail SendTask and
	 * the WeiboTypeTask category fetch.
	 */
	final  Handler handler=new BingLiDetailHandler(this);
	/**
	 * Reads the fields filled by onCreate or parseCaseDetail, so it must run after them; it also
	 * starts the category fetch when the cached list is short.
	 */
	final void initViews(){
		
		categoryGrid = (NoScrollGridView) findViewById(R.id.gv_tooth_grid);
		typeButton = (TextView) findViewById(R.id.tv_category_guide);
		findViewById(R.id.tv_save_newcase).setOnClickListener(this);
		tagContainer = (LinearLayout) findViewById(R.id.ll_category_tag_container);
		
		// A second adapter instance replacing the one made in onCreate; the grid is bound to this
		// one.
		categoryAdapter = new ImageGridAdapter(BingLiDetailAct.this);
		categoryGrid.setAdapter(categoryAdapter);
		
		toothView = (TextView) findViewById(R.id.tv_tooth_position);
		//设置病例牙齿详情
		toothView.setText(toothBitmap);
		
		calMoneyEdit = (EditText) findViewById(R.id.et_cost_money);
		calMoneyEdit.setText(new StringBuilder().append(ownCalMoney).toString());
		// The record's own amount and remark sit in edit fields but are disabled, keeping the
		// screen read-only.
		calMoneyEdit.setEnabled(false);
		
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		remarkEdit.setText(remark);
		remarkEdit.setEnabled(false);

		imageView=(ImageView)findViewById(R.id.img_bingli_detail_photo);
		nameView=(TextView)findViewById(R.id.tv_bingli_detail_mnick);
		ageView=(TextView)findViewById(R.id.tv_bingli_detail_age);
		sexView=(TextView)findViewById(R.id.tv_bingli_detail_sex);
		TextView patientname=(TextView)findViewById(R.id.tv_bingli_detail_patientname);
		patientname.setText(new StringBuilder().append(patientName).toString());
		TextView chiefcompartment=(TextView)findViewById(R.id.tv_bingli_detail_chief_complaint);
		chiefcompartment.setText(new StringBuilder().append(ccName).toString());

		TextView calamount=(TextView)findViewById(R.id.tv_bingli_detail_calamount);

		
		// Only null is replaced with "0" here; an empty string from parseCaseDetail stays empty,
		// and the intent path has already turned null or "null" into "0.0".
		if(calMoney==null)
		{
			calMoney="0";
		}
		calamount.setText(new StringBuilder().append(calMoney).toString());
		TextView recmoney=(TextView)findViewById(R.id.tv_bingli_detail_recmoney);

		
		if(recMoney==null)
		{
			recMoney="0";
		}
		recmoney.setText(recMoney+"");
		//未签约的医生隐藏该布局
		View addBingliLayout=findViewById(R.id.ll_bingli_detail_add);
		// The add layout is hidden only when user info is loaded and its contract state is not
		// "CONTRACTED"; with no user info it stays visible.
		if(MyGloble.getInstance().getUserInfo()!=null)
		{
			if(!MyGloble.getInstance().getUserInfo().getIsContracted().equals("CONTRACTED")){
				addBingliLayout.setVisibility(View.GONE);
			}else{
				addBingliLayout.setVisibility(View.VISIBLE);
			}
		}else{
			addBingliLayout.setVisibility(View.VISIBLE);
		}
		
		//设置姓名、年龄、性别和头像
		nameView.setText(new StringBuilder().append(realName).toString());
		age=NullSafeStrings.nullToEmpty(age);
		ageView.setText(new StringBuilder().append(age).toString());
		sexView.setText(new StringBuilder().append(sex).toString());
		// The avatar is loaded only for a non-empty headImg; otherwise the image view keeps what
		// the layout gives it.
		if(headImg!=null&&!"".equals(headImg)){
			Context context = baseCtx;
			AppHelper.loadImageByType(MyGloble.getImageUrl(baseCtx, headImg), R.drawable.yk_default_avatar, imageView);
		}
		// categoryStr must be non-null here because addCategoryTags calls split on it.
		addCategoryTags(categoryStr);
		
		categoryList = getZhiLiaoCateList();
		// A missing list or one with fewer than two entries triggers a background category fetch
		// behind a loading indicator; the result arrives on handler.
		if(categoryList==null||categoryList.size()<2)
		{
			loading();
			new Thread(new WeiboTypeTask(baseCtx, handler,false)).start();
		}
		categoryGrid.setOnItemClickListener(new PhotoItemClickListener(this));
		toothView.setOnClickListener(new PosSelectClickListener(this));
	}
	TextView toothView;
	String categoryStr ;
	String toothBitmap;

	//将病例详情接口返回的数据填入页面字段
	static void parseCaseDetail(BingLiDetailAct act, JSONObject project, JSONObject medical, JSONObject member)
	{
		// optInt returns 0 for a missing "sex", so anything but 1, including an absent field, is
		// shown as female.
		if(member.optInt("sex")==1)
		{
			act.sex="男";
		}else{
			act.sex="女";
		}
		act.realName=member.optString("real_name");
		act.realName=NullSafeStrings.nullToEmpty(act.realName);
		act.headImg=member.optString("head_img");
		act.age=member.optString("age");
		// optString returns "" for a missing key, so an absent age becomes "0".
		if(act.age==null||"".equals(act.age))
		{
			act.age="0";
		}
		act.imageUrls=medical.optString("imgs");
		act.remark=medical.optString("remark");
		act.remark=NullSafeStrings.nullToEmpty(act.remark);
		act.categoryStr=medical.optString("category_str");
		act.categoryStr=NullSafeStrings.nullToEmpty(act.categoryStr);
		act.toothBitmap=medical.optString("tooth_bitmap");
		act.smallImages=medical.optString("imgs_s");
		// Example: "a.jpg,b.jpg" gives two entries; a missing "imgs_s" gives "" and so one empty
		// entry.
		act.smallImageUrls=act.smallImages.split(",");
		act.patientName=project.optString("name");
		act.patientName=NullSafeStrings.nullToEmpty(act.patientName);
		act.ccName=project.optString("cc_name");
		act.ccName=NullSafeStrings.nullToEmpty(act.ccName);
		// Project amounts feed the summary labels, while the medical object's cal_money and
		// rec_money below become the per-record own amounts.
		act.calMoney=project.optString("cal_money");
		act.calMoney=NullSafeStrings.nullToEmpty(act.calMoney);
		act.recMoney=project.optString("rec_money");
		act.recMoney=NullSafeStrings.nullToEmpty(act.recMoney);
		act.ownRecMoney=medical.optString("rec_money");
		act.ownRecMoney=NullSafeStrings.nullToEmpty(act.ownRecMoney);
		act.ownCalMoney=medical.optString("cal_money");
		act.ownCalMoney=NullSafeStrings.nullToEmpty(act.ownCalMoney);
	}

	/**
	 * For each comma-separated entry it inflates a tag view and stores a BingliTypeBackBean in
	 * typeBundle under "data0", "data1" and so on. For example, "A-x,B" shows tags "A-x" and "B".
	 * The first pass fills the bean with parentName "A" and type "x", and the second with
	 * parentName "B" and type "".
	 */
	private void addCategoryTags(String categoryStr)
	{
		if(typeBundle==null)
		{
			typeBundle=new Bundle();
		}

		String[] datas = categoryStr.split(",");
		BingliTypeBackBean bean;
		
		// One bean instance is created before the loop and refilled on every pass.
		bean = new BingliTypeBackBean();
		for (int i = 0; i < datas.length; i++) {
			String name = datas[i];
			
			// Each call appends to tagContainer without removing tags already there.
			View itemView = View.inflate(this, R.layout.listitem_preview_category_item,null);
			TextView item = (TextView) itemView.findViewById(R.id.tv_category_name);
			item.setText(name);
			tagContainer.addView(itemView);
			if (name.contains("-")) {
				bean.parentName = name.split("-")[0];
				bean.type = name.split("-")[1];
			}
			else {
				bean.parentName = name;
				bean.type = "";
			}
			typeBundle.putSerializable("data" + i, bean);
		}
	}
	//病例详情请求
		@SuppressWarnings("deprecation")
		private JSONObject buildRequestJson(){
			// Body holds the current user id as "duid" and medId as "med_id"; a JSONException is
			// only printed and the partly filled object is returned.
			JSONObject json= new JSONObject();
			try {
				json.put("duid", MyGloble.getCurrentUserId());
				json.put("med_id", medId);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return json;
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categoryAdapter = new ImageGridAdapter(BingLiDetailAct.this);
		// A missing "flag" extra defaults to -1, which takes the extras branch.
		int flag=getIntent().getIntExtra("flag",-1);
		setTitleMSG("病历详细");
		setLeftDarw(R.drawable.title_back_btn1);
		
		tagUid = getIntent().getStringExtra("tag_uid");
		headImg=getIntent().getStringExtra("PublishYuYueAct_head");
		realName=getIntent().getStringExtra("PublishYuYueAct_mnick");
		// With flag 1 only medId is read from the intent; the other fields wait for the server
		// reply, and this method never calls initViews.
		if(flag==1)
		{
			medId=getIntent().getStringExtra("medId");
			if(isNetworkAvailable()){
				// A request is sent only when the network is up and medId is non-empty; otherwise
				// a toast is shown and the views stay unfilled.
				if(!"".equals(medId)&&medId!=null)
				{
					loading();
					new Thread(new SendTask(buildRequestJson(), "http://app.clinic.example/app/Treatment/getCaseDetail", handler, baseCtx,111,222)).start();
				}else{
					toastShort("medID错误",true);
				}

			}else{
				toastShort("您的网络不给力噢...",true);
			}
		}else{
			sex=getIntent().getStringExtra("PublishYuYueAct_sex");
			age=getIntent().getStringExtra("PublishYuYueAct_age");
			imageUrls = getIntent().getStringExtra("imgs");

			remark = getIntent().getStringExtra("remark");
			remark=NullSafeStrings.nullToEmpty(remark);
			categoryStr = getIntent().getStringExtra("category_str");
			toothBitmap=getIntent().getStringExtra("tooth_bitmap");

			smallImages=getIntent().getStringExtra("imgs_s");
			// The "imgs_s" extra must be present, since split is called on it directly.
			smallImageUrls = smallImages.split(",");
			patientName=getIntent().getStringExtra("p_name");
			patientName=NullSafeStrings.nullToEmpty(patientName);
			ccName=getIntent().getStringExtra("cc_name");
			ccName=NullSafeStrings.nullToEmpty(ccName);
			calMoney=getIntent().getStringExtra("cal_money");
			// Intent amounts default to "0.0" when missing or equal to the literal text "null".
			if(calMoney==null||"null".equals(calMoney))
				calMoney="0.0";
			recMoney=getIntent().getStringExtra("rec_money");
			if(recMoney==null||"null".equals(recMoney))
				recMoney="0.0";
			ownCalMoney=getIntent().getStringExtra("c_cal_money");
			if(ownCalMoney==null||"null".equals(ownCalMoney))
				ownCalMoney="0.0";
			ownRecMoney=getIntent().getStringExtra("c_rec_money");
			if(ownRecMoney==null||"null".equals(ownRecMoney))
				ownRecMoney="0.0";
			initViews();
		}

	

	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {

	}
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		// The save button only closes the screen; nothing is sent.
		case R.id.tv_save_newcase:
			finish();
			break;
		case R.id.tv_category_guide:
			// Opens the category chooser with request code 1111, passing the current tags as
			// "preData"; BingLiTypeAct answers with result code 1000 and a "datas" bundle.
			Intent i = new Intent(BingLiDetailAct.this, BingLiTypeAct.class);
			if(typeBundle!=null)
			{
				i.putExtra("preData", typeBundle);
			}
			startActivityForResult(i, 1111);
			break;
		}
		
	}
	
}
