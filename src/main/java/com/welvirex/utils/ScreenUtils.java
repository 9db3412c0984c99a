package com.welvirex.utils;

import android.content.Context;

/**
 * Screen size of the given context's display.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
