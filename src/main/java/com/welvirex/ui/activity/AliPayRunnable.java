/*
 * Pays an order through Alipay on a background thread, sends the result map to the pay screen's
 * handler as message 105, then finishes that screen. A null order body instead only triggers a
 * toast on the main thread.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.welvirex.bean.AliPayModel;
import com.welvirex.travelTest.utils.ThreadUtils;

import java.util.Map;

class AliPayRunnable implements Runnable {
    final PayActivityPayCallback callback;
    final AliPayModel model;

    AliPayRunnable(PayActivityPayCallback callback, AliPayModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void run() {

        String orderinfo = model.getData().getBody();
        if (orderinfo == null) {
            ThreadUtils.runOnMainThread(new PayTooFastRunnable(this));
            return;
        }
        PayTask aliPay = new PayTask(callback.activity);
        // payV2 blocks until the payment ends, so this must not run on the UI thread.
        final Map<String, String> result = aliPay.payV2(orderinfo, true);
        Message msg = new Message();
        msg.what = 105;
        msg.obj = result;
        callback.activity.uiHandler.sendMessage(msg);
        callback.activity.runOnUiThread(new FinishPayRunnable(this));
    }
}
