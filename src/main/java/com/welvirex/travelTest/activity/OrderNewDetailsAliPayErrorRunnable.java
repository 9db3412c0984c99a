/*
 * Shows the message from a failed AliPay pay reply as a short toast. OrderNewDetailsPayCallback
 * posts it with runOnUiThread so the toast is shown on the UI thread. Only model is read in run().
 */
package com.welvirex.travelTest.activity;

import com.welvirex.bean.AliPayModel;
import com.welvirex.travelTest.utils.ToastUtil;

class OrderNewDetailsAliPayErrorRunnable implements Runnable {

    final OrderNewDetailsPayCallback callback;
    final AliPayModel model;

    OrderNewDetailsAliPayErrorRunnable(OrderNewDetailsPayCallback callback, AliPayModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(model.getMessage());
    }
}
