/*
 * Defines the video state database, download_database.db, with one table, my_vido_states, holding
 * user id, status and video name as varchar. It exposes the table and column names that
 * VideoStateDao uses in its queries.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoStateDbHelper extends SQLiteOpenHelper {
    public static String DB_NAME = "download_database.db";
    public static final int  DB_VERSION = 1;
    public static final String TABLE_NAME = "my_vido_states";
    public static final String COLUMN_USER_ID = "Uerid";
    public static final String COLUMN_STATUS = "statuse";
    public static final String COLUMN_VIDEO_NAME = "videoName";

    public VideoStateDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No "if not exists" clause; SQLiteOpenHelper calls onCreate only for a database that has
        // no version yet.
        String sql = "create table my_vido_states(_id integer primary key autoincrement, "+
                COLUMN_USER_ID +" varchar, "+ COLUMN_STATUS +" varchar, "+ COLUMN_VIDEO_NAME +" varchar)";
        db.execSQL(sql);
    }

    /**
     * Empty, so raising DB_VERSION leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
