/*
 * Static helpers for file locations and file data: reading manifest meta-data, choosing a storage
 * root, creating folders, deriving a download's file path from its URL, resolving file: and
 * content: URIs to paths, and formatting byte counts. The methods needing a context read the
 * application-wide LwgkApplication.appContext and fall back to defaults when it is null.
 */
package com.welvirex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.welvirex.LwgkApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Folders, file names of downloads, readable sizes, the paths behind content URIs and the app's
 * manifest meta-data.
 */
public class FileUtils {

    /** A manifest &lt;meta-data&gt; value of the application, "" when absent. */
    public static String getMetaData(String key) {
        // Before the application context is set there is nothing to read, so the empty string is
        // returned.
        Context context = LwgkApplication.appContext;
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Any value type is turned into text, e.g. an integer meta-data value comes back as
            // its decimal string.
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logError("FileUtils", e.toString());
        }
        return "";
    }

    /** The app's own folder on external storage, or its internal files folder. */
    public static String getRootDir() {
        Context context = LwgkApplication.appContext;
        if (context == null) {
            // Without a context, the public external storage root is used instead of an app
            // folder.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // getExternalFilesDir can still return null, so that case also falls back to the internal
        // files folder.
        File dir = isExternalStorageAvailable() ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Creates the folder (and its parents) when missing. */
    public static File createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Where a download of url is saved in dir: the last path segment of the URL. */
    public static String getFilePath(String dir, String url) {
        return buildFilePath(dir, url);
    }

    public static String buildFilePath(String dir, String url) {
        // The query is cut off before the last segment is taken, e.g. a/b/app.apk?v=2 gives
        // app.apk.
        String name = url;
        if (name != null) {
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        // Avoids a doubled slash when dir already ends with one.
        if (dir.endsWith("/")) {
            return dir + name;
        }
        return dir + "/" + name;
    }

    /** The file path behind a file: or content: URI, or null. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI without a scheme is treated like a file: URI, and its path is used as is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Providers that lack this column give a negative index or an exception, and both
            // cases end in null.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                LogUtils.logError("FileUtils", e.toString());
            } finally {
                // The cursor is closed on every path, including the early return inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    /** Bytes as B, KB, MB or GB with two decimals. */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Each unit starts at 1024 of the one below, e.g. 1536 gives 1.50KB; values under 1024 are
        // shown as whole bytes with no decimals.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }
}
