/*
 * Loads an existing plan for editing. A reply with result code "200" has its data posted to the
 * activity's handler as what 3, where NewPlanHandler fills the form. A null or empty body returns
 * at once and bad JSON shows json_error. A request failure shows net_error, not the server's
 * message.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AlterPlanModel;
import com.welvirex.network.callback.ResponseCallback;

class NewPlanCallback implements ResponseCallback {
    final NewPlanActivity activity;

    NewPlanCallback(NewPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (result == null || result.equals("")) return;
            AlterPlanModel alterPlanModel = activity.gson.fromJson(result, AlterPlanModel.class);
            if (alterPlanModel.getResultCode().equals("200")) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = alterPlanModel.getData();
                activity.handler.sendMessage(message);
            }

        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        activity.showToastRes(R.string.net_error);
    }
}
