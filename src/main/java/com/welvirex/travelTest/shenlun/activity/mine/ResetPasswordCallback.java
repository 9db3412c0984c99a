/*
 * Handles the password-reset response for FindpwdActivity: result code 200 closes the screen and
 * shows a success toast, other codes show the server's message, and a network error shows
 * net_error.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.FindPwdBean;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

class ResetPasswordCallback extends JsonCallback<BaseResponse<FindPwdBean>> {
    final FindpwdActivity activity;
    ResetPasswordCallback(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<BaseResponse<FindPwdBean>> response) {
        BaseResponse<FindPwdBean> baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            // The FindPwdBean payload is not read; only the result code and message matter.
            activity.finish();
            activity.showToast("密码修改成功");
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }
    @Override
    public void onError(Response<BaseResponse<FindPwdBean>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
