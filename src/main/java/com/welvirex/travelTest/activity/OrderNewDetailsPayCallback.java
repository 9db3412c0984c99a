/*
 * Turns the server's pay reply into a message for the activity's handler. A "200" AliPay reply
 * sends its data as what 3, and a "200" WeChat reply sends its data as what 5;
 * OrderNewDetailsPayHandler acts on both. A non-"200" reply shows its server message through
 * runOnUiThread. Empty bodies are ignored, and JSON syntax errors show the parse-error toast.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AliPayModel;
import com.welvirex.bean.WxPayModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * Parses the pay response as AliPayModel or WxPayModel, according to useAliPay at the time this
 * callback is created.
 */
class OrderNewDetailsPayCallback implements ResponseCallback {

    private final OrderNewDetailsActivity activity;
    private final boolean useAliPay;

    OrderNewDetailsPayCallback(OrderNewDetailsActivity activity) {
        this.activity = activity;
        // The flag is copied once here, so toggling the pay option after the request is sent does
        // not change how this reply is parsed.
        this.useAliPay = activity.useAliPay;
    }

    @Override
    public void onSuccess(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                if (useAliPay) {
                    final AliPayModel payModel = JsonStorageUtils.fromJson(s, AliPayModel.class);
                    if (payModel.getResultCode().equals("200")) {
                        AliPayModel.DataBean body = payModel.getData();//支付宝
                        Message message = Message.obtain();
                        // In OrderNewDetailsPayHandler, what 3 starts the AliPay task on a
                        // background thread using the body string from this data.
                        message.what = 3;
                        message.obj = body;
                        activity.handler.sendMessage(message);
                    } else {
                        activity.runOnUiThread(new OrderNewDetailsAliPayErrorRunnable(this, payModel));
                    }
                } else {
                    final WxPayModel payModel = JsonStorageUtils.fromJson(s, WxPayModel.class);
                    if (payModel.getResultCode().equals("200")) {
                        WxPayModel.DataBean data = payModel.getData();
                        Message message = Message.obtain();
                        // In OrderNewDetailsPayHandler, what 5 builds and sends the WeChat pay
                        // request from these fields.
                        message.what = 5;
                        message.obj = data;
                        activity.handler.sendMessage(message);
                    } else {
                        activity.runOnUiThread(new OrderNewDetailsWxPayErrorRunnable(this, payModel));
                    }
                }
            }
        } catch (JsonSyntaxException ignored) {
            ToastUtil.showLongToast(R.string.json_error);
        }
    }

    @Override
    public void onError(String s, int i) {
        // The raw error string passed to onError is shown as the toast text.
        ToastUtil.showShortToast(s);
    }
}
