/*
 * Handles the server reply to a remove request on the answer screen. On code 200 it opens the
 * hand-in page with the answer id given at construction; otherwise it toasts the server message.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class ExamAnswerRemoveCallback extends JsonCallback<BaseResponse<Integer>> {

    final ExamAnswerActivity activity;
    /**
     * Passed to openHandinPage unchanged; the reply's own data is not used.
     */
    final Integer answerId;

    ExamAnswerRemoveCallback(ExamAnswerActivity activity, Integer answerId) {
        this.activity = activity;
        this.answerId = answerId;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        if (response.body().getResultCode() == 200) {
            activity.openHandinPage(answerId);
        } else {
            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        // After the parent's error handling, shows the generic network-error string.
        Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}
