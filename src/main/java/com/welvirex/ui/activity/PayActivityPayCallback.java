/*
 * Turns the order-payment reply into a payment launch. If useAlipay is set, a 200 Alipay reply
 * hands the model to AliPayRunnable on a new thread. Otherwise, a 200 WeChat reply records the
 * course and order details in static LwgkApplication fields, registers the returned app id and
 * sends a PayReq through the activity's wxApi. An empty body or a non-200 code ends silently; only
 * malformed JSON shows a toast.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.AliPayModel;
import com.welvirex.bean.WxPayModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.LogUtils;
import com.welvirex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

class PayActivityPayCallback implements ResponseCallback {
    final PayActivity activity;
    final String orderNo;
    final boolean useAlipay;

    PayActivityPayCallback(PayActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
        // The payment method is copied when the callback is built, so switching it after the
        // request was sent does not change how this reply is parsed.
        this.useAlipay = activity.useAlipay;
    }

    @Override
    public void onSuccess(String body) {
        try {
            if (!TextUtils.isEmpty(body)) {
                if (useAlipay) {
                    AliPayModel payModel = activity.gson.fromJson(body, AliPayModel.class);
                    if (payModel.getResultCode().equals("200")) {
                        // The Alipay call runs on a newly started thread, not on the thread that
                        // delivered this reply.
                        new Thread(new AliPayRunnable(this, payModel)).start();
                    }
                } else {
                    WxPayModel payModel = activity.gson.fromJson(body, WxPayModel.class);

                    LogUtils.log("pay_weixin", "appid=" + (payModel.getData() != null ? payModel.getData().getAppid() : null));
                    if (payModel.getResultCode().equals("200")) {
                        // payCourseType starts at 1. A course type of 11 or 12 gives 2, and a type
                        // of 2 gives 0. Without buyNowData it stays 1, and payCourseName keeps its
                        // earlier value.
                        LwgkApplication.payCourseType = 1;
                        LwgkApplication.payCourseId = activity.courseId;
                        if (activity.buyNowData != null) {
                            LwgkApplication.payCourseName = activity.buyNowData.getCourse().getCName();
                            if (activity.buyNowData.getCourse().getType() == 11 || activity.buyNowData.getCourse().getType() == 12) {
                                LwgkApplication.payCourseType = 2;
                            }
                            if (activity.buyNowData.getCourse().getType() == 2) {
                                LwgkApplication.payCourseType = 0;
                            }
                        }

                        WxPayModel.DataBean dataBean = payModel.getData();

                        activity.wxApi.registerApp(dataBean.getAppid());
                        WXPayEntryActivity.appId = dataBean.getAppid();
                        PayReq req = new PayReq();
                        req.appId = dataBean.getAppid();
                        req.partnerId = dataBean.getPartnerid();
                        req.prepayId = dataBean.getPrepayid();
                        req.nonceStr = dataBean.getNoncestr();
                        req.timeStamp = dataBean.getTimestamp();
                        // packageValue is the fixed text "Sign=WXPay"; every other request field
                        // is copied from the server reply.
                        req.packageValue = "Sign=WXPay";
                        req.sign = dataBean.getSign();

                        // A missing flag2 extra defaults to true and sets payEntryCode to 300.
                        // False sets 400 and also stores the external number and this order
                        // number. LiveDetailsBuyNowCallback sends the same value under flag and
                        // flag2.
                        if (activity.getIntent().getBooleanExtra("flag2", true)) {
                            Log.e("chuandiorder===", "五");
                            LwgkApplication.payEntryCode = 300;

                        } else {
                            LwgkApplication.payEntryCode = 400;
                            LwgkApplication.payExternalNo = String.valueOf(activity.externalNo);
                            LwgkApplication.payOrderNo = orderNo + "";
                            Log.e("chuandiorder===", LwgkApplication.payOrderNo);

                        }
                        activity.wxApi.sendReq(req);

                    }

                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resultCode) {
        activity.showToast(message);
    }
}
