/*
 * Turns the server's pay-order reply into a payment launch on the order details screen. The
 * useAlipay flag selects the model: AliPayModel data goes to the activity's handler as message 3
 * and WxPayModel data as message 5, which OrderDetailsHandler turns into the Alipay task or a
 * WeChat PayReq. A non-200 code instead shows the server message through AliPayErrorRunnable or
 * WxPayErrorRunnable.
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AliPayModel;
import com.welvirex.bean.WxPayModel;
import com.welvirex.network.callback.ResponseCallback;

class PayCallback implements ResponseCallback {
    final OrderDetailsActivity activity;
    final boolean useAlipay;

    PayCallback(OrderDetailsActivity activity) {
        this.activity = activity;
        this.useAlipay = activity.useAlipay;
    }

    @Override
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                // useAlipay is taken when the request is sent, so toggling it during the request
                // does not change how the response is parsed.
                if (useAlipay) {
                    AliPayModel aliPayModel = activity.gson.fromJson(json, AliPayModel.class);
                    if (aliPayModel.getResultCode().equals("200")) {
                        AliPayModel.DataBean payModel = aliPayModel.getData();

                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = payModel;
                        activity.handler.sendMessage(message);

                    } else {
                        // runOnUiThread runs the toast at once when already on the UI thread and
                        // queues it there otherwise, while a successful reply is routed through
                        // the handler instead.
                        Runnable runnable = new AliPayErrorRunnable(this, aliPayModel);
                        activity.runOnUiThread(runnable);
                    }

                } else {
                    WxPayModel wxPayModel = activity.gson.fromJson(json, WxPayModel.class);
                    if (wxPayModel.getResultCode().equals("200")) {
                        WxPayModel.DataBean payModel = wxPayModel.getData();
                        Message message = Message.obtain();
                        message.what = 5;
                        message.obj = payModel;
                        activity.handler.sendMessage(message);
                    } else {
                        Runnable runnable = new WxPayErrorRunnable(this, wxPayModel);
                        activity.runOnUiThread(runnable);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON for either model ends here with the generic JSON error toast, shown
            // directly rather than through runOnUiThread.
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resId) {
        activity.showToast(message);
    }
}
