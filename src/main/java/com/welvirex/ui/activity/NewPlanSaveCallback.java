/*
 * Handles the save reply for NewPlanActivity: result code "200" sends an empty message 1 to the
 * activity's handler, and any other code is dropped silently.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;

class NewPlanSaveCallback implements ResponseCallback {
    final NewPlanActivity activity;

    NewPlanSaveCallback(NewPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // Null and empty replies are both skipped, the same cases TextUtils.isEmpty covers.
            if (json != null && !json.equals("")) {
                AddAdress address = activity.gson.fromJson(json, AddAdress.class);
                if (address.getResultCode().equals("200")) {
                    Message message = Message.obtain();
                    message.what = 1;
                    activity.handler.sendMessage(message);
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resId) {
        // The server's error text is ignored here and the fixed network-error string is shown
        // instead.
        activity.showToastRes(R.string.net_error);
    }
}
