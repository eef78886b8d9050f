/*
 * Click listener for the thumbnail cells of a JieSuanDetailAdapter row. It opens PhotoActivity
 * with the full comma-separated image string and the start index of the tapped cell.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

import com.aldavex.myake.R;

/**
 * 图片点击监听器
 */
final class PhotoClickListener implements View.OnClickListener{
	final JieSuanDetailAdapter adapter;

	private final String[] bigUrls;
	private final String bigUrlString;
	/**
	 * Because index is a field, a tap whose id does not match, or whose bound check fails, keeps
	 * the index from the previous tap.
	 */
	int index = 0;//默认点击是第一张

	PhotoClickListener(JieSuanDetailAdapter adapter, String[] bigUrls,String s) {
		this.adapter = adapter;
		this.bigUrls = bigUrls;
		bigUrlString = s;
	}

	@Override
	public final void onClick(View v) {
		//获取点击的第几张图片 去查看
		switch (v.getId()) {
		case R.id.sp_imageView1:
			index = 0;
			break;
		case R.id.sp_imageView2:
			// The checks use the length of the full-size list. For example, with two images a tap
			// on the third cell leaves index unchanged.
			if(bigUrls.length >= 2)
			{
				index = 1;
			}
			break;
		case R.id.sp_imageView3:
			if(bigUrls.length >= 3)
			{
				index = 2;
			}
			break;
		case R.id.lay_treatson_four:// 第四个图片格子
			if(bigUrls.length >= 4)
			{
				index = 3;
			}
			break;
		default:
			break;
		}
		//跳转到大图list
		Intent i = new Intent(this.adapter.activity,PhotoActivity.class);
		i.putExtra("photo_big", bigUrlString);
		i.putExtra("PhotoActivityINTENT_INDEX", index);
		this.adapter.activity.startActivity(i);
	}

}
