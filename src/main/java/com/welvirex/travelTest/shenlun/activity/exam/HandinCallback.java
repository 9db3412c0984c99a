/*
 * Network callback for handing in the exam answers: on a 200 result it either opens
 * ExamHandinActivity with the answer summary or asks the activity to request correction of the
 * returned data value. Any other result shows the server message, and a failed request shows a
 * network-error toast.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;
import android.os.Bundle;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.customview.SerMap;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

class HandinCallback extends JsonCallback<BaseResponse<Integer>> {
    final ExamAnswerActivity activity;
    HandinCallback(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        // Only result code 200 counts as success; any other code shows the message from the
        // response body.
        if (response.body().getResultCode() == 200) {
            // handClicked selects between opening the hand-in result screen and the correction
            // request.
            if (activity.handClicked) {
                Intent intent = new Intent(activity, ExamHandinActivity.class);
                intent.putExtra("title", activity.title);
                // The answer map is wrapped in SerMap so it can travel in the Bundle as a
                // Serializable.
                SerMap m = new SerMap();
                m.setMap(activity.answerMap);
                Bundle bundle = new Bundle();
                bundle.putSerializable("count_map", m);
                intent.putExtras(bundle);
                intent.putExtra("id", activity.examId);
                intent.putExtra("data", response.body().getData());
                intent.putExtra("isReal", activity.isReal);
                intent.putExtra("ishandclick", true);
                // endTime is written under both "endtime" and "endTime", so a reader using either
                // key gets it.
                intent.putExtra("endtime", activity.endTime);
                intent.putExtra("ismk", true);
                intent.putExtra("endTime", activity.endTime);
                intent.putExtra("isMK_BK", activity.isMkBk);
                activity.startActivity(intent);
            }else {
                ExamAnswerActivity.requestCorrectionOf(activity, response.body().getData());
            }
        } else {
            activity.showToast(response.body().getMessage());
        }
    }


    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        // The parent's error handling runs first, then the network-error toast.
        super.onError(response);
        activity.showToastResId(R.string.net_error);
    }
}
