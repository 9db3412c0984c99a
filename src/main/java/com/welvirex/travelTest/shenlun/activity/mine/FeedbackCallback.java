/*
 * Handles the JSON reply to a request sent from SettingsActivity. A result code of 200 opens
 * FeedBackActivity; any other code opens LoginActivity instead.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.model.Response;

class FeedbackCallback extends JsonCallback<BaseResponse> {
    final SettingsActivity activity;

    FeedbackCallback(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<BaseResponse> response) {
        // The choice rests on the business result code in the parsed body, not on the HTTP status.
        if(response.body().getResultCode()==200){
            activity.startActivity(new Intent(activity, FeedBackActivity.class));

        }else{
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
