package com.aldavex.myake.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.TongXunLuListBean;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

/**
 * Contact adapter. Each row shows the name and mobile, plus either an add button or an "added"
 * label depending on isAdded.
 */
final class ContactListAdapter extends BaseAdapter
{
	ArrayList<TongXunLuListBean> contacts;
	
	final BaseActivity owner;
	
	public ContactListAdapter(final BaseActivity paramHuanzheSearchAct)
	{
		super();
		contacts = new ArrayList<TongXunLuListBean>();
		owner = paramHuanzheSearchAct;
	}
	
	public final int getCount()
	{
		return contacts.size();
	}
	
	public final Object getItem(int paramInt)
	{
		return contacts.get(paramInt);
	}
	
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}
	
	public final View getView(final int paramInt, View paramView, final ViewGroup paramViewGroup)
	{
		ContactViewHolder localContactViewHolder;
		if (paramView == null)
		{
			paramView = View.inflate(paramViewGroup.getContext(), R.layout.xiangrmatts_fragment, null);
			localContactViewHolder = new ContactViewHolder(this);
			localContactViewHolder.avatarView = (ImageView) paramView.findViewById(R.id.imgHead);
			localContactViewHolder.hiddenLabel = (TextView) paramView.findViewById(R.id.tv_index);
			localContactViewHolder.nameText = (TextView) paramView.findViewById(R.id.tvName);
			localContactViewHolder.addButton = (TextView) paramView.findViewById(R.id.tv_add);
			localContactViewHolder.addedLabel = (TextView) paramView.findViewById(R.id.tv_added);
			localContactViewHolder.mobileText = (TextView) paramView.findViewById(R.id.tvphone);
			localContactViewHolder.divider = paramView.findViewById(R.id.view0);
			paramView.setTag(localContactViewHolder);
		}
		else
		{
			localContactViewHolder = (ContactViewHolder) paramView.getTag();
		}
		final TongXunLuListBean localTongXunLuListBean = contacts.get(paramInt);
		// Every row gets an INVISIBLE (4) divider and a GONE (8) hidden label.
		localContactViewHolder.divider.setVisibility(View.INVISIBLE);
		localContactViewHolder.hiddenLabel.setVisibility(View.GONE);
		localContactViewHolder.nameText.setText(localTongXunLuListBean.name);
		localContactViewHolder.mobileText.setText(localTongXunLuListBean.mobile);
		// A missing head image, or one shorter than 4 characters, is overwritten in the bean with
		// the row position. For example, "ab" at position 5 becomes "5". The change stays in the
		// bean.
		if ((localTongXunLuListBean.headImageStr == null) || (localTongXunLuListBean.headImageStr.length() < 4))
		{
			localTongXunLuListBean.headImageStr = new StringBuilder(String.valueOf(paramInt)).toString();
		}
		// A value equal to the position string uses ic_default_circle2 as the fallback. Any other
		// value uses default_circle_avatar.
		if (localTongXunLuListBean.headImageStr.equals(new StringBuilder(String.valueOf(paramInt)).toString()))
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, localTongXunLuListBean.headImageStr), R.drawable.ic_default_circle2, localContactViewHolder.avatarView);
		}
		else
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, localTongXunLuListBean.headImageStr), R.drawable.default_circle_avatar, localContactViewHolder.avatarView);
		}
		// Exactly one of the add button and the added label is visible.
		if (localTongXunLuListBean.isAdded)
		{
			localContactViewHolder.addButton.setVisibility(View.GONE);
			localContactViewHolder.addedLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			localContactViewHolder.addButton.setVisibility(View.VISIBLE);
			localContactViewHolder.addedLabel.setVisibility(View.GONE);
		}
		// A fresh listener is set on every bind, so a recycled row acts on the contact it now
		// shows.
		localContactViewHolder.addButton.setOnClickListener(new AddPatientClickListener(this, localTongXunLuListBean));
		return paramView;
	}
}
