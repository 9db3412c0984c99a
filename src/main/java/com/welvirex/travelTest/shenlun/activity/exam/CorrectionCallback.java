package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.R;
import com.welvirex.constants.ActionKeys;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Reply to the correction request sent after a mock paper was handed in without the hand-in page.
 * Codes 200 and 9999 with data close the exam screens; any other code shows the server message.
 */
class CorrectionCallback extends JsonCallback<BaseResponse<Integer>> {
    final ExamAnswerActivity activity;

    CorrectionCallback(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        BaseResponse<Integer> body = response.body();
        if (body.getResultCode() == 200 || body.getResultCode() == 9999) {
            if (body.getData() != null) {
                EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
                activity.finish();
            }
        } else {
            activity.showToast(body.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        activity.showToastResId(R.string.net_error);
    }
}
