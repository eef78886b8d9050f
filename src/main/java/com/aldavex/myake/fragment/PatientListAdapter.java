/*
 * Adapter for the patient list in PatientListFragment. Each row shows an initial-letter section
 * header, the name, an avatar and a source icon, and gets fresh listeners for its two buttons, the
 * row click and a long press. A section header appears only where a row's grouped initial differs
 * from the previous row's, so rows must already be ordered by initial. PatientListHandler refills
 * and sorts patients; deleteDialog is shared by the long-press, confirm and dismiss listeners.
 */
package com.aldavex.myake.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.MainActivity;
import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class PatientListAdapter extends BaseAdapter 
{
	public PatientListAdapter( PatientListFragment patientFragment ,
			MainActivity activity ) 
	{
		fragment = patientFragment;
		this.activity = activity;
	}
	

	@Override
	public final int getCount() 
	{
		return patients.size();
	}

	@Override
	public final Object getItem(int position) 
	{
		return patients.get( position );
	}

	@Override
	public final long getItemId( int position) 
	{
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView( int position , View convertView , ViewGroup parent) 
	{
		View viewGroup = null ;
		// Views are recycled: a row is inflated, and its child views cached in a PatientViewHolder
		// tag, only when convertView is null.
		if( convertView == null ) 
		{
			viewGroup = View.inflate( parent.getContext() ,R.layout.list_item_layout, null);
			PatientViewHolder holder = new PatientViewHolder( this );
			holder.sourceIconView = ((ImageView)viewGroup.findViewById(R.id.iv_type));
			holder.avatarView = ((ImageView)viewGroup.findViewById(R.id.iv_huanzhe_icon));
			holder.nameFirstView = ((TextView)viewGroup.findViewById(R.id.tv_name_first));
			holder.nameView = ((TextView)viewGroup.findViewById(R.id.tv_name_huanzhe));
			holder.appointmentButton = ((TextView)viewGroup.findViewById(R.id.tv_xinjian_yuyue));
			holder.programButton = ((TextView)viewGroup.findViewById(R.id.tv_chuanbing_ganying));
			holder.clickableRow = (viewGroup.findViewById(R.id.ll_item_huanzhe));
			viewGroup.setTag( holder );
		}else {
			viewGroup = convertView;
		}
		
		PatientViewHolder holder = (PatientViewHolder)viewGroup.getTag();
		HuanzheListBean bean = patients.get(position);
		
		/*
		 * 给条目中的TextView设置内容
		 */
		String curword = bean.nameFrist;
		String currentWord = curword + "";// 当前首字母
		if (!currentWord.matches("^[A-Za-z]+$")) {//不是字母时归入#
			currentWord = "#";
		}
		
		// For the initials A, A, B, the rows show headers A, none and B: a header is always shown
		// at position 0 and wherever the grouped initial changes.
		String willSetWord = null; // 需要设置的首字母
		// 如果当前条目不是第一个条目,就获取前一个联系人的首字母
		if (position == 0) 
		{
			willSetWord = currentWord;// 如果是第一个,就不需要对比,直接是显示首字母
		} 
		else 
		{
			String preWord = patients.get(position - 1).nameFrist + "";
			if (!preWord.matches("^[A-Za-z]+$")) 
				preWord = "#";// 上一个字母
			
			if (TextUtils.equals(preWord, currentWord)) 
				willSetWord = null; // 如果当前首字母跟前一个首字母相同,就不需要赋值
			else 
				willSetWord = currentWord; // 如果当前首字母跟前一个首字母不相同,就需要赋值
		}
		
		if (willSetWord == null) 
			holder.nameFirstView.setVisibility(View.GONE);
		else 
		{
			// 说明需要显示,显示首字母
			holder.nameFirstView.setVisibility(View.VISIBLE);
		}
		// The text is set even when the header is hidden, so a recycled row never keeps another
		// row's letter.
		holder.nameFirstView.setText(currentWord);
		
		holder.nameView.setText(bean.name);
		
		// A null or empty avatar string falls back to the default drawable, which is set
		// explicitly so a recycled row does not keep another patient's image.
		if (bean.headImageStr != null && !"".equals(bean.headImageStr)) 
		{
			String avtarPath = MyGloble.getImageUrl( activity, bean.headImageStr);
			AppHelper.loadImageByType(avtarPath, R.drawable.touxiang, holder.avatarView);
		}
		else
		{
			holder.avatarView.setImageResource(R.drawable.touxiang);
		}
		
		// Only the two known source values show an icon; any other value, including null, hides
		// it.
		if ("wx".equals(bean.fromWhere)) 
		{
			holder.sourceIconView.setVisibility( View.VISIBLE);
			holder.sourceIconView.setImageResource(R.drawable.weixin);
		} 
		else if ("app".equals(bean.fromWhere)) 
		{
			holder.sourceIconView.setVisibility( View.VISIBLE ) ;
			holder.sourceIconView.setImageResource(R.drawable.applogo);
		}
		else
		{
			holder.sourceIconView.setVisibility( View.GONE ) ;
		}
		
		// Listeners are replaced on every bind because rows are recycled; each one captures the
		// bean for this position.
		holder.appointmentButton.setOnClickListener( new PublishAppointmentClickListener(this , bean ) ) ;
		holder.programButton.setOnClickListener( new CureProjectClickListener( this , bean ) ) ;
		holder.clickableRow.setOnClickListener( new HomeHuanZheClickListener( this , bean ) ) ;
		holder.clickableRow.setOnLongClickListener( new PatientLongClickListener( 
				this , bean ) ) ;
		
		return viewGroup ;
	}

	
	/**
	 * Builds the remove request body: the current user id goes under duid and the removed
	 * patient's id under muid. Returns null if put throws, and DeletePatientConfirmListener passes
	 * that result straight to SendTask.
	 */
	static final JSONObject buildRemoveParams( String removedUid ) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("duid", MyGloble.getCurrentUserId());
			jo.put("muid",removedUid);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		return jo;
	}
	
	
	/**
	 * Last dialog built by PatientLongClickListener; null until the first long press.
	 */
	Dialog deleteDialog;
	final MainActivity activity;
	ArrayList<HuanzheListBean> patients = new ArrayList<HuanzheListBean>();
	final PatientListFragment fragment;
}
