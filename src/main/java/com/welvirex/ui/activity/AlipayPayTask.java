/*
 * Runs the Alipay payment for an order on a worker thread. It hands the SDK's result map back
 * through the activity's handler as message 4, which OrderDetailsHandler turns into a success or
 * failure toast.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayTask implements Runnable {
    final OrderDetailsHandler handler;
    final String payBody;

    AlipayPayTask(OrderDetailsHandler handler, String payBody) {
        this.handler = handler;
        this.payBody = payBody;
    }


    @Override
    public void run() {
        PayTask alipay = new PayTask(handler.activity);
        // 调用SDK将支付请求发送到支付宝服务器
        Map<String, String> result = alipay.payV2(payBody, true);

        // 将通信的结果传回主线程
        Message msg = new Message();
        msg.what = 4;
        msg.obj = result;
        handler.activity.handler.sendMessage(msg);
    }
}
