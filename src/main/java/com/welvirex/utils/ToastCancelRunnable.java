/*
 * Cancels the toast last stored in ToastUtils.toast, if there is one.
 */
package com.welvirex.utils;

final class ToastCancelRunnable implements Runnable {

    @Override
    public void run() {
        if (ToastUtils.toast != null){
            ToastUtils.toast.cancel();
        }
    }
}
