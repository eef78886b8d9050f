/*
 * Opens version 1 of the myYizhu.db database and, when the file is first created, builds the yizhu
 * table that PhraseDao reads and writes.
 */
package com.aldavex.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PhraseDbHelper extends SQLiteOpenHelper{
	/******数据库名称****/
	public static String databaseName ="myYizhu.db";
	/******表名****/
	public static String tableName = "yizhu";
	/******数据库版本****/
	public static int databaseVersion = 1;
	
	public PhraseDbHelper(Context context)
	{
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder();
		// _id is the generated key; id, create_time and last_motify are varchar, so ordering on
		// create_time compares text, while use_times, priority and is_system are integers.
		builder.append("CREATE TABLE IF NOT EXISTS ")
		.append(tableName).append("(")
		.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,")
		.append("id" + " varchar,")
		.append("duid" + " varchar,")
		.append("content" +" varchar,")
		.append("group_id" +" varchar,")
		.append("category_name" +" varchar,")
		.append("create_time" +" varchar,")
		.append("last_motify" + " varchar,")
		.append("use_times" + " integer,")
		.append("priority" + " integer,")
		.append("is_system" + " integer")
		.append(")");
		db.execSQL(builder.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
