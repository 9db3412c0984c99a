/*
 * Opens a per-user SQLite database of downloaded files. The user id from AppPreferences ends both
 * the file name and the table name. Each row stores a download's name, path, size, time and url.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;

public class DownloadFileDbHelper extends SQLiteOpenHelper {


	private static Integer DB_VERSION = 1;

	public DownloadFileDbHelper(Context context){
		// The user id is read when the helper is constructed, so each user id gets its own
		// database file.
		super(context, "downloadfile"+new AppPreferences(LwgkApplication.appContext).getUserId()+".db", null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		//第一次创建数据库时执行的方法
		db.execSQL("create table if not exists downloadfile"+new AppPreferences(LwgkApplication.appContext).getUserId()+" (id integer primary key autoincrement, " 
				+ "name text, " + "path text, "
				+ "size integer,"+"time text, "+ "url text)");
	}

	/**
	 * Left empty, so raising DB_VERSION runs no migration and leaves the table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
