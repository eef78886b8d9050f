/*
 * Validates the publish form on click and starts the image upload. It checks network access, then
 * a chosen category, then at least one selected image. At the first check that fails, it shows a
 * toast and stops.
 */
package com.aldavex.myake.ui;

import android.view.View;

import com.aldavex.imgchoose.SelectedImages;

final class PublishAnLiSubmitListener implements View.OnClickListener
{
    final PublishAnLiAct activity;
    
    PublishAnLiSubmitListener(final PublishAnLiAct activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        if (activity.isNetworkAvailable()) {
            // A null or empty type1Id and an empty title each count as no category chosen.
            if (activity.type1Id == null || "".equals(activity.type1Id) || activity.titleText.getText().toString().equals("")) {
                activity.toast("请选择类型", 1, true);
            }
            else if (SelectedImages.getImages() == null || SelectedImages.getImages().size() <= 0) {
                activity.toast("请选择图片", 1, true);
            }
            else {
                // Image paths are stored on the activity before setRange and uploadImages run.
                activity.imagePathList = activity.getImagePath();
                System.out.println("imgPathList_大小 = " + activity.imagePathList.size());
                activity.setRange(2);
                activity.uploadImages();
            }
        }
        else {
            activity.toastShort("您的网络不给力噢...", true);
        }
    }
}
