/*
 * List adapter for the settlement-detail screen that fills item_jiesuandetail rows from
 * TreatmentEntry objects, and shows a single placeholder row when the list is empty. getView
 * inflates each row once and caches its child views in a JieSuanDetailHolder stored as the view
 * tag. Thumbnail size is shared state: the first row registers an ItemLayoutListener, which
 * computes itemWidth and itemParams from the measured photo container, and getView applies them to
 * rows bound after that. getCount sets isEmpty and getView reads it, so getCount must run before
 * rows are bound.
 */
package com.aldavex.myake.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.TreatmentEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算明细适配器
 */
final class JieSuanDetailAdapter extends BaseAdapter{
	/**
	 * Used as the inflation context. ItemLayoutListener reads its baseCtx, and PhotoClickListener
	 * uses it to start PhotoActivity.
	 */
	final JieSuanDetailAct activity;
	public JieSuanDetailAdapter(JieSuanDetailAct act) {
		activity = act;
		
	}
	/**
	 * Item内容集合
	 */
	List<TreatmentEntry> items = new ArrayList<TreatmentEntry>();
	/**
	 * True when getCount last found no items. getView reads it to choose between the placeholder
	 * layout and the content layout.
	 */
	boolean isEmpty;
	@Override
	public final int getCount() {
		// 列表为空时仍返回一项,用于显示空视图
		int count = 1;
		// An empty list still reports one row so the placeholder can be drawn. For example, 0
		// items gives 1 and 5 items gives 5.
		if(items.size() == 0)
		{
			isEmpty = true;
		}
		else
		{
			isEmpty = false;
			count = items.size();
		}
		return count;
		
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	/**
	 * Stays zero until ItemLayoutListener has measured the container. That listener writes this
	 * value and itemParams, and getView reads them.
	 */
	int itemWidth;
	LinearLayout.LayoutParams itemParams;
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Child views are looked up only when a row is first inflated. Recycled rows take the
		// holder from the tag instead.
		if(convertView == null)
		{
			convertView = View.inflate(activity, R.layout.item_jiesuandetail, null);
			JieSuanDetailHolder holder = new JieSuanDetailHolder(this.activity);
			holder.titleText = (TextView) convertView.findViewById(R.id.text);
			holder.dateText =  (TextView) convertView.findViewById(R.id.date);
			holder.countText = (TextView) convertView.findViewById(R.id.text2);
			holder.priceText = (TextView) convertView.findViewById(R.id.number1);
			holder.amountText =(TextView) convertView.findViewById(R.id.number2);
			holder.toothText = (TextView) convertView.findViewById(R.id.textdata);
			holder.photoContainer = (ViewGroup) convertView.findViewById(R.id.pictures_container);
			holder.dividerView = convertView.findViewById(R.id.line2);
			holder.emptyView = convertView.findViewById(R.id.item_error_layout);
			holder.contentView = convertView.findViewById(R.id.treatment_content);
			ViewGroup c = holder.photoContainer;
			holder.photo1 = (ImageView) c.findViewById(R.id.sp_imageView1);
			holder.photo2 = (ImageView) c.findViewById(R.id.sp_imageView2);
			holder.photo3 = (ImageView) c.findViewById(R.id.sp_imageView3);
			holder.photo4 = (ImageView) c.findViewById(R.id.sp_imageView4);
			holder.photoCountText = (TextView) c.findViewById(R.id.sp_counttext);
			holder.topDivider = convertView.findViewById(R.id.line1);
			holder.bottomDivider = convertView.findViewById(R.id.view2);
			convertView.setTag(holder);
		}
		// Null for the placeholder row, because position 0 is past the end of an empty list.
		TreatmentEntry entry = position < items.size() ? items.get(position) : null;
		JieSuanDetailHolder holder = (JieSuanDetailHolder) convertView.getTag();
		
		// Only the first row registers the layout listener, which then removes itself after one
		// pass.
		if(position == 0)
		{
			ViewGroup c = holder.photoContainer;
			c.getViewTreeObserver().addOnGlobalLayoutListener(new ItemLayoutListener(this,c));
		}
		// Once a width is known, new and recycled rows get the square cell params without waiting
		// for another layout pass.
		if(itemWidth > 0)
		{
			for(int i=0;i<holder.photoContainer.getChildCount();i++)
			{
				holder.photoContainer.getChildAt(i).setLayoutParams(itemParams);
			}
		}
		// The placeholder row swaps the error layout in for the content, so no entry fields are
		// read on this path.
		if(isEmpty)
		{
			holder.emptyView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
		}
		else
		{
			holder.contentView.setVisibility(View.VISIBLE);
			holder.emptyView.setVisibility(View.GONE);
			// The divider shows only under the last entry. Other rows need the explicit GONE
			// because a recycled view may have shown it.
			if(position == items.size()-1)//最后一项显示分隔线
			{
				holder.dividerView.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.dividerView.setVisibility(View.GONE);
			}
			
			if (entry.detailCategoryStr != null) {// 内容不为空时设置显示
				holder.titleText.setText(entry.detailCategoryStr);
			} else {
				holder.titleText.setText("");
			}
			if (entry.detailCalMoney != null) {// 内容不为空时设置显示
				holder.amountText.setText(entry.detailCalMoney);
			} else {
				holder.amountText.setText("");
			}
			if (entry.detailRecMoney != null) {// 内容不为空时设置显示
				holder.priceText.setText(entry.detailRecMoney);
			} else {
				holder.priceText.setText("");
			}
			// Keeps the text before the first space. For example, a value "A B" becomes "A".
			String time = entry.sdate.split(" ")[0];
			// A literal "null" string leaves the date text as it was.
			if (time != null && !"null".equals(time)) {
				holder.dateText.setText(time);
			}
			// detailImgsS drives the thumbnails, while the imgs list is handed on to the full-size
			// viewer.
			String photos = entry.detailImgsS;
			String[] photosArray = photos != null ? photos.split(",") : new String[0];
			String[] photoArray = entry.imgs != null ? entry.imgs.split(",") : new String[0];
			// A null or empty thumbnail string hides the whole photo strip.
			if(photos != null && !"".equals(photos))
			{
				holder.photoContainer.setVisibility(View.VISIBLE);
				// With more than four photos, the fourth cell gives way to a count label.
				if(photosArray.length>4)
				{
					holder.photo4.setVisibility(View.GONE);
					holder.photoCountText.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.photoCountText.setVisibility(View.GONE);
					holder.photo4.setVisibility(View.VISIBLE);
				}
				PhotoClickListener clickListener = new PhotoClickListener(this, photoArray,entry.imgs);
				holder.photoContainer.setVisibility(View.VISIBLE);
				// Every cell is made visible and clickable again, because a recycled row may have
				// hidden some cells for a shorter list.
				for(int i=0;i<holder.photoContainer.getChildCount();i++)
				{
					holder.photoContainer.getChildAt(i).setVisibility(View.VISIBLE);
					holder.photoContainer.getChildAt(i).setOnClickListener(clickListener);
				}
				// For example, six names load the first three thumbnails and show 共6张 in place of
				// the fourth cell.
				if(photosArray.length > 4)
				{
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[0], holder.photo1, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[1], holder.photo2, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[2], holder.photo3, MyGloble.avatarOptions);
					holder.photoCountText.setText("共"+photosArray.length+"张");
				}
				else if(photosArray.length == 4)
				{
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[0], holder.photo1, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[1], holder.photo2, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[2], holder.photo3, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[3], holder.photo4, MyGloble.avatarOptions);
				}
				else if(photosArray.length == 3)
				{
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[0], holder.photo1, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[1], holder.photo2, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[2], holder.photo3, MyGloble.avatarOptions);
					
					// Cells beyond the photo count are hidden again after the loop above reset
					// them all to visible.
					holder.photo4.setVisibility(View.GONE);
				}
				else if(photosArray.length == 2)
				{
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[0], holder.photo1, MyGloble.avatarOptions);
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[1], holder.photo2, MyGloble.avatarOptions);
					
					holder.photo4.setVisibility(View.GONE);
					holder.photo3.setVisibility(View.GONE);
				}
				else
				{
					// With fewer than two names, only the first thumbnail is loaded and the other
					// three cells are hidden.
					MyGloble.imageLoader.displayImage("http://app.example/m/"+photosArray[0], holder.photo1, MyGloble.avatarOptions);
					
					holder.photo4.setVisibility(View.GONE);
					holder.photo3.setVisibility(View.GONE);
					holder.photo2.setVisibility(View.GONE);
				}
			}
			else
			{
				holder.photoContainer.setVisibility(View.GONE);
			}
			holder.countText.setText(entry.treatmentCategoryId+"");
			holder.toothText.setText(entry.toothBitmap); 
		}
		return convertView;
	}
}
