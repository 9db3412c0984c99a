/*
 * Handles the bind reply the same way as BindAccountRegistCallback. The JsonCallback-parsed
 * response goes whole to handleBindResponse on success; on error the base handling runs and the
 * activity shows the net_error toast.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.RegistBean;
import com.lzy.okgo.model.Response;

class BindAccountRegistRetryCallback extends JsonCallback<BaseResponse<RegistBean>> {
    final BindAccountInfoActivity activity;

    BindAccountRegistRetryCallback(BindAccountInfoActivity bindAccountInfoActivity) {
        this.activity = bindAccountInfoActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<RegistBean>> response) {
        this.activity.handleBindResponse(response);
    }

    /**
     * The parent onError still runs before the toast, so any base error handling is kept.
     */
    @Override
    public void onError(Response<BaseResponse<RegistBean>> response) {
        super.onError(response);
        this.activity.showToastById(R.string.net_error);
    }


}
