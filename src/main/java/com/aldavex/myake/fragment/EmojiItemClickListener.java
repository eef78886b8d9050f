/*
 * Turns taps on the emoji grid into edits of the chat input. The cell at index MyGloble.pageSize
 * on each page deletes backward, and any other cell inserts a face chosen through facePageIndex,
 * which EmojiPageChangeListener keeps current.
 */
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

  EmojiItemClickListener(ConsultChatFragment owner)
  {
    this.owner = owner;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // If the character before the cursor is ']', everything back to the last '[' is removed, so a
    // whole face code goes in one tap. Otherwise one character is removed, and nothing happens at
    // cursor 0.
    if (position == MyGloble.pageSize){
      int cursor = this.owner.inputEdit.getSelectionStart();
      String text = this.owner.inputEdit.getText().toString();

      if (cursor > 0){
        if ("]".equals(text.substring(cursor - 1, cursor)))
        {
          int openBracket = text.lastIndexOf("[", cursor - 1);
          this.owner.inputEdit.getText().delete(openBracket, cursor);
        }
        else
        {
          this.owner.inputEdit.getText().delete(cursor - 1, cursor);
        }
      }
    } else {
      // 根据被点中的序号转化为map中的key,获取对应的drawable id和转义后的字符串,如 [*G]
      position = this.owner.facePageIndex * MyGloble.pageSize + position;

      Resources res = this.owner.getResources();
      // The drawable id comes from faceMap's values in iteration order and the text from faceKeys
      // at the same index, so both must list faces in the same order.
      int itemId = ((Integer)MyGloble.getInstance().getFaceMap().values().toArray()[position]).intValue();

      Bitmap faceBitmap = BitmapFactory.decodeResource(res, itemId);
      if (faceBitmap != null)
      {
        int width = faceBitmap.getWidth();
        int height = faceBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scaling by 40 over each source dimension gives a 40 by 40 pixel bitmap.
        matrix.postScale(40.0F / width, 40.0F / height);
        Bitmap bitmap = Bitmap.createBitmap(faceBitmap, 0, 0, width, height, matrix, true);
        ImageSpan imageSpan = new ImageSpan(this.owner.baseAct, bitmap);
        String faceKey = this.owner.faceKeys.get(position);
        SpannableString span = new SpannableString(faceKey);
        // The image span runs from the first '[' through the first ']', and the result is appended
        // at the end of the text, not at the cursor.
        int start = faceKey.indexOf(91);
        int end = faceKey.indexOf(93)+ 1;
        span.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.owner.inputEdit.append(span);

      } else {
        // When the drawable cannot be decoded, the plain face code is inserted at the cursor, and
        // the cursor moves just past it.
        String text = this.owner.inputEdit.getText().toString();
        int cursor = this.owner.inputEdit.getSelectionStart();
        StringBuilder builder = new StringBuilder(text);
        builder.insert(cursor, this.owner.faceKeys.get(position));
        this.owner.inputEdit.setText(builder.toString());
        this.owner.inputEdit.setSelection(this.owner.faceKeys.get(position).length() + cursor);
      }
    }
  }
}
