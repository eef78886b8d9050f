/*
 * Creates the message table the first time the database file is opened and leaves it unchanged
 * afterwards.
 */
package com.aldavex.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the chat database read by MessageDao: one table holding the consultation messages
 * (duid/muid), the colleague chat messages (uid/muid) and the friend rows (uid, group_id, tag_uid).
 */
public final class ChatDbConstants extends SQLiteOpenHelper {
	/******数据库名称****/
	public static String databaseName = "myChat.db";
	/******表名****/
	public static String tableName = "message";
	/******数据库版本****/
	public static int databaseVersion = 1;

	public ChatDbConstants(Context context) {
		// Name and version are read from the static fields each time a helper is built, so
		// changing those fields affects only helpers created later.
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder();
		// One wide table holds every kind of row; columns a row type does not use stay null, and
		// only _id is filled automatically.
		builder.append("CREATE TABLE IF NOT EXISTS ")
		.append(tableName).append("(")
		.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,")
		.append("id varchar,")
		.append("uid varchar,")
		.append("duid varchar,")
		.append("muid varchar,")
		.append("content varchar,")
		.append("_from varchar,")
		.append("fhead varchar,")
		.append("img_url varchar,")
		.append("image_path varchar,")
		.append("voice_path varchar,")
		.append("voice_url varchar,")
		.append("msg_type integer,")
		.append("voice_length integer,")
		.append("image_hight integer,")
		.append("image_with integer,")
		.append("is_read integer,")
		.append("send_statiu integer,")
		.append("create_time varchar,")
		.append("from_acc varchar,")
		.append("uid_from varchar,")
		.append("uid_to varchar,")
		.append("nickName varchar,")
		.append("head_img varchar,")
		.append("acc varchar,")
		.append("tag_uid varchar,")
		.append("tag_utype integer,")
		.append("group_id integer,")
		.append("group_name varchar,")
		.append("isRead integer,")
		.append("is_only integer,")
		.append("search varchar")
		.append(")");
		// IF NOT EXISTS makes a repeated run harmless when the table is already there.
		db.execSQL(builder.toString());
	}

	/**
	 * Empty: raising databaseVersion calls this and changes nothing, so columns added in onCreate
	 * appear only in newly created databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
