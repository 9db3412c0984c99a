/*
 * Receives the Alipay result that CorrectOrderAliPayCallback posts as message 110 and turns its
 * status into UI. Status "9000" shows a success toast, opens PaySucceedActivity with the
 * activity's tag when one is set, and finishes the order screen. "6001" shows a cancel toast, and
 * any other status shows a failure toast. Messages with other what values are ignored.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvirex.travelTest.shenlun.bean.PayResult;
import com.welvirex.ui.activity.PaySucceedActivity;

import java.util.Map;

class CorrectOrderPayHandler extends Handler {
    final CorrectOrderActivity activity;

    CorrectOrderPayHandler(final CorrectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 110: Alipay result posted from the pay thread
        if (msg.what == 110) {
            // msg.obj is the map returned by payV2. PayResult wraps it to expose the status string
            // compared below.
            PayResult payResult = new PayResult((Map) msg.obj);
            payResult.getResult();
            String str = payResult.getResultStatus();
            if (TextUtils.equals(str, "9000")) {
                activity.showToast("支付成功");
                Intent intent = new Intent(activity, PaySucceedActivity.class);
                if (activity.tag != null)
                    intent.putExtra("tag", activity.tag);
                activity.startActivity(intent);
                activity.finish();
            } else if (TextUtils.equals(str, "6001")) {
                activity.showToast("支付取消");
            } else {
                activity.showToast("支付失败");
            }
        }
    }
}
