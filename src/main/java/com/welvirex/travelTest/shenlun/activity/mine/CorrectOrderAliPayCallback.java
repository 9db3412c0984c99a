/*
 * Takes the server's Alipay order reply for CorrectOrderActivity and starts payment. On code 200
 * with a successful payload, it checks that Alipay is installed. It then runs PayTask.payV2 on a
 * new thread and hands the result map to activity.handler as message 110, where
 * CorrectOrderPayHandler reads it. A non-200 code shows the server message. A 200 reply whose
 * payload is not successful does nothing. A network error shows net_error.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.AliPay;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

import java.util.Map;

class CorrectOrderAliPayCallback extends JsonCallback<BaseResponse<AliPay>> {
    final CorrectOrderActivity activity;

    CorrectOrderAliPayCallback(CorrectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<AliPay>> response) {
        BaseResponse<AliPay> aliPayBaseResponse = response.body();
        if (aliPayBaseResponse.getResultCode() == 200) {
            if (aliPayBaseResponse.getData().isSuccess()) {
                final boolean isInstalled = activity.isAlipayInstalled(activity);
                if (!isInstalled) {
                    activity.showToast("您还没安装支付宝");
                    return;
                }
                String body = aliPayBaseResponse.getData().getBody();
                Runnable payRunnable = () -> runAliPay(body);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            activity.showToast(aliPayBaseResponse.getMessage());
        }
    }

    // runs on a worker thread; the result goes back through the activity's handler
    private void runAliPay(String str) {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(str, true);
        Message msg = new Message();
        // 110 must match the what value CorrectOrderPayHandler checks, or the result is ignored
        // there.
        msg.what = 110;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Response<BaseResponse<AliPay>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
