/*
 * Reads and writes chat rows in the one table named by ChatDbConstants.tableName, through a
 * writable SQLiteDatabase opened when the object is built. Message lookups filter by duid and
 * muid, by uid and muid, or by _id. Friend lookups fill MsgFriendEntity objects from the same
 * table by uid, narrowed by a LIKE match on the search column and by tag_utype or group_id. Every
 * query closes its cursor before returning. Writes pass the caller's ContentValues straight to
 * insert, update or delete and ignore the returned row id or count.
 */
package com.aldavex.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.aldavex.myake.entity.HuanZheWenZhenEntity;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao {
	private ChatDbConstants helper;
	/**
	 * Opened in the constructor and used by every method; nothing here closes it, so it stays open
	 * for the life of this object.
	 */
	private SQLiteDatabase database;
	/**
	 * Row limit for getMessages; being public, static and non-final, a change affects every
	 * MessageDao instance on its next call.
	 */
	public static int pageSize = 10;
	
	public MessageDao(Context context)
	{
		helper = new ChatDbConstants(context);
		database = helper.getWritableDatabase();
	}
	
	public String getLastMessageId(String duid,String muid)
	{
		// Sorting by _id descending puts the newest row for the duid and muid pair first, so only
		// the first cursor row is read.
		String sql = "select _id from "+ChatDbConstants.tableName+" where duid=? and muid=? order by _id desc";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(duid), String.valueOf(muid)});
		// no stored message yields an empty id
		String id = cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndex("_id"))+"" : "";
		if(cursor!=null) cursor.close();
		return id==null?"":id;
	}
	
	
	public ArrayList<HuanZheWenZhenEntity> getMessages(String duid,String muid,int page)
	{
		ArrayList<HuanZheWenZhenEntity> list = new ArrayList<HuanZheWenZhenEntity>();
		// LIMIT is pageSize and OFFSET is the page argument counted in rows: with pageSize 10,
		// page 0 returns the 10 newest rows and page 10 the next 10.
		String sql = "select * from "+ChatDbConstants.tableName+" where duid=? and muid=? order by _id desc limit " + pageSize + " offset " + page;
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(duid), String.valueOf(muid)});
		while(cursor.moveToNext())
		{
			HuanZheWenZhenEntity msg = new HuanZheWenZhenEntity();
			msg.content = cursor.getString(cursor.getColumnIndex("content"));
			msg.duid = cursor.getString(cursor.getColumnIndex("duid"));
			msg.from = cursor.getString(cursor.getColumnIndex("_from"));
			msg.fhead = cursor.getString(cursor.getColumnIndex("fhead"));
			msg.id = cursor.getString(cursor.getColumnIndex("id"));
			msg.img_url = cursor.getString(cursor.getColumnIndex("img_url"));
			msg.imagePath = cursor.getString(cursor.getColumnIndex("image_path"));
			msg.voicePath = cursor.getString(cursor.getColumnIndex("voice_path"));
			msg.msg_type = cursor.getInt(cursor.getColumnIndex("msg_type"));
			msg.voice_length = cursor.getInt(cursor.getColumnIndex("voice_length"));
			msg.image_hight = cursor.getInt(cursor.getColumnIndex("image_hight"));
			msg.image_with = cursor.getInt(cursor.getColumnIndex("image_with"));
			msg.isRead = cursor.getInt(cursor.getColumnIndex("is_read")) == 1;
			msg.sendStatus = cursor.getInt(cursor.getColumnIndex("send_statiu"));
			msg.muid = cursor.getString(cursor.getColumnIndex("muid"));
			msg.sdate = cursor.getString(cursor.getColumnIndex("create_time"));
			msg.voice_url = cursor.getString(cursor.getColumnIndex("voice_url"));
			// _id is read as an integer and turned into text, the same string form
			// getLastMessageId returns.
			msg._id = cursor.getInt(cursor.getColumnIndex("_id"))+"";
			list.add(msg);
		}
		if(cursor!=null) cursor.close();
		return list;
	}
	
	
	/**
	 * Inserts into whatever table name is passed, not only the chat table; SQLiteDatabase.insert
	 * reports failure by returning -1, which is dropped here.
	 */
	public void insertRecord(ContentValues values,String tableName)
	{
		database.insert(tableName, null, values);
	}
	
	//删除消息
	public void deleteMessage(String duid)
	{
		// The argument is matched against the _id column, not against duid.
		database.delete(ChatDbConstants.tableName, "_id=?", new String[]{duid});
	}
	public int getSendStatus(String _id){
		// Stays 0 when no row has this _id, so a missing message reads the same as status 0.
		int i = 0;
		Cursor cursor = database.rawQuery("select * from "+ChatDbConstants.tableName+" where _id=?", new String[]{String.valueOf(_id)});
		if(cursor.moveToNext()) {
			i = cursor.getInt(cursor.getColumnIndex("send_statiu"));
		}
		if(cursor!=null) cursor.close();
		return i;
	}
	
	public void updateRecord(ContentValues values, String memId)
	{
		// memId is compared with _id, the same id getMessages stores in each entity's _id field.
		database.update(ChatDbConstants.tableName, values, "_id=?", new String[]{memId});
	}
	
	// 类型搜索
	public List<MsgFriendEntity> searchTypedFriends(String uid,String search)
	{
		List<MsgFriendEntity> list = new ArrayList<MsgFriendEntity>();
		// Only rows with tag_utype 1 are returned, newest first; the search text is wrapped in %
		// for a substring match, so any % or _ inside it also act as wildcards, and a null search
		// becomes the literal text null.
		String sql = "select * from "+ChatDbConstants.tableName+" where uid=? and search like ? and tag_utype=1 order by _id desc";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid), "%"+search+"%"});
		while(cursor.moveToNext())
		{
			MsgFriendEntity entity = new MsgFriendEntity();
			entity.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
			entity.tag_uid = cursor.getString(cursor.getColumnIndex("tag_uid"));
			entity.id = cursor.getInt(cursor.getColumnIndex("group_id"));
			entity.name = cursor.getString(cursor.getColumnIndex("group_name"));
			entity.head_img = cursor.getString(cursor.getColumnIndex("head_img"));
			entity.acc = cursor.getString(cursor.getColumnIndex("acc"));
			entity.isRead = cursor.getInt(cursor.getColumnIndex("isRead")) == 1;
			entity.is_only = cursor.getInt(cursor.getColumnIndex("is_only"));
			entity.tag_utype = cursor.getInt(cursor.getColumnIndex("tag_utype"));
			list.add(entity);
		}
		if(cursor!=null) cursor.close();
		return list;
	}
	
	// 搜索去重
	public List<MsgFriendEntity> searchUniqueFriends(String uid,String search)
	{
		List<MsgFriendEntity> list = new ArrayList<MsgFriendEntity>();
		// Same query as searchTypedFriends but for tag_utype 0; the loop below then drops repeated
		// tag_uid values.
		String sql = "select * from "+ChatDbConstants.tableName+" where uid=? and search like ? and tag_utype=0 order by _id desc";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid), "%"+search+"%"});
		while(cursor.moveToNext())
		{
			MsgFriendEntity entity = new MsgFriendEntity();
			entity.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
			entity.tag_uid = cursor.getString(cursor.getColumnIndex("tag_uid"));
			entity.id = cursor.getInt(cursor.getColumnIndex("group_id"));
			entity.name = cursor.getString(cursor.getColumnIndex("group_name"));
			entity.head_img = cursor.getString(cursor.getColumnIndex("head_img"));
			entity.acc = cursor.getString(cursor.getColumnIndex("acc"));
			entity.isRead = cursor.getInt(cursor.getColumnIndex("isRead")) == 1;
			entity.is_only = cursor.getInt(cursor.getColumnIndex("is_only"));
			entity.tag_utype = cursor.getInt(cursor.getColumnIndex("tag_utype"));
			// f becomes 1 when an already kept entity has this tag_uid; rows arrive newest _id
			// first, so the newest row per tag_uid is kept. Example: rows _id 9, 7, 4 with tag_uid
			// a, b, a yield entities for 9 and 7. TextUtils.equals treats two nulls as equal, so
			// at most one null tag_uid survives.
			int f = 0;
			for (MsgFriendEntity i : list) {
				if(TextUtils.equals(entity.getTag_uid(), i.tag_uid)){
					f = 1;
					break;
				}
			}
			if(f == 0){
				list.add(entity);
			}
		}
		if(cursor!=null) cursor.close();
		return list;
	}
	
	
	/**
	 * 添加一个好友的记录
	 * @param values
	 */
	public void insertForUser(ContentValues values,String uid)
	{
		// Writes uid into the caller's ContentValues, so that object carries uid afterwards and
		// any uid already in it is replaced.
		values.put("uid", uid);
		database.insert(ChatDbConstants.tableName, null, values);
	}
	
	/**
	 * 根据用户id删除记录
	 * @param uid
	 */
	public void deleteByUid(String uid)
	{
		// Removes every row with this uid, including rows getChatMessages would read for that uid.
		database.delete(ChatDbConstants.tableName, "uid=?", new String[]{uid});
	}
	
	/**
	 * 好友根据类型获取好友列表
	 */
	public List<MsgFriendEntity> getFriendsByGroup(String uid,String type)
	{
		List<MsgFriendEntity> friendList = new ArrayList<MsgFriendEntity>();
		// type is compared with the group_id column, so it selects a group, not a tag_utype value.
		String sql = "select * from "+ChatDbConstants.tableName + " where uid=? and group_id=? order by _id desc";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(type)});
		while(cursor.moveToNext())
		{
			MsgFriendEntity entity = new MsgFriendEntity();
			entity.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
			entity.tag_uid = cursor.getString(cursor.getColumnIndex("tag_uid"));
			entity.id = cursor.getInt(cursor.getColumnIndex("group_id"));
			entity.name = cursor.getString(cursor.getColumnIndex("group_name"));
			entity.head_img = cursor.getString(cursor.getColumnIndex("head_img"));
			entity.acc = cursor.getString(cursor.getColumnIndex("acc"));
			entity.is_only = cursor.getInt(cursor.getColumnIndex("is_only"));
			entity.isRead = cursor.getInt(cursor.getColumnIndex("isRead")) == 1;
			entity.tag_utype = cursor.getInt(cursor.getColumnIndex("tag_utype"));
			friendList.add(entity);
		}
		
		if(cursor!=null) cursor.close();
		return friendList;
	}
	
	/**
	 * 添加一个成员到具体的成员表
	 * @param values
	 */
	public void insertForMember(ContentValues values,String muid)
	{
		// Like insertForUser, this changes the caller's ContentValues, here setting muid.
		values.put("muid", muid);
		System.out.println("sql执行啦添加方法");
		database.insert(ChatDbConstants.tableName, null, values);
	}
	
	/**
	 * 根据关键字搜索好友
	 * 并且匹配到某个字段
	 */
	public List<MsgFriendEntity> searchFriends(String uid,String search)
	{
		List<MsgFriendEntity> friendList = new ArrayList<MsgFriendEntity>();
		// Unlike the two search methods above, no tag_utype filter and no ORDER BY, so row order
		// is whatever SQLite returns.
		String sql ="select * from "+ChatDbConstants.tableName + " where uid=? and search like ?";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid), "%"+search+"%"});
		while(cursor.moveToNext())
		{
			MsgFriendEntity entity = new MsgFriendEntity();
			entity.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
			entity.tag_uid = cursor.getString(cursor.getColumnIndex("tag_uid"));
			entity.id = cursor.getInt(cursor.getColumnIndex("group_id"));
			entity.name = cursor.getString(cursor.getColumnIndex("group_name"));
			entity.head_img = cursor.getString(cursor.getColumnIndex("head_img"));
			entity.acc = cursor.getString(cursor.getColumnIndex("acc"));
			entity.is_only = cursor.getInt(cursor.getColumnIndex("is_only"));
			entity.isRead = cursor.getInt(cursor.getColumnIndex("isRead")) == 1;
			entity.tag_utype = cursor.getInt(cursor.getColumnIndex("tag_utype"));
			friendList.add(entity);
		}
		if(cursor!=null) cursor.close();
		return friendList;
	}
	
	/**
	 * 
	 * 获取聊天记录
	 */
	public List<ChatMessage> getChatMessages(String uid,String memberId)
	{
		// Oldest create_time first, the reverse direction of getMessages, which sorts by _id
		// descending.
		String sql = "select  * from "+ChatDbConstants.tableName+" where uid=? and muid=? order by create_time asc";
		List<ChatMessage> chatList = new ArrayList<ChatMessage>();
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(memberId)});
		// An exception while reading stops the loop and returns the messages read so far; finally
		// closes the cursor in every case.
		try {
			if(cursor.moveToFirst())
			{
				// moveToFirst guards the do-while so an empty result skips reading and returns an
				// empty list.
				do{
					ChatMessage chatMessage = new ChatMessage();
					chatMessage.content = cursor.getString(cursor.getColumnIndex("content"));
					chatMessage.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
					chatMessage.fromAcc = cursor.getString(cursor.getColumnIndex("from_acc"));
					// ownerId is filled from the row's _id.
					chatMessage.ownerId = cursor.getString(cursor.getColumnIndex("_id"));
					chatMessage.imgUrl = cursor.getString(cursor.getColumnIndex("img_url"));
					chatMessage.msgType = cursor.getInt(cursor.getColumnIndex("msg_type"));
					chatMessage.uidFrom = cursor.getString(cursor.getColumnIndex("uid_from"));
					chatMessage.uidTo = cursor.getString(cursor.getColumnIndex("uid_to"));
					chatMessage.voiceUrl = cursor.getString(cursor.getColumnIndex("voice_url"));
					chatList.add(chatMessage);
				}while(cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			cursor.close();
		}
		return chatList;
	}
	
	
}
