package com.aldavex.myake.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.base.MyGloble;

/**
 * AdapterView.OnItemClickListener for the YakeHelpChatAct emoji grid.
 *
 * Semantics:
 *  - position == pageSize  -> "delete" (backspace) button in last grid cell
 *  - otherwise             -> insert the emoji at facePageIndex*pageSize+pos
 *      * if a bitmap resource exists, append it as an ImageSpan scaled to
 *        40 px over the emoji's key string
 *      * else insert the raw key string at the cursor and move the cursor by
 *        the key's length
 */
final class EmojiGridClickListener implements AdapterView.OnItemClickListener {
    final YakeHelpChatAct chatAct;

    EmojiGridClickListener(YakeHelpChatAct chatAct) {
        this.chatAct = chatAct;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cell at index pageSize acts as backspace. Emojis on a page sit at positions 0 to
        // pageSize-1.
        if (position == MyGloble.pageSize) {
            int selStart = chatAct.inputEdit.getSelectionStart();
            String text = chatAct.inputEdit.getText().toString();
            // At cursor 0 nothing is deleted. After a ']' the tag back to its '[' is deleted.
            if (selStart > 0) {
                String last = text.substring(selStart - 1, selStart);
                if ("]".equals(last)) {
                    int idx = text.lastIndexOf("[", selStart - 1);
                    chatAct.inputEdit.getText().delete(idx, selStart);
                } else {
                    chatAct.inputEdit.getText().delete(selStart - 1, selStart);
                }
            }
        } else {
            // Example: pageSize 20, page 2, position 3 gives facePos 43. The same index reads both
            // faceMap values and faceKeys, so they must stay in the same order.
            int facePos = chatAct.facePageIndex * MyGloble.pageSize + position;
            Bitmap bitmap = BitmapFactory.decodeResource(chatAct.getResources(),
                    ((Integer) MyGloble.getInstance().getFaceMap().values()
                            .toArray()[facePos]).intValue());
            if (bitmap != null) {
                int rawH = bitmap.getHeight();
                int rawW = bitmap.getWidth();
                Matrix matrix = new Matrix();
                matrix.postScale(40.0f / rawW, 40.0f / rawH);
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, rawW, rawH, matrix, true);
                ImageSpan imageSpan = new ImageSpan(chatAct, scaled);
                String key = chatAct.faceKeys.get(facePos);
                SpannableString span = new SpannableString(key);
                // The span covers the first '[' through the first ']' of the key, so the key needs
                // both characters.
                span.setSpan(imageSpan, key.indexOf('['), key.indexOf(']') + 1,
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // append always adds at the end, while the text branch below inserts at the
                // cursor.
                chatAct.inputEdit.append(span);
            } else {
                String currentText = chatAct.inputEdit.getText().toString();
                int cursor = chatAct.inputEdit.getSelectionStart();
                StringBuilder sb = new StringBuilder(currentText);
                // Example: cursor 5 and a 4-character key leave the cursor at 9.
                sb.insert(cursor, chatAct.faceKeys.get(facePos));
                chatAct.inputEdit.setText(sb.toString());
                chatAct.inputEdit.setSelection(
                        cursor + chatAct.faceKeys.get(facePos).length());
            }
        }
    }
}
