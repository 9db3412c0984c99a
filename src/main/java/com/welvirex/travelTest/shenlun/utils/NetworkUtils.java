package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's network check ({@link com.welvirex.utils.NetworkUtils}) under the essay module's name,
 * plus the tablet check the module's base screens use.
 */
public class NetworkUtils extends com.welvirex.utils.NetworkUtils {

    /** True on a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
