/*
 * Stores phrase rows in the table PhraseDbHelper creates and reads them back as YizhuBean lists.
 * The uid arguments are matched against the duid column, and the updates and deletes by id match
 * the text id column rather than the _id key. Every reader builds beans the same way and closes
 * its cursor before returning; the readers differ only in their filters and order.
 */
package com.aldavex.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aldavex.myake.entity.YizhuBean;

import java.util.ArrayList;

/**
 * 用户对应的医嘱
 *
 */
public final class PhraseDao {
	private PhraseDbHelper helper;
	private SQLiteDatabase database;
	public static int pageSize = 100;
	
	public PhraseDao(Context context)
	{
		helper = new PhraseDbHelper(context);
		// When the database file does not exist yet, this call runs PhraseDbHelper.onCreate, so
		// the table is there before any method below runs.
		database = helper.getWritableDatabase();
	}
	/**
	 * 根据类型显示所有医嘱
	 * @param uid
	 * @param groupId
	 * @return
	 */
	public ArrayList<YizhuBean> getPhrasesByGroup(String uid,String groupId)
	{
		ArrayList<YizhuBean> list = new ArrayList<YizhuBean>();
		// Sorted by use_times ascending, so never-used phrases in the group come first; SQLite
		// sorts NULL before 0 here.
		String sql = "select * from "+PhraseDbHelper.tableName+" where duid=? and group_id=? order by use_times";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(groupId)});
		while(cursor.moveToNext())
		{	
			YizhuBean msg = new YizhuBean();
			msg.content = cursor.getString(cursor.getColumnIndex("content"));
			
			msg.isSystem = cursor.getInt(cursor.getColumnIndex("is_system")) == 1;
			msg.groupId = cursor.getString(cursor.getColumnIndex("group_id"));
			msg.id = cursor.getString(cursor.getColumnIndex("id"));
			msg.useTimes = cursor.getInt(cursor.getColumnIndex("use_times"));
			// isNew is true whenever use_times is nonzero, so a phrase with use_times 0 gets
			// false.
			msg.isNew = msg.useTimes!=0;
			msg.lastChangeTiem = cursor.getString(cursor.getColumnIndex("last_motify"));
			msg.creatTiem = cursor.getString(cursor.getColumnIndex("create_time"));
			msg.category_name = cursor.getString(cursor.getColumnIndex("category_name"));
			msg.duid = cursor.getString(cursor.getColumnIndex("duid"));
			msg.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			
			list.add(msg);
		}
		
		if(cursor!=null) cursor.close();
		return list;
	}
	
	/**
	 * 删除所有的医嘱记录
	 */
	public void clearAll()
	{
		// _id is AUTOINCREMENT, so generated ids start at 1 and this condition matches every
		// generated row.
		database.delete(PhraseDbHelper.tableName, "_id>=?", new String[]{"0"});
	}
	
	/**
	 * 增加记录
	 * @param values
	 */
	
	public void insert(ContentValues values)
	{
		database.insert(PhraseDbHelper.tableName, null, values);
	}
	
	/**
	 * 根据id更新记录
	 * @param values
	 * @param id
	 */
	public void updateById(ContentValues values,String id)
	{
		// Matches the text id column, not _id; every row sharing that id is updated.
		database.update(PhraseDbHelper.tableName, values, "id=?", new String[]{id});
	}
	
	/**
	 * 根据id删除记录
	 * @param id
	 */
	public void deleteById(String id)
	{
		// Deletes all rows whose id text matches; _id plays no part.
		database.delete(PhraseDbHelper.tableName, "id=?", new String[]{id});
	}
	
	
	public ArrayList<YizhuBean> getUsedPhrases(String uid)
	{
		ArrayList<YizhuBean> list = new ArrayList<YizhuBean>();
		// Only phrases used at least once, most used first, ties broken by create_time descending;
		// create_time is varchar, so that tie-break compares text.
		String sql = "select * from "+PhraseDbHelper.tableName + " where duid=? and use_times> 0 order by use_times desc,create_time desc";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid)});
		while(cursor.moveToNext())
		{	
			YizhuBean msg = new YizhuBean();
			msg.content = cursor.getString(cursor.getColumnIndex("content"));
			msg.isSystem = cursor.getInt(cursor.getColumnIndex("is_system")) == 1;
			msg.groupId = cursor.getString(cursor.getColumnIndex("group_id"));
			msg.id = cursor.getString(cursor.getColumnIndex("id"));
			msg.useTimes = cursor.getInt(cursor.getColumnIndex("use_times"));
			msg.isNew = msg.useTimes!=0;
			msg.lastChangeTiem = cursor.getString(cursor.getColumnIndex("last_motify"));
			msg.creatTiem = cursor.getString(cursor.getColumnIndex("create_time"));
			msg.category_name = cursor.getString(cursor.getColumnIndex("category_name"));
			msg.duid = cursor.getString(cursor.getColumnIndex("duid"));
			msg.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			
			list.add(msg);
		}
		
		if(cursor!=null) cursor.close();
		return list;
	}
	
	
	public ArrayList<YizhuBean> getUnusedPhrases(String uid,String groupId)
	{
		ArrayList<YizhuBean> list = new ArrayList<YizhuBean>();
		// Returns non-system phrases that were never used, newest create_time first; rows with
		// NULL use_times or is_system fail the = 0 tests and are left out.
		String sql = "select * from "+PhraseDbHelper.tableName + " where duid=? and is_system= 0 and use_times= 0 order by create_time desc";
		Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(uid)});
		while(cursor.moveToNext())
		{	
			YizhuBean msg = new YizhuBean();
			msg.content = cursor.getString(cursor.getColumnIndex("content"));
			msg.isSystem = cursor.getInt(cursor.getColumnIndex("is_system")) == 1;
			msg.groupId = cursor.getString(cursor.getColumnIndex("group_id"));
			msg.id = cursor.getString(cursor.getColumnIndex("id"));
			msg.useTimes = cursor.getInt(cursor.getColumnIndex("use_times"));
			msg.isNew = msg.useTimes!=0;
			msg.lastChangeTiem = cursor.getString(cursor.getColumnIndex("last_motify"));
			msg.creatTiem = cursor.getString(cursor.getColumnIndex("create_time"));
			msg.category_name = cursor.getString(cursor.getColumnIndex("category_name"));
			msg.duid = cursor.getString(cursor.getColumnIndex("duid"));
			msg.priority = cursor.getInt(cursor.getColumnIndex("priority"));
			
			list.add(msg);
		}
		
		if(cursor!=null) cursor.close();
		return list;
	}
	
	
}
