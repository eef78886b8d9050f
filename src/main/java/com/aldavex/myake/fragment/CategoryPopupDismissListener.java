/*
 * When the popup is dismissed, resets currentPos to 0, stops the anchor view's animation, shows
 * cateName1 in tvCls and rebuilds the choose layout through initCateChooseLay.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.aldavex.myake.R;

final class CategoryPopupDismissListener implements
        PopupWindow.OnDismissListener {
    final AnLiWebRefreshFragment fragment;
    private final View anchorView;

    CategoryPopupDismissListener(AnLiWebRefreshFragment fragment, View view) {
        this.fragment = fragment;
        anchorView = view;
    }

    @Override
    public final void onDismiss() {
        fragment.currentPos = 0;
        anchorView.clearAnimation();
        // A null cateName1 becomes "null" here, so the default-name fallback below applies only to
        // an empty name.
        fragment.tvCls.setText((new StringBuilder())
                .append(fragment.cateName1).toString());
        if (fragment.tvCls.getText().toString().equals("")) {
            fragment.tvCls.setText(R.string.anli_cate_name);
        }
        fragment.initCateChooseLay();
    }
}
