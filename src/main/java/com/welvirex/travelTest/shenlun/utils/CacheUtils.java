/*
 * Measures and empties the app's internal and external cache folders: getCacheSize adds up file
 * lengths recursively and formats the total, and clearAllCache deletes everything inside both
 * folders while keeping the folders themselves.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class CacheUtils {

    private CacheUtils() {
    }

    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable; folderSize counts
        // that as 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the folder can't be read, which is counted as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied before its own delete, since File.delete fails on a
                // non-empty directory; failed deletes are ignored and the rest are still tried.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /** 0 gives "0KB", 1536 gives "1.50KB", 3 MiB gives "3.00MB". */
    static String formatSize(long size) {
        // Units switch at 1024 of the previous one, and anything under 1024 bytes prints raw, e.g.
        // 512 gives 512B.
        double kb = size / 1024.0;
        if (kb < 1) {
            return size == 0 ? "0KB" : size + "B";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
