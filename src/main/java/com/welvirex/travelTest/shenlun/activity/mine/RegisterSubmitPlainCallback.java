/*
 * Handles a registration reply for the plain-password flow. On result code 200 it toasts, then
 * posts a login to ApiUrls.LOGIN_URL with the phone number and activity.password sent without
 * hashing. The login reply goes to RegisterLoginPlainCallback, which keeps the login token. On any
 * other code the server's message is shown.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.LoginBean;
import com.welvirex.travelTest.shenlun.bean.RegistBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

class RegisterSubmitPlainCallback extends JsonCallback<BaseResponse<RegistBean>> {
    final RegisterActivity activity;
    /**
     * The registered phone number, reused for the login and later stored under "phone".
     */
    final String phone;

    RegisterSubmitPlainCallback(RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }
    @Override
    public void onSuccess(Response<BaseResponse<RegistBean>> response) {
        if(response.body().getResultCode()==200){
            //注册成功自动跳转登录
            activity.showToastById(R.string.regist_ok);
            String phone=this.phone;
            // Sent as-is, unlike RegisterSubmitCallback, which sends the MD5 hash.
            String password=activity.password;
            // Tagged with this callback for cancellation by tag; only this callback goes to the
            // login handler, not the registration response.
            OkGo.<BaseResponse<LoginBean>>post(ApiUrls.LOGIN_URL)
                    .tag(this)
                    .params("phone",phone)
                    .params("password",password)
                    .execute(new RegisterLoginPlainCallback(this));
        }else{
            // A failed registration ends the flow here with the server's message.
            activity.showToast(response.body().getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<RegistBean>> response) {
        // The base handling runs first, then the network-error toast.
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
