/*
 * Carries out the AliPay payment off the UI thread. OrderNewDetailsPayHandler starts it on a new
 * Thread for message 3. It runs the SDK payment with the order string and hands the SDK's result
 * map back to the activity's handler as message 4.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class OrderNewDetailsAliPayTask implements Runnable {

    final OrderNewDetailsPayHandler handler;
    final String payInfo;

    OrderNewDetailsAliPayTask(OrderNewDetailsPayHandler handler, String payInfo) {
        this.handler = handler;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(handler.activity);
        // payV2 blocks until the payment flow returns, which is why this runs on its own thread.
        // The true argument asks the SDK to show its own loading view.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 4;
        msg.obj = result;
        handler.activity.handler.sendMessage(msg);
    }
}
