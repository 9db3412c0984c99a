/*
 * Receives the submit reply for ExamDetailsActivity. Other result codes show the server's message,
 * and transport failures show the net_error string after the base class handles them.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.R;
import com.welvirex.constants.ActionKeys;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.utils.LogUtils;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the submit response. A 200 code with data closes the exam screen and posts EXAMINATION_CLOSE_ACTION.
 */
class SubmitExamCallback extends JsonCallback<BaseResponse<Integer>> {
  final ExamDetailsActivity activity;

  SubmitExamCallback(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(Response<BaseResponse<Integer>> response) {
    BaseResponse<Integer> baseResponse = response.body();
    if (baseResponse.getResultCode() == 200) {
      // A 200 reply whose data is null leaves the screen open and shows no toast.
      if(baseResponse.getData() != null) {
        baseResponse.getData().intValue();
        // finish() comes before the post; the event tells subscribers the exam is closed, as the
        // timeout path in ExamCountdownHandler also does.
        this.activity.finish();
        EventBus.getDefault().post(ActionKeys.EXAMINATION_CLOSE_ACTION);
        return;
      }
    } else {
      this.activity.showToast(baseResponse.getMessage());
    } 
  }
  
  @Override
  public void onError(Response<BaseResponse<Integer>> response) {
    // The base class handles the failure before the toast is shown.
    super.onError(response);
    this.activity.showToastById(R.string.net_error);
    LogUtils.log("eeee-=-","shibai========333333");
  }
}
