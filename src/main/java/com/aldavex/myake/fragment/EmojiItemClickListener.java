package com.aldavex.myake.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.base.MyGloble;

/** 表情输入监听 */
final class EmojiItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ConsultChatFragment owner;

  EmojiItemClickListener(ConsultChatFragment paramConsultChatFragment)
  {
    this.owner = paramConsultChatFragment;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (paramInt == MyGloble.pageSize){
      int i = this.owner.inputEdit.getSelectionStart();
      String str = this.owner.inputEdit.getText().toString();

      if (i > 0){
        if ("]".equals(str.substring(i - 1, i)))
        {
          int j = str.lastIndexOf("[", i - 1);
          this.owner.inputEdit.getText().delete(j, i);
        }
        else
        {
          this.owner.inputEdit.getText().delete(i - 1, i);
        }
      }
    } else {
      // 根据被点中的序号转化为map中的key,获取对应的drawable id和转义后的字符串,如 [*G]
      paramInt = this.owner.facePageIndex * MyGloble.pageSize + paramInt;

      Resources res = this.owner.getResources();
      int itemId = ((Integer)MyGloble.getInstance().getFaceMap().values().toArray()[paramInt]).intValue();

      Bitmap localObject1 = BitmapFactory.decodeResource(res, itemId);
      if (localObject1 != null)
      {
        int bottom = ((Bitmap)localObject1).getWidth();
        int height = ((Bitmap)localObject1).getHeight();
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(40.0F / bottom, 40.0F / height);
        Bitmap bitmap = Bitmap.createBitmap((Bitmap)localObject1, 0, 0, bottom, height, localMatrix, true);
        ImageSpan imageSpan = new ImageSpan(this.owner.baseAct, bitmap);
        String str2 = (String)this.owner.faceKeys.get(paramInt);
        SpannableString localSpannableString = new SpannableString(str2);
        int start = str2.indexOf(91);
        int end = str2.indexOf(93)+ 1;
        localSpannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.owner.inputEdit.append(localSpannableString);

      } else {
        String str1 = this.owner.inputEdit.getText().toString();
        int i = this.owner.inputEdit.getSelectionStart();
        StringBuilder localStringBuilder = new StringBuilder(str1);
        localStringBuilder.insert(i, (String)this.owner.faceKeys.get(paramInt));
        this.owner.inputEdit.setText(localStringBuilder.toString());
        this.owner.inputEdit.setSelection(((String)this.owner.faceKeys.get(paramInt)).length() + i);
      }
    }
  }
}
