/*
 * Shows each WebCateChsEntity as a row in the search_doc_item layout, filling only the name text.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.WebCateChsEntity;

import java.util.List;

/**
 * 作用:网诊CategoryAdapter<br>
 */
public final class WebCategoryAdapter extends BaseListAdapter<WebCateChsEntity>
{
  public WebCategoryAdapter(Context paramContext, List<WebCateChsEntity> paramList)
  {
    super(paramContext, paramList);
  }

	@Override
  public final int getLayoutId()
  {
    return R.layout.search_doc_item;
  }

	@Override
  public final void bindView(View paramView, int paramInt)
  {
    TextView txtName = (TextView) findView(paramView, R.id.text1);
    ImageView txtRight = (ImageView) findView(paramView, R.id.rightImg);
    // The layout's right-side image is hidden on every bind, so it never appears in this list.
    txtRight.setVisibility(View.GONE);
    WebCateChsEntity categoryEntity = getItems().get(paramInt);
    // String.valueOf shows a null name as the text "null".
    txtName.setText(String.valueOf(categoryEntity.getName()));
  }
}
