/*
 * Handles taps in the emoji grid. The delete cell removes text before the cursor, and any other
 * cell adds its face key to the chat input, shown as a 40 by 40 image when the resource decodes.
 */
package com.aldavex.myake.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.base.MyGloble;

final class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final WXChatAct chatActivity;

	EmojiItemClickListener(final WXChatAct activity) {
		super();
		this.chatActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 判断是否删除键
		if (position == MyGloble.pageSize) {
			// Cells below pageSize are faces, so position pageSize is the delete cell.
			int selection = chatActivity.inputText.getSelectionStart();
			String text = chatActivity.inputText.getText().toString();

			if (selection > 0) {
				// A ']' just before the cursor removes the whole key back to the last '['; for
				// example, 'hi[ab]' with the cursor at 6 deletes 2 to 6 and leaves 'hi'.
				if ("]".equals(text.substring(selection - 1, selection))) {
					int start = text.lastIndexOf("[", selection - 1);
					chatActivity.inputText.getText().delete(start, selection);

				} else {
					chatActivity.inputText.getText().delete(selection - 1,
							selection);
				}

			}
		} else {
			// With pageSize 20, cell 3 on page 2 is face 43, and faceKeys and the face map's
			// values must share that order.
			int facePos = chatActivity.facePageIndex * MyGloble.pageSize + position;
			Bitmap bitmap = BitmapFactory.decodeResource(chatActivity.getResources(), (Integer) MyGloble.getInstance().getFaceMap().values().toArray()[facePos]);
			if (bitmap != null) {
				int rawHeigh = bitmap.getHeight();
				int rawWidth = bitmap.getWidth();
				int newHeight = 40;
				int newWidth = 40;
				// 计算缩放因子
				float heightScale = ((float) newHeight) / rawHeigh;
				// Each axis gets its own factor, so an 80 by 60 bitmap scales by 0.5 and about
				// 0.67 to reach 40 by 40.
				float widthScale = ((float) newWidth) / rawWidth;
				// 新建立矩阵
				Matrix matrix = new Matrix();
				matrix.postScale(widthScale, heightScale);
				// 压缩后图片的宽和高以及kB大小均会变化
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeigh,
						matrix, true);
				ImageSpan imageSpan = new ImageSpan(chatActivity.context, bitmap);
				String emojiStr = chatActivity.faceKeys.get(facePos);
				SpannableString spannableString = new SpannableString(emojiStr);
				// The span covers '[' through ']', so the input still holds the key text while it
				// shows the picture.
				spannableString.setSpan(imageSpan, emojiStr.indexOf('['),
						emojiStr.indexOf(']') + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				chatActivity.inputText.append(spannableString);
			} else {
				String text = chatActivity.inputText.getText().toString();
				int cursor = chatActivity.inputText.getSelectionStart();
				StringBuilder sb = new StringBuilder(text);
				sb.insert(cursor, chatActivity.faceKeys.get(facePos));
				chatActivity.inputText.setText(sb.toString());
				chatActivity.inputText.setSelection(cursor
						+ chatActivity.faceKeys.get(facePos).length());
			}
		}
	}

}
