package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.support.annotation.ColorInt;

/**
 * com.welvirex.base.StatusBarHelper under the name the shenlun answer screen uses.
 */
public class StatusBarHelper extends com.welvirex.base.StatusBarHelper {

    /** Colours the status bar; the content stays below it (not full screen). */
    public static void setColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, false);
    }
}
