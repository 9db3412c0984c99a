/*
 * Opens or creates wait.db and, only when the file is first made, builds a wait table whose rows
 * hold an autoincrement id, a text vid and an integer status.
 */
package com.welvirex.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WaitDbHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "wait.db";
    private static Integer DB_VERSION = 1;

    public WaitDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table " + "wait"
                + "(id integer primary key autoincrement" +
                ",vid text" +
                ",status integer" +
                ")";
        db.execSQL(sql);
    }

    /**
     * Runs only when DB_VERSION exceeds the version stored in the file, and leaves the existing
     * table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
