/*
 * Shows short or long toasts through the static LwgkApplication.context, building a new Toast on
 * each call.
 */
package com.welvirex.travelTest.utils;

import android.widget.Toast;

import com.welvirex.LwgkApplication;

public class ToastUtil {

    private static Toast shortToast;
    private static Toast longToast;

    public static void showShortToast(String txt) {
            // Each call replaces the stored toast without cancelling the one already showing.
            shortToast = Toast.makeText(LwgkApplication.context, txt, Toast.LENGTH_SHORT);
            shortToast.show();
    }

    public static void showLongToast(int txt) {
            // The int is a string resource id; an unknown id throws Resources.NotFoundException.
            longToast = Toast.makeText(LwgkApplication.context, txt, Toast.LENGTH_LONG);
            longToast.show();
    }
}
