/*
 * Handles the reply to deleting a study reminder. On result code "200" it sends a message with
 * what set to 9 to the activity's delayHandler.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;

class StudyRemindDeleteCallback implements ResponseCallback{
    final StudyRemindActivity activity;

    StudyRemindDeleteCallback(StudyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Null and empty replies are skipped, which is the same check TextUtils.isEmpty makes
            // in the other callbacks.
            if (response != null && !response.equals("")) {
                AddAdress addAdress = activity.gson.fromJson(response, AddAdress.class);
                // Only code "200" posts the message; any other code is ignored without a toast.
                if (addAdress.getResultCode().equals("200")) {
                    Message message = Message.obtain();
                    message.what = 9;
                    activity.delayHandler.sendMessage(message);
                }

            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }

    }

    @Override
    public void onError(String errorMsg, int errorType) {
        activity.showToast(errorMsg);
    }
}
