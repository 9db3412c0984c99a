/*
 * Network callback for saving answers: a 200 or 9999 result with data marks the exam as started
 * and, if the activity is visible, posts the close event.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.R;
import com.welvirex.constants.ActionKeys;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

class SaveAnswerCallback extends JsonCallback<BaseResponse<Integer>> {
    final ExamAnswerActivity activity;
    SaveAnswerCallback(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        BaseResponse<Integer> mResponse = response.body();
        // 9999 is accepted like 200; any other code shows the server message instead.
        if (mResponse.getResultCode() == 200  || mResponse.getResultCode()==9999) {
            if (mResponse.getData() != null) {
                // isStarted is read by the timer handler, which then skips its own submission when
                // the countdown ends while visible.
                activity.isStarted = true;
                int query_endTime = mResponse.getData();
                if (activity.isVisible) {
                    EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
                }

            }
        } else {
            activity.showToast(mResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        activity.showToastResId(R.string.net_error);
    }
}
