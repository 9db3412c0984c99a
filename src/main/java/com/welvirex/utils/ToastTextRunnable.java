/*
 * Shows the given text as a short toast with the application context; the new toast replaces
 * ToastUtils.toast, so cancelToast targets it.
 */
package com.welvirex.utils;

import android.widget.Toast;

import com.welvirex.LwgkApplication;

final class ToastTextRunnable implements Runnable {
    final String text;

    ToastTextRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        ToastUtils.toast = Toast.makeText(LwgkApplication.appContext, text, Toast.LENGTH_SHORT);
        ToastUtils.toast.show();
    }
}
