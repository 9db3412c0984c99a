/*
 * Runs the order details payment flow on the looper it is given, keyed by message.what. Message 3
 * carries Alipay order data and starts AlipayPayTask, which reports back as message 4. Message 5
 * carries WeChat prepay data and sends a PayReq through the activity's WeChat API, and message 6
 * closes the screen. PayCallback and AddressCallback send 3, 5 and 6 through the activity's
 * handler field.
 */
package com.welvirex.ui.activity;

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

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class OrderDetailsHandler extends Handler {
    final OrderDetailsActivity activity;

    OrderDetailsHandler(OrderDetailsActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 3:
                AliPayModel.DataBean payModel = (AliPayModel.DataBean) message.obj;
                String payInfo = payModel.getBody();
                // The task calls payV2 on its own thread and returns the result as message 4, so
                // the looper thread does not wait for the payment.
                Runnable payRunnable = new AlipayPayTask(this, payInfo);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 4:
                PayResult2 payResult = new PayResult2((Map<String, String>) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only resultStatus "9000" counts as success; every other value shows the failure
                // toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                WxPayModel.DataBean wxPayModel = (WxPayModel.DataBean) message.obj;
                activity.wxApi.registerApp(wxPayModel.getAppid());
                // The app id is registered with the WeChat API and also stored in the static
                // WXPayEntryActivity.appId.
                WXPayEntryActivity.appId = wxPayModel.getAppid();

                PayReq payReq = new PayReq();
                payReq.appId = wxPayModel.getAppid();
                payReq.partnerId = wxPayModel.getPartnerid();
                payReq.prepayId = wxPayModel.getPrepayid();
                payReq.nonceStr = wxPayModel.getNoncestr();
                payReq.timeStamp = wxPayModel.getTimestamp();
                // packageValue is the fixed string the WeChat SDK expects for app payments; every
                // other field, including the signature, is copied unchanged from the server's
                // prepay data.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = wxPayModel.getSign();

                activity.wxApi.sendReq(payReq);

                LwgkApplication.payType = 300;
                break;
            case 6:
                activity.finish();
                // finish only requests that the activity close, so activity.orderId can still be
                // read and posted on the EventBus afterwards.
                EventBus.getDefault().post(activity.orderId);
                break;
        }
    }
}
