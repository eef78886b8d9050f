/*
 * Reacts to a toggle on an album cell. At the selection limit it unchecks the toggle and lets the
 * album try selectSomeItem, showing a warning when that returns false. Otherwise it adds or
 * removes the item in both the album's list and the shared selection, updates the finish button's
 * count and notifies the album.
 */
package com.aldavex.imgchoose;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.aldavex.utils.AppConfig;
import com.aldavex.utils.ResourceUtils;

final class AlbumSelectListener implements ToggleSelectListener {
   final AlbumActivity activity;
	
	AlbumSelectListener(AlbumActivity acti) {
		activity = acti;
	}
	
	@Override
	public final void onItemToggled(ToggleButton buttonView, int position,boolean isChecked, Button sendButton) {
		// The count is the shared selection across every album visit, not just this album's list.
		if(SelectedImages.getImages().size()>=AppConfig.maxSelectCount)
		{
			buttonView.setChecked(false);
			sendButton.setVisibility(View.GONE);
			ImageItem item=activity.dataList.get(position);
			boolean flag=activity.selectSomeItem(item);
			if (!flag) {
				Toast.makeText(activity, ResourceUtils.getString("only_choose_num"), 200).show();
			}
		}else
		{
			try{
				ImageItem item=activity.dataList.get(position);
				if (isChecked) {
					sendButton.setVisibility(View.VISIBLE);
					activity.selectedList.add(item);
					SelectedImages.getImages().add(item);//图库中选择的图片
					// The label shows the current count against the limit, e.g. finish(3/9) when 3
					// of 9 are selected.
					activity.okButton.setText(ResourceUtils.getString("finish")+"("+SelectedImages.getImages().size()+"/"+AppConfig.maxSelectCount+")");					
				} else{
					activity.selectedList.remove(item);
					SelectedImages.getImages().remove(item);//从选择的图片中删除
					sendButton.setVisibility(View.GONE);
					activity.okButton.setText(ResourceUtils.getString("finish")+"("+SelectedImages.getImages().size()+"/"+AppConfig.maxSelectCount+")");
				}
			} catch (Exception e) {
				
			}
			activity.onSelectionChanged();
		}
				
	}	
}
