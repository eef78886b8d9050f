/*
 * Renders chat rows from a cursor. getView reads date, _id, message, from_me, jid and read from
 * the current row, parses the message JSON into a ChatMsg, inflates a layout chosen by direction
 * and message type, then builds a ViewHolder and hands it to bindViewData, which fills the avatar,
 * the time and a type-specific body. The type string selects text (0), image (1), sound clip (2)
 * or one of two comma-separated link forms (5, 6). Taps on images, clips and links start other
 * activities through mContext. Received rows that are still unread are written back as read
 * DELAY_NEWMSG milliseconds after they are shown.
 */
package com.selrelio.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.ui.AnLiDetailActivity;
import com.aldavex.myake.ui.DetailBingLiActivity;
import com.aldavex.utils.AppHelper;
import com.selrelio.activity.ChatActivity;
import com.selrelio.activity.ImagePagerActivity;
import com.selrelio.entity.ChatMsg;
import com.selrelio.util.L;
import com.selrelio.util.OpenfileFunction;
import com.selrelio.util.PreferenceUtils;
import com.selrelio.util.TimeUtil;
import com.selrelio.util.Utils;
import com.selrelio.util.XMPPHelper;

import java.io.File;
import java.util.ArrayList;

public class ChatAdapter extends SimpleCursorAdapter {
	private LayoutInflater mInflater;
	/**
	 * Milliseconds a received unread row waits, after being shown, before markAsRead runs for it.
	 */
	private static final int DELAY_NEWMSG = 2000;
	Context mContext;

	/**
	 * Per-row view references; buildHolder fills iv_sendPicture for type 1 and content for every
	 * other type, so the other one stays null.
	 */
	class ViewHolder {
		ImageView avatar, iv_sendPicture;
		TextView time;
		TextView content, txt_sec;
		RelativeLayout relativeLayout1;
	}

	/**
	 * Layout id 0 and null target views are passed because getView inflates and binds every row
	 * itself and never calls the superclass binding.
	 */
	public ChatAdapter(Context context, Cursor c, String[] from) {
		super(context, 0, c, from, null);
		mContext = context;
	}

	/**
	 * Fills the avatar first, then the body for chatMsg.type, then the time. The type must be the
	 * same one buildHolder saw, because image rows have no content view and other rows have no
	 * iv_sendPicture.
	 */
	private void bindViewData(ViewHolder holder, String time, boolean isFromMe, String name,
			final ChatMsg chatMsg, int read, final int fromMe, final int position) {
		 // An empty head URL shows the bundled default portrait; otherwise AppHelper loads the URL
		 // built by MyGloble, with ic_default_portrait as the placeholder.
		 if (chatMsg.fromJHeadUrl.equals("")) {
		 holder.avatar.setImageResource(R.drawable.man);
		} else {
			AppHelper.loadImageByType(
					MyGloble.getImageUrl(mContext, chatMsg.fromJHeadUrl),
					R.drawable.ic_default_portrait, holder.avatar);
		}
		// Own avatars are hidden when the show_my_head preference is false; it defaults to true.
		if (isFromMe
				&& !PreferenceUtils.getPrefBoolean(mContext, "show_my_head",
						true)) {
			holder.avatar.setVisibility(View.GONE);
		}
		// Any exception in the type branch is caught, so the time label below is still set; for
		// example, an index out of range from a short comma split.
		try {

			if (chatMsg.type.equals("0")) {
				holder.content.setText(XMPPHelper
						.convertNormalStringToSpannableString(mContext,
								chatMsg.content, false));
			} else if (chatMsg.type.equals("1")) {
				final String content;
				// Own images store a full local path, while received ones are looked up by file
				// name under FILE_ROOT_PATH.
				if (fromMe == 1) {
					content = chatMsg.content;
				} else {
					// The substring starts at the last '/', so for content x/y.jpg it keeps /y.jpg
					// and appends that to FILE_ROOT_PATH.
					content = ChatActivity.FILE_ROOT_PATH + "/"
							+ chatMsg.content.substring(chatMsg.content.lastIndexOf("/"));
				}
				Bitmap bm = Utils.getimage(content);
				// When no bitmap could be loaded from the path, the nopic placeholder is shown.
				if (bm == null) {
					holder.iv_sendPicture.setImageResource(R.drawable.nopic);
				} else {
					holder.iv_sendPicture.setImageBitmap(bm);
				}
				// Opens the pager with a one-element list, so the start index is always 0.
				holder.iv_sendPicture.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ArrayList<String> imgs = new ArrayList<String>();
						imgs.add(content);
						imageBrower(0, imgs);
					}
				});
			} else if (chatMsg.type.equals("2")) {
				// 录音时长
				holder.txt_sec.setText(chatMsg.soundTime + "s");
				// The clip path is built on tap, not at bind time.
				holder.relativeLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								String content;
								if (fromMe == 1
										&& chatMsg.type.equals("2")) {
									// Own clips store a name relative to RECORD_ROOT_PATH.
									content = ChatActivity.RECORD_ROOT_PATH
											+ "/" + chatMsg.content;
								} else {
									// Math.max turns a missing slash (-1) into 0. For a.amr the
									// whole string is kept; for d/a.amr only /a.amr is kept.
									content = ChatActivity.RECORD_ROOT_PATH
											+ "/"
											+ chatMsg.content
													.substring(Math.max(chatMsg.content.lastIndexOf("/"), 0));
								}
								Intent intent = OpenfileFunction
										.openFile(content);
								// When openFile gives no intent, the tap does nothing.
								if (intent != null) {
									mContext.startActivity(intent);
								}
							}
						});
			} else if (chatMsg.type.equals("5")) {
				// Content is comma-separated: part 0 goes into the label and part 2 is sent as the
				// bing_li_id extra. For A,x,17 the label uses A and the extra is 17.
				final String[] result = chatMsg.content.split(",");
				holder.content
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(mContext,
										DetailBingLiActivity.class);
								intent.putExtra(
										"bing_li_id", result[2]);
								mContext.startActivity(intent);
							}
						});
				holder.content.setText("患者 " + result[0] + " 的病例");
				// setFlags replaces the whole paint flag set with underline only, so anti-aliasing
				// has to be switched back on afterwards.
				holder.content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				holder.content.setTextColor(Color.BLUE);
				holder.content.getPaint().setAntiAlias(true);
				
			} else if (chatMsg.type.equals("6")) {
				// Part 0 is both the link text and the intent_title extra, part 1 is intent_url,
				// and intent_img is always empty.
				final String[] anLiStr = chatMsg.content.split(",");
				holder.content.setText(anLiStr[0]  + "");
				holder.content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				holder.content.getPaint().setAntiAlias(true);
				holder.content.setTextColor(Color.BLUE);
				holder.content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, AnLiDetailActivity.class);
						intent.putExtra("intent_url", anLiStr[1] + "");
						intent.putExtra("intent_title", anLiStr[0] + "");
						intent.putExtra("intent_img", "");
						mContext.startActivity(intent);
					}
				});
			}
		} catch (Exception e) {
		}

		holder.time.setText(time);
	}

	/**
	 * 解析
	 * 
	 * @param pathString
	 *            String
	 * @return Bitmap
	 */
	private Bitmap getDiskBitmap(String pathString) {
		Bitmap bitmap = null;
		try {
			File file = new File(pathString);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(pathString);
			}
		} catch (Exception e) {

		}
		return bitmap;
	}

	/**
	 * The msgType decides whether the image view or the text view is looked up; the other field
	 * stays null.
	 */
	private ViewHolder buildHolder(View v, String msgType) {

		ViewHolder holder = new ViewHolder();
		holder.time = (TextView) v.findViewById(R.id.time);

		holder.avatar = (ImageView) v.findViewById(R.id.avatar);
		// Some row layouts may lack an avatar, so it is null-checked before being reset to the
		// default image.
		if (holder.avatar != null) {
			holder.avatar.setImageResource(R.drawable.man);
		}

		holder.relativeLayout1 = (RelativeLayout) v
				.findViewById(R.id.relativelayout1);
		holder.txt_sec = (TextView) v.findViewById(R.id.txt_sec);
		if (msgType.equals("1")) {
			holder.iv_sendPicture = (ImageView) v
					.findViewById(R.id.iv_sendPicture);
		} else {
			holder.content = (TextView) v.findViewById(R.id.content);
		}
		return holder;
	}

	/**
	 * Sets the read column to 1 on the provider row whose URI ends in the id; for id 42 the URI
	 * ends in /chats/42.
	 */
	final void markAsRead(int id) {
		Uri marked_row = Uri.parse("content://com.aldavex.myake.provider.Chatss/chats/" + id);
		L.d("markAsRead: " + marked_row);
		ContentValues values = new ContentValues();
		values.put("read", 1);
		this.mContext.getContentResolver().update(marked_row, values, null,
				null);
	}

	private void markAsReadDelayed(final int id, int delay) {
		// new Handler() binds to the calling thread's looper, which here is the thread running
		// getView. If a row is shown twice within the delay, two updates run, but both write the
		// same value.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				markAsRead(id);
			}
		}, delay);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cursor cursor = getCursor();
		// The cursor must be moved to this row before any column is read.
		cursor.moveToPosition(position);
		final long dateMilliseconds = cursor.getLong(cursor
				.getColumnIndex("date"));
		final int id = cursor
				.getInt(cursor.getColumnIndex("_id"));
		final String date = TimeUtil.getChatTime(dateMilliseconds);
		final String message = cursor.getString(cursor
				.getColumnIndex("message"));
		final int fromMe = cursor.getInt(cursor
				.getColumnIndex("from_me"));
		final boolean isFromMe = fromMe == 1 ? true : false;
		final String from = cursor.getString(cursor
				.getColumnIndex("jid"));
		final int isread = cursor.getInt(cursor
				.getColumnIndex("read"));

		// Every branch below depends on chatmsg.type, so the JSON has to be parsed before any
		// layout is chosen.
		final ChatMsg chatmsg = ChatMsg.getMsgFormJson(message);

		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The tag key list_avatar_id + fromMe gives each direction (0 or 1) its own tag slot. Both
		// branches still inflate a new view.
		if (convertView != null
				&& convertView.getTag(R.id.list_avatar_id + fromMe) != null) {
			Object oj = convertView.getTag(R.id.list_avatar_id + fromMe);
			if (fromMe==1) {//自己
				// Sent rows share one layout whose three sections are found by tag; only the
				// section for this type is shown.
				convertView = mInflater.inflate(R.layout.list_item_send,null);
				RelativeLayout rlyuying=(RelativeLayout)convertView.findViewWithTag("yuying");
		        RelativeLayout rltupian=(RelativeLayout)convertView.findViewWithTag("tupian");
		        RelativeLayout rlwenzhi=(RelativeLayout)convertView.findViewWithTag("wenzhi");
		        if (chatmsg.type.equals("2")) {
		        	rlyuying.setVisibility(View.VISIBLE);
		        	rltupian.setVisibility(View.GONE);
		        	rlwenzhi.setVisibility(View.GONE);
				}else if(chatmsg.type.equals("1")){
					rltupian.setVisibility(View.VISIBLE);
					rlyuying.setVisibility(View.GONE);
					rlwenzhi.setVisibility(View.GONE);
				}else if(chatmsg.type.equals("0")||chatmsg.type.equals("5")||chatmsg.type.equals("6")){
					rlwenzhi.setVisibility(View.VISIBLE);
					rltupian.setVisibility(View.GONE);
					rlyuying.setVisibility(View.GONE);
				}
				
			}else{
				// Received rows use a separate layout for each type. In this branch, a type
				// outside 0, 1, 2, 5 and 6 keeps the passed-in view.
				if (chatmsg.type.equals("2")) {
					convertView = mInflater.inflate(
						     R.layout.chat_send_laba_item, parent, false);
				}else if(chatmsg.type.equals("1")){
					convertView = mInflater.inflate(
						     R.layout.chat_send_photo_item, parent, false);
				}else if(chatmsg.type.equals("0")||chatmsg.type.equals("5")||chatmsg.type.equals("6")){
					convertView = mInflater.inflate(
						     R.layout.list_item_receive, null);
				}
				
			}
		} else {
			if (fromMe==1) {//自己
				convertView = mInflater.inflate(R.layout.list_item_send, parent, false);
				RelativeLayout rlyuying=(RelativeLayout)convertView.findViewWithTag("yuying");
		        RelativeLayout rltupian=(RelativeLayout)convertView.findViewWithTag("tupian");
		        RelativeLayout rlwenzhi=(RelativeLayout)convertView.findViewWithTag("wenzhi");
		        if (chatmsg.type.equals("2")) {
		        	rlyuying.setVisibility(View.VISIBLE);
		        	rltupian.setVisibility(View.GONE);
		        	rlwenzhi.setVisibility(View.GONE);
				}else if(chatmsg.type.equals("1")){
					rltupian.setVisibility(View.VISIBLE);
					rlyuying.setVisibility(View.GONE);
					rlwenzhi.setVisibility(View.GONE);
				}else if(chatmsg.type.equals("0")||chatmsg.type.equals("5")||chatmsg.type.equals("6")){
					Log.e("是文字", "是文字");
					rlwenzhi.setVisibility(View.VISIBLE);
					rltupian.setVisibility(View.GONE);
					rlyuying.setVisibility(View.GONE);
				}
				
			}else{
				if (chatmsg.type.equals("2")) {
					convertView = mInflater.inflate(
						     R.layout.chat_send_laba_item, parent, false);
				}else if(chatmsg.type.equals("1")){
					convertView = mInflater.inflate(
						     R.layout.chat_send_photo_item, parent, false);
					
				}else{
					convertView = mInflater.inflate(
						     R.layout.list_item_receive, null);
				}
			}
			
			// Stores the holder under the direction key, and records that key under bt_isread.
			convertView.setTag(R.id.list_avatar_id + fromMe,
					buildHolder(convertView, chatmsg.type));
			convertView.setTag(R.id.bt_isread, R.id.list_avatar_id + fromMe);
		
		}

		// The holder is rebuilt on every call for the newly inflated view and replaces whatever
		// was stored under the direction key.
		ViewHolder holder = buildHolder(convertView, chatmsg.type);
		convertView.setTag(R.id.list_avatar_id + fromMe, holder);
		// Only received rows that are still unread are scheduled to be marked read.
		if (!isFromMe && isread == 0) {
			markAsReadDelayed(id, DELAY_NEWMSG);
		}
		bindViewData(holder, date, isFromMe, from, chatmsg, isread, fromMe,
				position);
		holder.time.setText(date);
		return convertView;
	}

	/**
	 * Starts the image pager with the path list and the index of the image to show first.
	 */
	protected void imageBrower(int position, ArrayList<String> urls2) {
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		mContext.startActivity(intent);
	}

}
