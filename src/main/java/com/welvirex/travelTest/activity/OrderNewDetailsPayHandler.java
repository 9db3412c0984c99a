/*
 * Acts on the messages for the order details screen on the main looper. Message 3 starts the
 * AliPay task on a new thread; that task reports back as message 4, which shows a success or
 * failure toast and closes the screen. Message 5 registers the WeChat app id, sends a pay request
 * built from the server fields, and closes the screen. Message 6 closes the screen and posts
 * activity.orderNumberToCancel to EventBus; other message codes are ignored.
 */
package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvirex.LwgkApplication;
import com.welvirex.bean.AliPayModel;
import com.welvirex.bean.WxPayModel;
import com.welvirex.utils.PayResult2;
import com.welvirex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

class OrderNewDetailsPayHandler extends Handler {

    final OrderNewDetailsActivity activity;

    OrderNewDetailsPayHandler(OrderNewDetailsActivity activity, Looper mainLooper) {
        // Binding to the given looper decides which thread handleMessage runs on; toasts and
        // finish() here need the UI thread.
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3://支付宝
                String body = ((AliPayModel.DataBean) msg.obj).getBody();
                Runnable payRunnable = new OrderNewDetailsAliPayTask(this, body);
                // A plain thread is used because the AliPay call blocks, and a blocking call would
                // freeze the UI if it ran on this handler's thread.
                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;
            case 4://支付宝
                @SuppressWarnings("unchecked")
                PayResult2 payResult = new PayResult2((Map<String, String>) msg.obj);
                // The status is read only after parseResult() has filled in the result object.
                payResult.parseResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }

                // The screen closes after either toast, so a failed AliPay payment also leaves
                // this screen.
                activity.finish();
                break;
            case 5://微信支付
                WxPayModel.DataBean data = (WxPayModel.DataBean) msg.obj;
                activity.wxApi.registerApp(data.getAppid());
                // The app id is stored in a static field on WXPayEntryActivity as well as
                // registered, so it is available when that screen handles the pay result.
                WXPayEntryActivity.appId = data.getAppid();
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                // This package value is a fixed string, not taken from the server data.
                req.packageValue = "Sign=WXPay";
                req.sign = data.getSign();
                activity.wxApi.sendReq(req);
                // The request code is set in the application class after the request is sent, and
                // the screen closes right away without waiting for the WeChat result.
                LwgkApplication.wxPayRequestCode = 300;

                activity.finish();
                break;
            case 6:
                // finish() runs before the post, and the order number is read from the activity's
                // field at that moment.
                activity.finish();
                org.greenrobot.eventbus.EventBus.getDefault().post(activity.orderNumberToCancel);
                break;
            default:
                break;
        }
    }
}
