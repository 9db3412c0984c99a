/*
 * Wraps each toast request in a Runnable and hands it to ThreadUtils.runOnUiThread. The runnables
 * build the toast from the application context, leaving the Context parameters here unused, and
 * record it in the shared toast field that cancelToast reads.
 */
package com.welvirex.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.welvirex.travelTest.utils.ThreadUtils;

public class ToastUtils {

    /**
     * The most recent toast; the show runnables write it and ToastCancelRunnable reads it.
     */
    static Toast toast;

    private ToastUtils() {
        //do nothing
    }
    public static void showToastResId(Context context, int resId) {
        Runnable runnable = new ToastResRunnable(resId);
        ThreadUtils.runOnUiThread(runnable);
    }
    public static void showToastResIdOnly(@StringRes int resId) {
        Runnable runnable = new ToastStringResRunnable(resId);
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void showToastText(String text) {
        Runnable runnable = new ToastTextRunnable(text);
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void showToastMessage(Context context, String message) {
        Runnable runnable = new ToastMessageRunnable(message);
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void cancelToast(){
        Runnable runnable = new ToastCancelRunnable();
        ThreadUtils.runOnUiThread(runnable);
    }
}
