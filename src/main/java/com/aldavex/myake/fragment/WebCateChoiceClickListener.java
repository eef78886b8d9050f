/*
 * Item-click handler for webCatePop lists. When sortMode is true, the tapped entry's type goes to
 * the fragment's idSort, and otherwise to idCate. The label then shows the entry's name, the popup
 * closes and startReq runs a new request.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aldavex.myake.entity.WebCateChsEntity;

import java.util.List;

final class WebCateChoiceClickListener implements AdapterView.OnItemClickListener {
    final AnLiWebRefreshFragment fragment;
    private final boolean sortMode;
    private final List items;
    private final TextView label;

    WebCateChoiceClickListener(AnLiWebRefreshFragment fragment, boolean flag, List list, TextView tv) {
        this.fragment = fragment;
        sortMode = flag;
        items = list;
        label = tv;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (sortMode) {
            fragment.idSort = ((WebCateChsEntity) items.get(position)).getType();
        } else {
            fragment.idCate = ((WebCateChsEntity) items.get(position)).getType();
        }
        // Each WebCateChsEntity supplies both the stored type and the text shown in the label.
        label.setText(((WebCateChsEntity) items.get(position)).getName());
        // The id is set before startReq, so the request uses the new choice.
        if (fragment.webCatePop.isShowing()) fragment.webCatePop.dismiss();
        fragment.startReq();
    }
}
