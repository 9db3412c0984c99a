/*
 * Reacts to the reply of a request sent before opening the account screen: result code 200 opens
 * AccountActivity from the fragment's activity, and any other code starts the intent supplied by
 * the caller instead.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.activity.mine.AccountActivity;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;

/**
 * 文件描述：我的 - 修改密码跳转回调
 */
class AccountRedirectCallback extends JsonCallback<BaseResponse> {
    final MineFragment fragment;
    final Intent intent;

    AccountRedirectCallback(MineFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
        BaseResponse httpData = response.body();
        // The body must be present here, since getResultCode is called on it directly, and only
        // the exact code 200 opens AccountActivity.
        if (httpData.getResultCode() == 200) {
            fragment.startActivity(new Intent(fragment.activity, AccountActivity.class));
        } else {
            fragment.startActivity(intent);
        }
    }
}
