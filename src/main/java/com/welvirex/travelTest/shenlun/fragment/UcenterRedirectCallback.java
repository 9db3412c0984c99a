/*
 * Handles the reply of a request made before opening UcenterActivity: a 200 code opens it with the
 * fragment's userId as the nickname extra, and any other code starts the caller's fallback intent.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.activity.mine.UcenterActivity;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;

/**
 * 文件描述：我的 - 个人中心跳转回调
 */
class UcenterRedirectCallback extends JsonCallback<BaseResponse> {
    final MineFragment fragment;
    final Intent intent;

    UcenterRedirectCallback(MineFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
        BaseResponse httpData = response.body();
        if (httpData.getResultCode() == 200) {
            // This local intent shadows the field, so the else branch below still starts the
            // caller's intent.
            Intent intent = new Intent(fragment.activity, UcenterActivity.class);
            intent.putExtra("nickname", fragment.userId);
            fragment.startActivity(intent);
        } else {
            fragment.startActivity(intent);
        }
    }
}
