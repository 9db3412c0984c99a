package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;
import android.net.Uri;

import com.welvirex.utils.FileUtils;

import java.io.File;

/**
 * Folders and file paths of the feedback screen's pictures.
 */
public class PathUtils {

    private PathUtils() {
    }

    /** Makes the folder when it is missing and returns its path. */
    public static String ensureDirectoryExists(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** The file path behind a picked picture's URI (the app's {@link FileUtils#getFilePath(Context, Uri)}). */
    public static String getPathFromUri(Context context, Uri uri) {
        return FileUtils.getFilePath(context, uri);
    }
}
