/*
 * Runs an Alipay payment for an ActivePayCallback's activity on a worker thread. It posts the
 * SDK's result map to that activity's handler as message 102; payBody is passed to payV2
 * unchanged.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class OtherAlipayPayTask implements Runnable {
    final ActivePayCallback handler;
    final String payBody;

    OtherAlipayPayTask(ActivePayCallback handler, String payBody) {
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
        msg.what = 102;
        msg.obj = result;
        handler.activity.handler.sendMessage(msg);
    }
}
