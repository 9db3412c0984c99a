package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;

/**
 * Reads the module's "share_data" preferences, the file {@link SharedPrefs} writes (token, ...).
 */
public class SpUtils {

    private SpUtils() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return SharedPrefs.getString2(context, key, defaultValue);
    }
}
