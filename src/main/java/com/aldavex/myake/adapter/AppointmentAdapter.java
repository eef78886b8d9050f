/*
 * Renders one appointment row per EnterEntity. An entity flagged as no-data shows a placeholder
 * layout; any other entity shows a content layout with avatar, nickname, text, time and status.
 * For a content row, the time first gets the entity's sdate and is then replaced according to the
 * status string. The status therefore decides both which timestamp appears and which state label
 * is shown.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.EnterEntity;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.YuYueStateEnum;

import java.util.List;

/**
 * 作用:预约列表Adapter<br>
 */
public final class AppointmentAdapter extends BaseListAdapter<EnterEntity> {
	public AppointmentAdapter(Context context, List<EnterEntity> list) {
		super(context, list);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.apointment_item2;
	}

	@Override
	public final void bindView(View parent, int position) {
		EnterEntity localEnterEntity = getItems().get(position);
		// 加载暂无数据
		RelativeLayout layout1 = (RelativeLayout) findView(parent, R.id.llayout_error);
		// 加载正常显示数据
		RelativeLayout layout2 = (RelativeLayout) findView(parent, R.id.rlayout_content);
		// A no-data entity shows only the error layout, and none of the content views are written,
		// so they keep whatever text and images they held before.
		if (localEnterEntity.isNoData()) {
			layout2.setVisibility(View.GONE);
			layout1.setVisibility(View.VISIBLE);
		} else {

			layout2.setVisibility(View.VISIBLE);
			layout1.setVisibility(View.GONE);

			ImageView imgView = (ImageView) findView(parent, R.id.imgvw);
			TextView txtNickName = (TextView) findView(parent, R.id.txt_name);
			TextView txtYuyue = (TextView) findView(parent, R.id.txt_yuyue);
			TextView txtTime = (TextView) findView(parent, R.id.txt_time);
			TextView txtZhuangtai = (TextView) findView(parent, R.id.txt_zhuangtai);

			// String.valueOf turns a null nickname into the visible text "null". The StringBuilder
			// wrap leaves the value unchanged.
			txtNickName.setText(new StringBuilder(String.valueOf(localEnterEntity.getNickName()))
					.toString());
			// The text is blank when content is null or the literal string "null". Otherwise the
			// field cCname is shown, so a row with content but a null cCname reads "null".
			if (localEnterEntity.getContent() == null
					|| "null".equals(localEnterEntity.getContent())) {
				txtYuyue.setText("");
			} else {
				txtYuyue.setText(new StringBuilder(String.valueOf(localEnterEntity.cCname))
						.toString());
			}
			txtTime.setText(new StringBuilder(String.valueOf(localEnterEntity.getSdate()))
					.toString());

			// Image
			imgView.setImageResource(R.drawable.bg_default_avatar);
			// The default avatar has already been set just above, so a null or empty head_img
			// leaves that default in place rather than an earlier picture.
			if (localEnterEntity.getHead_img() != null
					&& !"".equals(localEnterEntity.getHead_img())) {
				AppHelper.loadImageByType(MyGloble.getImageUrl(this.context,
						localEnterEntity.getHead_img()), R.drawable.bg_default_avatar, imgView);
			}

			// Status is compared with each state's index string. YUYUE and YUYUEJUJUE show the
			// request time, and the other four matched states show the arrival time. A null or
			// unmatched status keeps the sdate time and does not set the state text in this call.
			if (localEnterEntity.getStatus() != null) {
				String status = localEnterEntity.getStatus();
				// For example, a status equal to YUYUE's index string replaces the sdate time with
				// getReq_time_str and sets YUYUE's name as the label.
				if (status.equals(YuYueStateEnum.YUYUE.getIndexStr())) {
					txtTime.setText(String.valueOf(localEnterEntity
							.getReq_time_str()));
					txtZhuangtai
							.setText(YuYueStateEnum.YUYUE.getName());
				} else if (status.equals(YuYueStateEnum.YUEYUE_QUEREN
						.getIndexStr())) {
					txtTime.setText(String.valueOf(localEnterEntity
							.getArr_time_str()));
					txtZhuangtai.setText(YuYueStateEnum.YUEYUE_QUEREN
							.getName());
				} else if (status.equals(YuYueStateEnum.ZHENLIAOJIESHU
						.getIndexStr())) {
					txtTime.setText(String.valueOf(localEnterEntity
							.getArr_time_str()));
					txtZhuangtai.setText(YuYueStateEnum.ZHENLIAOJIESHU
							.getName());
				} else if (status.equals(YuYueStateEnum.ZHENLIAOGUOQI
						.getIndexStr())) {
					txtTime.setText(String.valueOf(localEnterEntity
							.getArr_time_str()));
					txtZhuangtai.setText(YuYueStateEnum.ZHENLIAOGUOQI
							.getName());
				} else if (status.equals(YuYueStateEnum.YUYUEGUOQI
						.getIndexStr())) {
					txtTime.setText(String.valueOf(localEnterEntity
							.getArr_time_str()));
					txtZhuangtai.setText(YuYueStateEnum.YUYUEGUOQI
							.getName());
				} else if (status.equals(YuYueStateEnum.YUYUEJUJUE
						.getIndexStr())) {
					txtTime.setText(String.valueOf(localEnterEntity
							.getReq_time_str()));
					txtZhuangtai.setText(YuYueStateEnum.YUYUEJUJUE
							.getName());
				}
			}
		}
	}
}
