/*
 * Shows the failed WeChat pay reply's server message as a toast on the order details activity;
 * PayCallback posts it with runOnUiThread.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.WxPayModel;

class WxPayErrorRunnable implements Runnable {
    final PayCallback callback;
    final WxPayModel model;

    WxPayErrorRunnable(PayCallback callback, WxPayModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void run() {
        callback.activity.showToast(model.getMessage());
    }
}
