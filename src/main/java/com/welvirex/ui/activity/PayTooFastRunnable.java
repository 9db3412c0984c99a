/*
 * Main-thread toast asking the user to slow down, shown when AliPayRunnable finds no order body.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.ToastUtils;

class PayTooFastRunnable implements Runnable {
    final AliPayRunnable task;

    PayTooFastRunnable(AliPayRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showToastMessage(task.callback.activity, "您点的太快了,慢一点！");
    }
}
