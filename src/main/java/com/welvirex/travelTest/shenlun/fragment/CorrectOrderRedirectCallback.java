/*
 * Routes the reply of a request made before CorrectOrderActivity is opened: result code 200 starts
 * CorrectOrderActivity from the fragment's activity, and any other code starts the fallback intent
 * the caller passed in.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;

/**
 * 文件描述：我的 - 批改订单跳转回调
 */
class CorrectOrderRedirectCallback extends JsonCallback<BaseResponse> {
    final MineFragment fragment;
    /**
     * Intent built by the caller and started unchanged whenever the result code differs from 200.
     */
    final Intent intent;

    CorrectOrderRedirectCallback(MineFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
        BaseResponse httpData = response.body();
        if (httpData.getResultCode() == 200) {
            fragment.startActivity(new Intent(fragment.activity, CorrectOrderActivity.class));
        } else {
            fragment.startActivity(intent);
        }
    }
}
