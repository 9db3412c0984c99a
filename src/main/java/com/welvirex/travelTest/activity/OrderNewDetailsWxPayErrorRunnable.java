/*
 * Shows the message from a failed WeChat pay reply as a short toast. OrderNewDetailsPayCallback
 * posts it with runOnUiThread so the toast is shown on the UI thread. Only model is read in run().
 */
package com.welvirex.travelTest.activity;

import com.welvirex.bean.WxPayModel;
import com.welvirex.travelTest.utils.ToastUtil;

class OrderNewDetailsWxPayErrorRunnable implements Runnable {

    final OrderNewDetailsPayCallback callback;
    final WxPayModel model;

    OrderNewDetailsWxPayErrorRunnable(OrderNewDetailsPayCallback callback, WxPayModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(model.getMessage());
    }
}
