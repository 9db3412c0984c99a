/*
 * Deletes the app's internal cache folder, and its external cache folder when external storage is
 * mounted, walking each tree depth-first so every folder is empty by the time its own delete runs.
 */
package com.welvirex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache folders.
 */
public class CacheSizeUtils {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        // The folder passed in is deleted as well, and the result reflects only this last delete.
        return dir.delete();
    }
}
