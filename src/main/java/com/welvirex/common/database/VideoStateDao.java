/*
 * Reads and writes per-user video status rows in the my_vido_states table of VideoStateDbHelper.
 * The constructor opens a writable database once, and every method below uses it. recordState
 * inserts a row for a video only when the current user has none yet. setState updates that user's
 * row, getStatus reads it back, and queryByCurrentUser lists all of the user's rows. The user id
 * comes from AppPreferences on each call and is stored as text.
 */
package com.welvirex.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.VideStateBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放状态数据库操作类
 */

public class VideoStateDao {

    /**
     * Each VideoStateDao builds its own helper. The writable database opened from it is shared by
     * all methods of that instance.
     */
    private VideoStateDbHelper dbHelper;
    private SQLiteDatabase db;

    public VideoStateDao() {
        dbHelper = new VideoStateDbHelper(LwgkApplication.appContext);
        db = dbHelper.getWritableDatabase();
    }

    //增加数据
    private void insertState(String vidoName, String states, String userId) {
        // The user id arrives already converted to a string. SQLite assigns the autoincrement _id.
        ContentValues values = new ContentValues();
        values.put(VideoStateDbHelper.COLUMN_USER_ID, userId);
        values.put(VideoStateDbHelper.COLUMN_STATUS, states);
        values.put(VideoStateDbHelper.COLUMN_VIDEO_NAME, vidoName);
        db.insert(VideoStateDbHelper.TABLE_NAME, null, values);
        System.out.println("增加的数据是：===name: " + vidoName + ", age: " + states + ", id: " + userId);
    }

    //删除数据
    private void deleteState(String vidoName) {
        // The where clause has no user id, so this removes the rows for this name for every user.
        int n = db.delete(VideoStateDbHelper.TABLE_NAME, "videoName = ?", new String[]{vidoName});
        System.out.println("删除的条数是：===" + n);
    }

    //修改数据
    private void updateState(String vidoName, String states) {
        // The update is limited to the current user's row for this video. If no such row exists,
        // nothing changes and no row is added.
        int userId = new AppPreferences(LwgkApplication.appContext).getUserId();
        ContentValues values = new ContentValues();
        values.put(VideoStateDbHelper.COLUMN_STATUS, states);
        values.put(VideoStateDbHelper.COLUMN_VIDEO_NAME, vidoName);
        db.update(VideoStateDbHelper.TABLE_NAME, values, "videoName = ? AND " + VideoStateDbHelper.COLUMN_USER_ID + " = ?", new String[]{vidoName, userId + ""});
        System.out.println("修改的数据是：===name: " + vidoName + ", age: " + states + ", id: " + userId);
    }

    /**
     * Returns every user's rows for one video name. recordState uses it to see whether the current
     * user already has a row.
     */
    private List<VideStateBeen> queryByVideoName(String vidoName) {
        String name = null, age = null, id = null;
        Cursor cursor = db.query(VideoStateDbHelper.TABLE_NAME, new String[]{VideoStateDbHelper.COLUMN_USER_ID, VideoStateDbHelper.COLUMN_VIDEO_NAME, VideoStateDbHelper.COLUMN_STATUS},
                VideoStateDbHelper.COLUMN_VIDEO_NAME + " = ?", new String[]{vidoName}, null, null, VideoStateDbHelper.COLUMN_STATUS + " desc");
        List<VideStateBeen> list = new ArrayList<>();
        // Column indexes are looked up once before the loop. The projection lists all three
        // columns, so none comes back as -1.
        int videoName = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_VIDEO_NAME);
        int states = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_STATUS);
        int userId = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_USER_ID);
        while (cursor.moveToNext()) {
            VideStateBeen videStateBeen = new VideStateBeen();
            name = cursor.getString(videoName);
            age = cursor.getString(states);
            id = cursor.getString(userId);
            videStateBeen.setVidoName(name);
            videStateBeen.setUserId(id);
            videStateBeen.setStates(age);
            list.add(videStateBeen);
            System.out.println("查询到的数据是：===name: " + name + ", age: " + age + ", id: " + id);
        }
        cursor.close();
        return list;
    }

    /**
     * 往数据库中添加数据
     *
     * @param vidoName 视频名称
     * @param status   视频状态
     */
    public void recordState(String vidoName, String status) {
        // The int id is compared as text with the stored Uerid string, so id 7 matches the stored
        // value "7".
        int userId = new AppPreferences(LwgkApplication.appContext).getUserId();
        List<VideStateBeen> list = queryByVideoName(vidoName);//根据视频名称查询视频数据库
        // No row exists for this video for any user, so the first row is inserted.
        if (list.size() == 0)
            insertState(vidoName, status, userId + "");
        else {
            // Insert only when none of the existing rows belongs to the current user. An existing
            // row keeps its status, so recordState never changes a status; only setState does.
            boolean found = false;
            for (VideStateBeen been : list) {
                if (TextUtils.equals(userId + "", been.getUserId())) {
                    found = true;
                }
            }
            if (!found)
                insertState(vidoName, status, userId + "");
        }
    }

    /**
     * 根据当前登录的用户查询
     */
    public List<VideStateBeen> queryByCurrentUser() {
        int userId = new AppPreferences(LwgkApplication.appContext).getUserId();
        String name = null, age = null, id = null;
        // The status column is varchar and holds strings, so the descending sort is by text: "9"
        // comes before "10".
        Cursor cursor = db.query(VideoStateDbHelper.TABLE_NAME, new String[]{VideoStateDbHelper.COLUMN_USER_ID, VideoStateDbHelper.COLUMN_VIDEO_NAME, VideoStateDbHelper.COLUMN_STATUS},
                VideoStateDbHelper.COLUMN_USER_ID + " = ?", new String[]{userId + ""}, null, null, VideoStateDbHelper.COLUMN_STATUS + " desc");
        List<VideStateBeen> list = new ArrayList<>();
        int videoName = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_VIDEO_NAME);
        int states = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_STATUS);
        int userIdIndex = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_USER_ID);
        while (cursor.moveToNext()) {
            VideStateBeen videStateBeen = new VideStateBeen();
            name = cursor.getString(videoName);
            age = cursor.getString(states);
            id = cursor.getString(userIdIndex);
            videStateBeen.setVidoName(name);
            videStateBeen.setUserId(id);
            videStateBeen.setStates(age);
            list.add(videStateBeen);
            System.out.println("查询到的数据是：===name: " + name + ", age: " + age + ", id: " + id);
        }
        cursor.close();
        return list;
    }

    /**
     * 根据视频名称查询状态
     *
     * @param vidoName 视频名称
     * @return status  未查到时为 "0"
     */
    public String getStatus(String vidoName) {
        // Only the current user's rows match. Status is sorted descending as text and each row overwrites
        // states, so the last, smallest value wins. "0" is returned only when no row exists.
        int userId = new AppPreferences(LwgkApplication.appContext).getUserId();
        String states = "0";
        Cursor cursor = db.query(VideoStateDbHelper.TABLE_NAME, new String[]{VideoStateDbHelper.COLUMN_USER_ID, VideoStateDbHelper.COLUMN_VIDEO_NAME, VideoStateDbHelper.COLUMN_STATUS},
                VideoStateDbHelper.COLUMN_VIDEO_NAME + " = ? AND " + VideoStateDbHelper.COLUMN_USER_ID + " = ?", new String[]{vidoName, userId + ""}, null, null, VideoStateDbHelper.COLUMN_STATUS + " desc");
        int videoName = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_VIDEO_NAME);
        int status = cursor.getColumnIndex(VideoStateDbHelper.COLUMN_STATUS);
        while (cursor.moveToNext()) {

            String name = cursor.getString(videoName);
            states = cursor.getString(status);
            System.out.println("查询到的数据是：===name: " + name + ", age: " + states + ", id: ");
        }
        cursor.close();
        return states;
    }

    /**
     * 根据视频名称设置视频状态
     *
     * @param vidoName 视频名称
     * @param states   视频状态
     */
    public void setState(String vidoName, String states) {
        // Update only. A status sticks only after recordState has created the row for this user
        // and video.
        updateState(vidoName, states);
    }
}
