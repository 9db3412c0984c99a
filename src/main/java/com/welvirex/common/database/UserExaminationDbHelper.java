/*
 * Opens a per-user examination download database whose file name and table name both end in the
 * user id from AppPreferences. The table has the same columns as the fixed-name examination
 * helper: name, path, size, time, url and, at version 2, type. Upgrading from version 1 adds that
 * type column.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;

public class UserExaminationDbHelper extends SQLiteOpenHelper {

	private static Integer DB_VERSION = 2;

	public UserExaminationDbHelper(Context context){
		super(context, "downexaminationfile"+new AppPreferences(LwgkApplication.appContext).getUserId()+".db", null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// DB_VERSION is 2, so only the branch that includes the type column runs.
		if(DB_VERSION==1) {
			db.execSQL("create table if not exists downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " (id integer primary key autoincrement, "
					+ "name text, " + "path text, " + "size integer," + "time text, " + "url text)");
		} else if(DB_VERSION==2) {
			db.execSQL("create table if not exists downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " (id integer primary key autoincrement, "
					+ "name text, " + "path text, " + "size integer," + "time text, " + "url text,"+"type integer)");
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion<newVersion){
            // The table name is rebuilt from the user id read now. It names the right table only
            // while that id matches the one used when the constructor named the file.
            db.execSQL("ALTER TABLE downexaminationfile"+ new AppPreferences(LwgkApplication.appContext).getUserId() + " ADD COLUMN type  integer");
        }
	}

}
