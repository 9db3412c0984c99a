/*
 * Final step of the hand-in, receiving the result of the post made by ExamAnswerSubmitCallback. It
 * reaches ExamDetailsActivity through that callback's activity field. Code 200 passes the integer
 * data to handleSubmitResult, and any other code shows the server message. A transport failure
 * shows the network error and logs the body's message and code when a body exists.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.utils.LogUtils;
import com.lzy.okgo.model.Response;

class ExamSubmitResultCallback extends JsonCallback<BaseResponse<Integer>> {
    final ExamAnswerSubmitCallback submitCallback;

    ExamSubmitResultCallback(ExamAnswerSubmitCallback examAnswerSubmitCallback) {
        this.submitCallback = examAnswerSubmitCallback;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        if (response.body().getResultCode() == 200) {
            // The Integer payload is passed through unchanged; what it means is decided by
            // handleSubmitResult.
            this.submitCallback.activity.handleSubmitResult(response.body().getData());
        } else {
            this.submitCallback.activity.showToast(response.body().getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        this.submitCallback.activity.showToastResId(R.string.net_error);
        if (response.body() != null) {
            LogUtils.log("eeee-=-", "shibai========" + response.body().getMessage() + response.body().getResultCode());
        }
    }
}
