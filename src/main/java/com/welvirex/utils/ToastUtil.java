package com.welvirex.utils;

import android.widget.Toast;

import com.welvirex.LwgkApplication;

/**
 * Short toast on the application context.
 */
public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(LwgkApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }
}
