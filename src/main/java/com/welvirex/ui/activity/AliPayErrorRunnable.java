/*
 * Shows the failed Alipay reply's server message as a toast on the order details activity;
 * PayCallback posts it with runOnUiThread.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.AliPayModel;

class AliPayErrorRunnable implements Runnable {
    final PayCallback callback;
    final AliPayModel model;

    AliPayErrorRunnable(PayCallback callback, AliPayModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void run() {
        callback.activity.showToast(model.getMessage());
    }
}
