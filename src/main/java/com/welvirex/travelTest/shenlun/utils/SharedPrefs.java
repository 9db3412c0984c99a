/*
 * Stores and reads single strings, ints, floats, booleans and longs in the private preferences
 * file named by prefsName, opening it through the given context on every call. Each put has a
 * matching get, and each get returns the supplied default when the key is absent.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;

public final class SharedPrefs {

    /**
     * Every method uses this one name, so all keys written here share a single file, separate from
     * the default preferences file that ObjectPrefs uses.
     */
    public final static String prefsName = "share_data";

    /**
     * apply updates the in-memory values at once and writes to disk in the background. No success
     * result comes back, and a following get on the same file already sees the new value.
     */
    public static void putString2(Context context, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getString2(Context context, String key,
                                   String defaultValue) {
        // Reading a key that was written with a different type throws ClassCastException instead
        // of returning the default.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    public static int getInt2(Context context, String key,
                             int defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    public static void putFloat2(Context context, String key, float value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putFloat(key, value).apply();
    }

    public static float getFloat2(Context context, String key,
                                float defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getFloat(key, defaultValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key,
                                     boolean defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static void putLong2(Context context, String key, long value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply();
    }

    public static long getLong2(Context context, String key,
                               long defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getLong(key, defaultValue);
    }
}
