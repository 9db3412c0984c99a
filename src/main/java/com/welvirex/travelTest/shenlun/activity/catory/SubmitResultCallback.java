/*
 * Handles the server reply after an answer is handed in from CatoryHandinActivity. The Integer in
 * the reply is read by result code: with 9999 it is passed as type to CorrectOrderActivity with
 * tag sign, and with 200 it is the id sent to CatoryCorrectInfoActivity together with the
 * activity's title and correctId.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.activity.mine.CorrectOrderActivity;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * 交卷回调
 */
class SubmitResultCallback extends JsonCallback<BaseResponse<Integer>>{
    final CatoryHandinActivity activity;

    SubmitResultCallback(CatoryHandinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<Integer>> response) {
        BaseResponse<Integer> baseResponse = response.body();
        // getData() is unboxed into an int, so a null data field under either code throws here.
        if (baseResponse.getResultCode() == 9999){
            int type = baseResponse.getData();
            Intent intent = new Intent(activity, CorrectOrderActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("tag","sign");
            activity.startActivity(intent);
        }else if (baseResponse.getResultCode()==200){
            int id = baseResponse.getData();
            Intent intent = new Intent(activity,CatoryCorrectInfoActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("title",activity.title);
            intent.putExtra("correctId",activity.correctId);
            activity.startActivity(intent);
        }else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<Integer>> response) {
        // A request error shows net_error after the base class has run.
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
