/*
 * Finishes the hashed-password registration flow by handling the automatic login that
 * RegisterSubmitCallback sends. On result code 200 it stores the user's login details in
 * SharedPrefs, replaces the token with the one from the registration reply, opens HomeActivity and
 * closes the register screen. On any other code it shows the server's message. It reaches the
 * activity and the phone number through its parent callback.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.LoginBean;
import com.welvirex.travelTest.shenlun.bean.RegistBean;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.HomeActivity;
import com.lzy.okgo.model.Response;

class RegisterLoginCallback extends JsonCallback<BaseResponse<LoginBean>> {
    /**
     * The callback that created this one; it supplies the activity and the phone number used to
     * register.
     */
    final RegisterSubmitCallback parent;
    /**
     * The raw registration reply. Its body is cast to BaseResponse<RegistBean> when read, which
     * matches what RegisterSubmitCallback passes in.
     */
    final Response registerResponse;

    RegisterLoginCallback(RegisterSubmitCallback parent, Response registerResponse) {
        this.parent = parent;
        this.registerResponse = registerResponse;
    }

    @Override
    public void onSuccess(Response<BaseResponse<LoginBean>> response) {
        //自动登录返回数据
        BaseResponse<LoginBean> result = response.body();
        if (result.getResultCode() == 200) {
            LoginBean loginBean = result.getData();
            // SettingsLogoutListener resets this same set of keys on logout, so any key added here
            // must also be cleared there.
            SharedPrefs.putBoolean2(parent.activity, "isLogin", true);
            SharedPrefs.putString2(parent.activity, "username", loginBean.getNickname());
            SharedPrefs.putInt2(parent.activity, "id", loginBean.getId());
            // The password is stored as an empty string, not the one just used to log in.
            SharedPrefs.putString2(parent.activity, "password", "");
            // This token does not stay: the next write replaces it with the token from the
            // registration reply.
            SharedPrefs.putString2(parent.activity, "token", loginBean.getToken());
            SharedPrefs.putString2(parent.activity, "icon", loginBean.getIcon());
            //保存登录后的用户名，手机号码

            SharedPrefs.putString2(parent.activity, "phone", parent.phone);
            //用注册返回的token覆盖登录token
            SharedPrefs.putString2(parent.activity,"token",((BaseResponse<RegistBean>)registerResponse.body()).getData().getToken());

            // HomeActivity gets index 0 and the gift flag; finish() takes the register screen off
            // the back stack.
            Intent intent = new Intent(parent.activity, HomeActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("gift", true);
            parent.activity.startActivity(intent);
            parent.activity.finish();
        } else {
            // At this point registration has already succeeded, so a failed login leaves the user
            // on the register screen with the server's message.
            parent.activity.showToast(result.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<LoginBean>> response) {
        super.onError(response);
        // The base handling runs first, then the network-error toast.
        parent.activity.showToastById(R.string.net_error);
    }
}
