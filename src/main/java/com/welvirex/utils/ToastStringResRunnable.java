/*
 * Works like ToastResRunnable: it shows the resource id as a short toast through the application
 * context and saves it in ToastUtils.toast.
 */
package com.welvirex.utils;

import android.widget.Toast;

import com.welvirex.LwgkApplication;

final class ToastStringResRunnable implements Runnable {
    final int resId;

    ToastStringResRunnable(int resId) {
        this.resId = resId;
    }

    @Override
    public void run() {
        ToastUtils.toast = Toast.makeText(LwgkApplication.appContext, resId, Toast.LENGTH_SHORT);
        ToastUtils.toast.show();
    }
}
