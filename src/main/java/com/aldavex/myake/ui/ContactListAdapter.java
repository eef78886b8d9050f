/*
 * Binds a list of TongXunLuListBean contacts to rows that show name, phone, avatar and either an
 * add button or an added label. Rows are recycled through a ContactViewHolder kept in the view's
 * tag. Each bind attaches a new AddPatientClickListener for that contact, and it opens the
 * add-patient screen from the owning activity.
 */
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

final class ContactListAdapter extends BaseAdapter
{
	/**
	 * Starts empty, and getCount and getView read it directly, so it must stay non-null.
	 */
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
		ContactViewHolder holder;
		if (paramView == null)
		{
			paramView = View.inflate(paramViewGroup.getContext(), R.layout.xiangrmatts_fragment, null);
			holder = new ContactViewHolder(this);
			holder.avatarView = (ImageView) paramView.findViewById(R.id.imgHead);
			holder.indexLabel = (TextView) paramView.findViewById(R.id.tv_index);
			holder.nameText = (TextView) paramView.findViewById(R.id.tvName);
			holder.addButton = (TextView) paramView.findViewById(R.id.tv_add);
			holder.addedLabel = (TextView) paramView.findViewById(R.id.tv_added);
			holder.mobileText = (TextView) paramView.findViewById(R.id.tvphone);
			holder.divider = paramView.findViewById(R.id.view0);
			paramView.setTag(holder);
		}
		else
		{
			holder = (ContactViewHolder) paramView.getTag();
		}
		final TongXunLuListBean contact = contacts.get(paramInt);
		// Every row gets an INVISIBLE (4) divider and a GONE (8) index label.
		holder.divider.setVisibility(View.INVISIBLE);
		holder.indexLabel.setVisibility(View.GONE);
		holder.nameText.setText(contact.name);
		holder.mobileText.setText(contact.mobile);
		// A missing image value, or one shorter than 4 characters, is replaced on the bean itself
		// with the row position: at position 7, an image value of "ab" becomes "7".
		if ((contact.headImageStr == null) || (contact.headImageStr.length() < 4))
		{
			contact.headImageStr = String.valueOf(paramInt);
		}
		// A value equal to the position string picks the ic_default_circle2 placeholder, and any
		// other value picks default_circle_avatar; both load through MyGloble.getImageUrl.
		if (contact.headImageStr.equals(String.valueOf(paramInt)))
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, contact.headImageStr), R.drawable.ic_default_circle2, holder.avatarView);
		}
		else
		{
			AppHelper.loadImageByType(MyGloble.getImageUrl(owner.baseCtx, contact.headImageStr), R.drawable.default_circle_avatar, holder.avatarView);
		}
		// Each branch sets both visibilities because a recycled row may still carry the opposite
		// state.
		if (contact.isAdded)
		{
			holder.addButton.setVisibility(View.GONE);
			holder.addedLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.addButton.setVisibility(View.VISIBLE);
			holder.addedLabel.setVisibility(View.GONE);
		}
		// A new listener on every bind keeps a recycled row's button tied to the contact it now
		// shows.
		holder.addButton.setOnClickListener(new AddPatientClickListener(this, contact));
		return paramView;
	}
}
