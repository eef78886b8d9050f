/*
 * Click handler that closes the fragment's webCatePop. The isShowing check makes a click on an
 * already closed popup do nothing.
 */
package com.aldavex.myake.fragment;

import android.view.View;

final class WebCatePopupCloseListener implements View.OnClickListener {
    final AnLiWebRefreshFragment fragment;

    WebCatePopupCloseListener(AnLiWebRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.webCatePop.isShowing()) fragment.webCatePop.dismiss();
    }
}
