/*
 * Handles the server's reply to a payment order request and starts the matching client payment.
 * onSuccess parses the JSON by payType: 104 gives an AliPayModel whose body goes to an
 * OtherAlipayPayTask on a new thread, and any other value gives a WxPayModel whose fields fill a
 * PayReq sent through the activity's wxApi. Empty replies and result codes other than "200" do
 * nothing, malformed JSON shows the json_error toast, and onError shows the server message.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.AliPayModel;
import com.welvirex.bean.WxPayModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

class ActivePayCallback implements ResponseCallback {
    final ActiveDetailsActivity activity;
    /**
     * Pay channel for this request; only 104 is tested, so any other value, e.g. 105, takes the
     * WeChat branch.
     */
    final int payType;

    ActivePayCallback(ActiveDetailsActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                if (payType == 104) {
                    AliPayModel aliPayModel = activity.gson.fromJson(result, AliPayModel.class);
                    if (aliPayModel.getResultCode().equals("200")) {
                        String body = aliPayModel.getData().getBody();
                        // The task receives this callback and the order body, and runs on its own
                        // thread rather than on the thread that called onSuccess.
                        OtherAlipayPayTask task = new OtherAlipayPayTask(this, body);
                        Thread thread = new Thread(task);
                        thread.start();
                    }
                } else {
                    WxPayModel wxPayModel = activity.gson.fromJson(result, WxPayModel.class);
                    if (wxPayModel.getResultCode().equals("200")) {
                        WxPayModel.DataBean data = wxPayModel.getData();
                        // The reply's app id is registered with wxApi and stored in the static
                        // WXPayEntryActivity.appId before the request is built, so the request and
                        // that field carry the same id.
                        activity.wxApi.registerApp(data.getAppid());
                        WXPayEntryActivity.appId = data.getAppid();
                        PayReq req = new PayReq();
                        req.appId = data.getAppid();
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = data.getTimestamp();
                        // packageValue is a fixed literal; unlike the other fields it is not taken
                        // from the reply.
                        req.packageValue = "Sign=WXPay";
                        req.sign = data.getSign();
                        activity.wxApi.sendReq(req);
                        // payState is set to 200 only on this branch, after sendReq; the Alipay
                        // branch leaves it unchanged.
                        LwgkApplication.payState = 200;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        activity.showToast(message);
    }
}
