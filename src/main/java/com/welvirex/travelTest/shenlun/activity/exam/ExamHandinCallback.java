/*
 * Handles the reply to a hand-in request, with behaviour split by the activity's handClicked flag.
 * When the flag is set, a 200 or 9999 code with data posts the close event over EventBus and
 * finishes the screen. When it is clear, the returned id opens the order screen (code 9999) or the
 * correction details screen (code 200). Any other code shows the server message.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;

import com.welvirex.constants.ActionKeys;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

class ExamHandinCallback extends JsonCallback<BaseResponse<Integer>> {

    final ExamHandinActivity activity;

    ExamHandinCallback(ExamHandinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        BaseResponse<Integer> body = response.body();
        if (activity.handClicked) {
            // Codes 200 and 9999 are both accepted here. Null data with either code does nothing
            // at all, not even a toast.
            if (body.getResultCode() == 200 || body.getResultCode() == 9999) {
                if (body.getData() != null) {
                    EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
                    activity.finish();
                }
            } else {
                activity.showToast(body.getMessage());
            }
        } else {
            // This guard is needed because both branches below unbox getData into an int, which
            // would throw on null.
            if ((body.getResultCode() == 9999 || body.getResultCode() == 200) && body.getData() == null) return;
            if (body.getResultCode() == 9999) {
                int id = body.getData();
                Intent intent = new Intent(activity, CorrectOrderActivity.class);
                // The returned id travels as the type extra, together with the tag value sign.
                intent.putExtra("type", id);
                intent.putExtra("tag", "sign");
                activity.startActivity(intent);
            } else if (body.getResultCode() == 200) {
                int id = body.getData();
                Intent intent = new Intent(activity, ExamCorrectInfoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", activity.examTitle);
                // correctId carries the activity's examId, while id carries the server value.
                intent.putExtra("correctId", activity.examId);
                activity.startActivity(intent);
            } else {
                activity.showToast(body.getMessage());
            }
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        super.onError(response);
        // Joins the response message and the exception message with two dashes; this relies on
        // getException being non-null.
        activity.showToast(response.message() + "--" + response.getException().getMessage());
    }
}
