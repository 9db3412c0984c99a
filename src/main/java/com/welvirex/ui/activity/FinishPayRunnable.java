/*
 * Closes the pay activity that launched the Alipay task; it is posted to the UI thread after
 * payment.
 */
package com.welvirex.ui.activity;

class FinishPayRunnable implements Runnable {
    final AliPayRunnable task;

    FinishPayRunnable(AliPayRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.activity.finish();
    }
}
