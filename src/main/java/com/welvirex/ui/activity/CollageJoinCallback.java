/*
 * Parses the reply to a join request and sends a "200" result to dayHandler as code 2, the
 * post-join refresh. A failed request shows its error text as a toast.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.welvirex.bean.CollageBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollageJoinCallback implements ResponseCallback {
    final CollageSuccessActivity activity;

    CollageJoinCallback(CollageSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The body must parse to a bean with a result code, because parse failures and nulls are
        // not caught here.
        CollageBean bean = this.activity.gson.fromJson(response, CollageBean.class);
        if (bean.getResultCode().equals("200")) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = bean;
            this.activity.dayHandler.sendMessage(msg);
        }

    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        ToastUtils.showToastMessage(this.activity, errorMessage);
    }
}
