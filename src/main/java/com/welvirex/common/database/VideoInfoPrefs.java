/*
 * Keeps, for each user, a comma-separated string of video names in the vidoInfo SharedPreferences
 * file, keyed by the user id. addVideo appends a name that is not yet present. getVideoList splits
 * the stored string into items. removeVideo cuts a name out and tidies the commas left behind.
 * isNotSaved reads the raw preferences XML to test whether a name appears anywhere in it. The
 * prefs field is loaded lazily by whichever method first needs it.
 */
package com.welvirex.common.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频信息记录类  ----保存用户视频
 */

public class VideoInfoPrefs {
    private static final String PREFS_NAME = "vidoInfo";
    /**
     * Loaded from the application context on first use and reused after that.
     */
    private static android.content.SharedPreferences prefs;

    public static void addVideo(String videoName) {
        if (prefs == null) {
            prefs = LwgkApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = prefs.edit();
        StringBuffer sb = new StringBuffer();
        String videoIds = getVideoIds();
        // Membership is a substring test on the whole stored string. For example, with "abc"
        // stored, addVideo("ab") writes nothing.
        if (!videoIds.contains(videoName)) {
            // With commas present, the list is rebuilt without blank entries before the new name
            // is appended. For example, "a,,b" plus "c" becomes "a,b,c".
            if (videoIds.contains(",")) {
                String[] split = videoIds.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i].trim())) {
                        sb.append(split[i] + ",");
                    }
                }
                sb.append(videoName);
            } else if (!TextUtils.isEmpty(videoIds) && !videoIds.contains(",")) {
                sb.append(videoIds);
                sb.append(",");
                sb.append(videoName);
            } else if (TextUtils.isEmpty(videoIds)) {
                sb.append(videoName);
            }
            // The user id is the key, so each user keeps a separate list in the same file.
            edit.putString(new AppPreferences(LwgkApplication.appContext).getUserId() + "", sb.toString().trim());
            edit.commit();
        }
    }

    public static String getVideoIds() {
        if (prefs == null)
            prefs = LwgkApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String userId = new AppPreferences(LwgkApplication.appContext).getUserId() + "";
        return prefs.getString(userId, "");
    }

    public static List<String> getVideoList() {
        List<String> list = new ArrayList<>();
        String videoIds = getVideoIds();
        // String.split drops trailing empty strings but keeps inner and leading ones. So "a,,b"
        // gives "a", "", "b", and ",a" gives "", "a".
        if (videoIds.contains(",")) {
            String[] split = videoIds.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        } else if (!TextUtils.isEmpty(videoIds) && !videoIds.contains(",")) {
            list.add(videoIds);
        } else if (TextUtils.isEmpty(videoIds)) {
            list.clear();
        }
        return list;
    }

    public static void removeVideo(String videoId) {
        String videoIds = getVideoIds();
        // String.replace removes every occurrence, including inside longer names. For example,
        // removing "b" from "a,b,c" leaves "a,,c".
        if (videoIds.contains(videoId)) {
            videoIds = videoIds.replace(videoId, "");
        }
        // Each ",," becomes ",", so "a,,c" turns into "a,c". Then at most one comma is trimmed
        // from each end, so removing "a" from "a,b" gives ",b" and then "b".
        if (videoIds.contains(",,")) {
            videoIds = videoIds.replace(",,", ",");
        }

        if (videoIds.startsWith(",")) {
            videoIds = videoIds.substring(1, videoIds.length());
        }
        if (videoIds.endsWith(",")) {
            videoIds = videoIds.substring(0, videoIds.length() - 1);
        }
        // The result is written even when videoId was not in the list.
        if (prefs==null) {
            prefs = LwgkApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        android.content.SharedPreferences.Editor edit = prefs.edit();
        edit.putString(new AppPreferences(LwgkApplication.appContext).getUserId() + "", videoIds);
        edit.commit();
    }

    // 文件不存在、不可读或读取失败时返回 false
    public static boolean isNotSaved(String videoId) {
        boolean tag = false;
        // Reads the preferences XML straight from the app data directory instead of through the
        // SharedPreferences API.
        File file = new File(LwgkApplication.appContext.getApplicationInfo().dataDir + "/shared_prefs", PREFS_NAME + ".xml");
        String content = "";
        if (file.exists() && file.canRead()) {
            try {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line + "\n");
                }
                content = sb.toString();

                br.close();
                // The match runs against the whole XML text, which holds every user's list and the
                // markup. A name found anywhere counts as saved.
                if (content.contains(videoId)) {
                    tag = false;
                } else {
                    tag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return tag;
    }
}
