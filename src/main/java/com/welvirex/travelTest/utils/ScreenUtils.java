package com.welvirex.travelTest.utils;

import android.content.res.Configuration;

import com.welvirex.LwgkApplication;

/**
 * The screen helpers of com.welvirex.travelTest.weight.ScreenUtils, plus the large-screen test
 * the shenlun answer screen uses.
 */
public class ScreenUtils extends com.welvirex.travelTest.weight.ScreenUtils {

    /** Screen size class LARGE or XLARGE (tablets). */
    public static boolean isLargeScreen() {
        int size = LwgkApplication.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
