/*
 * Handles the reply to MyMsgActivity's message load. On result code 200 it gives the adapter its
 * empty view; otherwise it toasts the server message.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class MyMsgLoadCallback extends JsonCallback<BaseResponse> {
    final MyMsgActivity activity;

    MyMsgLoadCallback(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        BaseResponse bean = response.body();
        if(bean.getResultCode()==200){
            // BaseQuickAdapter shows this view only while its data list is empty.
            activity.adapter.setEmptyView(activity.emptyView);
        }else {
            activity.showToast(bean.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        // Failures get only the base JsonCallback handling; unlike the clear callback, no toast is
        // shown here.
        super.onError(response);
    }
}
