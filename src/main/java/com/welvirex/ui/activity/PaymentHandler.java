/*
 * Receives the payment result on the given looper and turns its status into a toast and a global
 * payStatus of 1 or 0. It then passes that value to the page through activity.callJs.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.utils.PayResult2;

import java.util.Map;

class PaymentHandler extends Handler {
    final ActiveDetailsActivity activity;
    PaymentHandler(ActiveDetailsActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message code 102 must carry a map of strings in msg.obj; other codes are ignored.
            case 102:
                PayResult2 payResult2 = new PayResult2((Map<String, String>) msg.obj);
                payResult2.getResult();
                String resultStatus2 = payResult2.getResultStatus();
                // "9000": paid, "6001": cancelled, anything else: failed
                if (TextUtils.equals(resultStatus2, "9000")) {
                    activity.showToast("支付成功");
                    LwgkApplication.payStatus = 1;
                } else if (TextUtils.equals(resultStatus2, "6001")) {
                    activity.showToast("取消支付");
                    LwgkApplication.payStatus = 0;
                } else {
                    activity.showToast("支付失败");
                    LwgkApplication.payStatus = 0;
                }
                // callJs runs after payStatus is set in every branch, so status "6001" leads to
                // callJs(0).
                activity.callJs(LwgkApplication.payStatus);
                break;
            default:
                break;
        }
    }
}
