/*
 * Handles the reply of a request made before opening MyMsgActivity: result code 200 opens that
 * screen from the fragment's activity, and any other code starts the intent supplied by the
 * caller.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.activity.mine.MyMsgActivity;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;

/**
 * 文件描述：我的 - 我的消息跳转回调
 */
class MyMsgRedirectCallback extends JsonCallback<BaseResponse> {
    final MineFragment fragment;
    final Intent intent;

    MyMsgRedirectCallback(MineFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
        BaseResponse httpData = response.body();
        // Only the exact code 200 counts as success; any other value, including other 2xx codes,
        // takes the fallback intent.
        if (httpData.getResultCode() == 200) {
            fragment.startActivity(new Intent(fragment.activity, MyMsgActivity.class));
        } else {
            fragment.startActivity(intent);
        }
    }
}
