/*
 * Fills MineFragment's avatar and nickname from the profile reply requested by
 * MineLoginCheckCallback, reaching the fragment through that callback. Only a 200 reply changes
 * anything; other codes leave the view as the login check set it.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MineBean;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;

/**
 * 文件描述：我的 - 个人信息回调
 */
class MineUserInfoCallback extends JsonCallback<BaseResponse<MineBean>> {
    final MineLoginCheckCallback loginCallback;

    MineUserInfoCallback(MineLoginCheckCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<MineBean>> response) {
        BaseResponse<MineBean> httpData = response.body();
        if (httpData.getResultCode() == 200) {
            String icon = httpData.getData().getIcon();
            // A non-empty icon URL is saved under usericon and loaded, with icon_mm shown if the
            // load fails; an empty or null URL loads icon_mm directly.
            if (!TextUtils.isEmpty(icon)) {
                SharedPrefs.putString2(loginCallback.fragment.activity, "usericon", icon);
                com.bumptech.glide.Glide.with(loginCallback.fragment.activity)
                        .load(icon)
                        .error(R.drawable.icon_mm)
                        .into(loginCallback.fragment.userIcon);
            } else {
                com.bumptech.glide.Glide.with(loginCallback.fragment.activity)
                        .load(Integer.valueOf(R.drawable.icon_mm))
                        .into(loginCallback.fragment.userIcon);
            }
            // userId holds the nickname here, and UcenterRedirectCallback passes it on as the
            // nickname extra.
            loginCallback.fragment.userId = httpData.getData().getNickName();
            // 设置昵称
            if (!TextUtils.isEmpty(loginCallback.fragment.userId)) {
                loginCallback.fragment.userName.setText(loginCallback.fragment.userId);
            }
        }
    }
}
