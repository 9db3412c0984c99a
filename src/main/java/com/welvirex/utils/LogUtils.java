/*
 * Thin wrappers around Android Log at info, debug and error level that write only when
 * AppConfig.ENABLE_LOG is true; logError does the same as e.
 */
package com.welvirex.utils;

import android.util.Log;

import com.welvirex.constants.AppConfig;

/**
 * Logcat output, switched by AppConfig.ENABLE_LOG.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        if (AppConfig.ENABLE_LOG) {
            // Concatenating with the empty literal turns a null message into the text null.
            Log.i(tag, "" + msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (AppConfig.ENABLE_LOG) {
            Log.d(tag, "" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (AppConfig.ENABLE_LOG) {
            Log.e(tag, "" + msg);
        }
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}
