/*
 * Opens one fixed database, downexaminationfile0.db, with one table of downloaded files. The table
 * holds name, path, size, time and url, plus an integer type column at schema version 2.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ExaminationFileDbHelper extends SQLiteOpenHelper {

	private static Integer DB_VERSION = 2;

	public ExaminationFileDbHelper(Context context){
		super(context, "downexaminationfile"+0+".db", null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// DB_VERSION is 2, so only the second branch runs, and a fresh install gets the type
		// column at once.
		if(DB_VERSION==1) {
			db.execSQL("create table if not exists downexaminationfile" + 0 + " (id integer primary key autoincrement, "
					+ "name text, " + "path text, " + "size integer," + "time text, " + "url text)");
		} else if(DB_VERSION==2) {
			db.execSQL("create table if not exists downexaminationfile" + 0 + " (id integer primary key autoincrement, "
					+ "name text, " + "path text, " + "size integer," + "time text, " + "url text,"+"type integer)");
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls this only when the stored version is lower. Going from 1 to 2,
		// adding type gives old tables the same columns that onCreate makes.
		if (oldVersion<newVersion){
			db.execSQL("ALTER TABLE downexaminationfile" + 0 + " ADD COLUMN type  integer");
		}
	}


}
