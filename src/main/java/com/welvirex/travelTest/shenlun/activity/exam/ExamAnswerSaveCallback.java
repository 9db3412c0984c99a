/*
 * Handles the save reply on the answer screen. On code 200 the hand-in page opens with the id the
 * server returned in data; otherwise the server message is shown.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class ExamAnswerSaveCallback extends JsonCallback<BaseResponse<Integer>> {

    final ExamAnswerActivity activity;

    ExamAnswerSaveCallback(ExamAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        if (response.body().getResultCode() == 200) {
            // Unlike the remove callback, the id comes from the reply, not from a field.
            activity.openHandinPage(response.body().getData());
        } else {
            activity.showToast(response.body().getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        // Network errors show the shared net_error string.
        activity.showToastResId(R.string.net_error);
    }
}
