/*
 * Handles the answer-submission response for CatoryAnswerActivity. On result code 200 it opens
 * CatoryHandinActivity with the title, answer length, returned integer, correction id and
 * pendingCount. Other codes show the server message, and network errors show net_error.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class SubmitCallback extends JsonCallback<BaseResponse<Integer>> {
    final CatoryAnswerActivity activity;

    SubmitCallback(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        if (response.body().getResultCode() == 200) {
            Intent intent = new Intent(activity, CatoryHandinActivity.class);
            intent.putExtra("title", activity.questionTitle);
            intent.putExtra("count", activity.answerLength);
            // The Integer from the response body is forwarded as the "data" extra.
            intent.putExtra("data", response.body().getData());
            intent.putExtra("correctId", activity.correctId);
            // pendingCount is sent under the key "isReal", so the receiving screen must read it by
            // that name.
            intent.putExtra("isReal", activity.pendingCount);
            activity.startActivity(intent);
        } else {
            activity.showToast(response.body().getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        // The base JsonCallback handling runs before the toast.
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
