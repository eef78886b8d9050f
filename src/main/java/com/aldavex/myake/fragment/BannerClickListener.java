/*
 * Opens AnLiDetailActivity for the banner entry that was tapped, passing its title, detail page
 * URL and large image as intent extras.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.utils.UserIdParams;

import java.util.ArrayList;

final class BannerClickListener implements View.OnClickListener{

	final BannerAdapter adapter;

	private final int position;

	private final ArrayList items;
	BannerClickListener(BannerAdapter adapter,int position,ArrayList items){
		this.adapter=adapter;
		this.position=position;
		this.items=items;
	}
	
	@Override
	public final void onClick(View v) {
		// The stored position is reduced modulo the list size before indexing, so position 7 with
		// 5 items opens item 2.
		int p = position % items.size();
		Intent intent=new Intent(adapter.fragment.getActivity(),AnLiDetailActivity.class);
		intent.putExtra("intent_title", ((ZiXunEntity)items.get(p)).getTitle());
		// The detail URL carries the entry id followed by the query returned by
		// UserIdParams.getUidQuery().
		intent.putExtra("intent_url", "http://app.vendor.example/web/news_detail.php?nid="+((ZiXunEntity)items.get(p)).getId()+UserIdParams.getUidQuery());
		intent.putExtra("intent_img", ((ZiXunEntity)items.get(p)).getImg_b());
		adapter.fragment.startActivity(intent);
	}

}
