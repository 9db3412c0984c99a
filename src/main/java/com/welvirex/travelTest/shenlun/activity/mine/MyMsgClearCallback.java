/*
 * Handles the reply to MyMsgActivity's request to clear all messages. On result code 200 it
 * confirms with a toast and gives the list its empty view; otherwise it shows the server's
 * message.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class MyMsgClearCallback extends JsonCallback<BaseResponse> {
    final MyMsgActivity activity;

    MyMsgClearCallback(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        BaseResponse bean = response.body();
        if(bean.getResultCode()==200){
            activity.showToast("消息已清空");
            // The adapter's empty view is attached here, so the cleared list shows the placeholder
            // instead of a blank area.
            activity.adapter.setEmptyView(activity.emptyView);
        }else {
            activity.showToast(bean.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        // The base JsonCallback handling runs first, then the network-error toast.
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
