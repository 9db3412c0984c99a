/*
 * Handles the login check for MineFragment. A 200 reply stores isLogin as true and chains a
 * profile request handled by MineUserInfoCallback; any other code stores isLogin as false and
 * resets the name label and avatar to the logged-out defaults.
 */
package com.welvirex.travelTest.shenlun.fragment;


import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MineBean;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.lzy.okgo.OkGo;

/**
 * 文件描述：我的 - 登录检测回调
 */
class MineLoginCheckCallback extends JsonCallback<BaseResponse> {
    final MineFragment fragment;

    MineLoginCheckCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
        BaseResponse httpData = response.body();
        if (httpData.getResultCode() == 200) {
            // 保存登录状态
            SharedPrefs.putBoolean2(fragment.activity, "isLogin", true);
            // The follow-up request is tagged with the fragment, so OkGo can cancel it by that
            // tag, and it sends the session token in the token header; MineUserInfoCallback
            // reaches the fragment through this callback.
            OkGo.<BaseResponse<MineBean>>post(ApiUrls.USER_MINE_URL)
                    .tag(fragment)
                    .headers("token", fragment.userSession.getToken())
                    .execute(new MineUserInfoCallback(this));
        } else {
            fragment.userName.setText("登录/注册");
            SharedPrefs.putBoolean2(fragment.activity, "isLogin", false);
            com.bumptech.glide.Glide.with(fragment.activity)
                    .load(Integer.valueOf(R.drawable.icon_mm))
                    .into(fragment.userIcon);
        }
    }
}
