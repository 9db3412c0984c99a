/*
 * Finishes a feedback submission: result code 200 shows a success toast and closes
 * FeedBackActivity, while other codes show the server's message.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

class FeedBackSubmitCallback extends JsonCallback<BaseResponse> {
    final FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            activity.showToast("意见反馈成功");
            activity.finish();
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        // a failed request usually carries no body
        if (response.body() != null) {
            // The server message is shown only when a body was parsed; otherwise only the base
            // class's error handling runs.
            activity.showToast(response.body().getMessage());
        }
    }
}
