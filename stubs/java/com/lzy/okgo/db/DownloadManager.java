// Stand-in for OkGo 3 (com.lzy.okgo) db.DownloadManager: the download table (SQLite "okgo.db",
// table "download") that keeps each download's Progress across runs.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final String TABLE = "download";
    private static volatile DownloadManager instance;

    private final SQLiteOpenHelper helper;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(OkGo.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    private DownloadManager(Context context) {
        helper = new SQLiteOpenHelper(context, "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + Progress.TAG + " VARCHAR PRIMARY KEY NOT NULL, "
                        + Progress.URL + " VARCHAR, " + Progress.FOLDER + " VARCHAR, " + Progress.FILE_PATH + " VARCHAR, "
                        + Progress.FILE_NAME + " VARCHAR, " + Progress.FRACTION + " VARCHAR, " + Progress.TOTAL_SIZE + " INTEGER, "
                        + Progress.CURRENT_SIZE + " INTEGER, " + Progress.STATUS + " INTEGER, " + Progress.PRIORITY + " INTEGER, "
                        + Progress.DATE + " INTEGER, " + Progress.REQUEST + " BLOB, " + Progress.EXTRA1 + " BLOB, "
                        + Progress.EXTRA2 + " BLOB, " + Progress.EXTRA3 + " BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public Progress get(String tag) {
        List<Progress> list = query(null, Progress.TAG + "=?", new String[]{tag}, null, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Progress> getAll() {
        return query(null, null, null, null, null, Progress.DATE + " ASC", null);
    }

    public List<Progress> getFinished() {
        return query(null, Progress.STATUS + "=?", new String[]{String.valueOf(Progress.FINISH)}, null, null, null, null);
    }

    public List<Progress> getDownloading() {
        return query(null, Progress.STATUS + " not in(?)", new String[]{String.valueOf(Progress.FINISH)}, null, null, null, null);
    }

    public synchronized List<Progress> query(String[] columns, String selection, String[] selectionArgs,
                                             String groupBy, String having, String orderBy, String limit) {
        List<Progress> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(parseCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public synchronized boolean replace(Progress progress) {
        return helper.getWritableDatabase().replace(TABLE, null, toContentValues(progress)) != -1;
    }

    public void replace(List<Progress> list) {
        for (Progress progress : list) {
            replace(progress);
        }
    }

    public synchronized boolean update(Progress progress) {
        return helper.getWritableDatabase().update(TABLE, toContentValues(progress), Progress.TAG + "=?", new String[]{progress.tag}) > 0;
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, Progress.TAG + "=?", new String[]{tag});
    }

    public synchronized boolean clear() {
        return helper.getWritableDatabase().delete(TABLE, null, null) >= 0;
    }

    private static ContentValues toContentValues(Progress progress) {
        ContentValues values = new ContentValues();
        values.put(Progress.TAG, progress.tag);
        values.put(Progress.URL, progress.url);
        values.put(Progress.FOLDER, progress.folder);
        values.put(Progress.FILE_PATH, progress.filePath);
        values.put(Progress.FILE_NAME, progress.fileName);
        values.put(Progress.FRACTION, progress.fraction);
        values.put(Progress.TOTAL_SIZE, progress.totalSize);
        values.put(Progress.CURRENT_SIZE, progress.currentSize);
        values.put(Progress.STATUS, progress.status);
        values.put(Progress.PRIORITY, progress.priority);
        values.put(Progress.DATE, progress.date);
        values.put(Progress.REQUEST, toBytes(progress.request));
        values.put(Progress.EXTRA1, toBytes(progress.extra1));
        values.put(Progress.EXTRA2, toBytes(progress.extra2));
        values.put(Progress.EXTRA3, toBytes(progress.extra3));
        return values;
    }

    private static Progress parseCursor(Cursor cursor) {
        Progress progress = new Progress();
        progress.tag = cursor.getString(cursor.getColumnIndex(Progress.TAG));
        progress.url = cursor.getString(cursor.getColumnIndex(Progress.URL));
        progress.folder = cursor.getString(cursor.getColumnIndex(Progress.FOLDER));
        progress.filePath = cursor.getString(cursor.getColumnIndex(Progress.FILE_PATH));
        progress.fileName = cursor.getString(cursor.getColumnIndex(Progress.FILE_NAME));
        progress.fraction = cursor.getFloat(cursor.getColumnIndex(Progress.FRACTION));
        progress.totalSize = cursor.getLong(cursor.getColumnIndex(Progress.TOTAL_SIZE));
        progress.currentSize = cursor.getLong(cursor.getColumnIndex(Progress.CURRENT_SIZE));
        progress.status = cursor.getInt(cursor.getColumnIndex(Progress.STATUS));
        progress.priority = cursor.getInt(cursor.getColumnIndex(Progress.PRIORITY));
        progress.date = cursor.getLong(cursor.getColumnIndex(Progress.DATE));
        progress.request = (Request<?, ? extends Request>) fromBytes(cursor.getBlob(cursor.getColumnIndex(Progress.REQUEST)));
        progress.extra1 = (Serializable) fromBytes(cursor.getBlob(cursor.getColumnIndex(Progress.EXTRA1)));
        progress.extra2 = (Serializable) fromBytes(cursor.getBlob(cursor.getColumnIndex(Progress.EXTRA2)));
        progress.extra3 = (Serializable) fromBytes(cursor.getBlob(cursor.getColumnIndex(Progress.EXTRA3)));
        return progress;
    }

    private static byte[] toBytes(Object object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
