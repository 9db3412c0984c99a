/*
 * Starts a WeChat payment from the server's prepay reply for CorrectOrderActivity. On code 200 it
 * checks that WeChat is available for the returned app id. It then registers that id with the
 * activity's wxApi, copies each field of the reply into a PayReq and sends it. Afterwards it sets
 * payCode and payFrom on LwgkApplication and pushes the activity onto ActivityStack. Without
 * WeChat only a toast is shown. Non-200 codes show the server message, and network errors show
 * net_error.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.WxPay;
import com.welvirex.travelTest.utils.ActivityStack;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

class CorrectOrderWxPayCallback extends JsonCallback<BaseResponse<WxPay>> {
    final CorrectOrderActivity activity;

    CorrectOrderWxPayCallback(CorrectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<WxPay>> response) {
        BaseResponse<WxPay> payBaseResponse = response.body();
        if (payBaseResponse.getResultCode() == 200) {
            WxPay pay = payBaseResponse.getData();
            boolean installWx = activity.isWeixinAvailable(pay.getAppid());
            if (!installWx) {
                activity.showToast("您还没安装微信,请安装微信");
            } else {
                // registerApp runs before sendReq so the request goes out under the same app id
                // the server returned.
                activity.wxApi.registerApp(pay.getAppid());
                PayReq req = new PayReq();
                req.appId = pay.getAppid();
                req.partnerId = pay.getPartnerid();
                req.prepayId = pay.getPrepayid();
                req.nonceStr = pay.getNoncestr();
                req.timeStamp = pay.getTimestamp();
                req.packageValue = pay.getPackageX();
                req.sign = pay.getSign();
                activity.wxApi.sendReq(req);
                LwgkApplication.payCode = 300;
                LwgkApplication.payFrom = 2;
                ActivityStack.pushActivity(activity);
            }
        } else {
            activity.showToast(payBaseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<WxPay>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
