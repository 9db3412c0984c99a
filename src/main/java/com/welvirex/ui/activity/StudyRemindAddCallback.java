/*
 * Handles the reply to adding a study reminder. On result code "200" it sends a message with what
 * set to 2 to the activity's delayHandler.
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;

class StudyRemindAddCallback implements ResponseCallback {
    final StudyRemindActivity activity;

    StudyRemindAddCallback(StudyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                AddAdress addAdress = activity.gson.fromJson(response, AddAdress.class);
                if (addAdress.getResultCode().equals("200")) {
                    // Message.obtain takes a Message from the shared pool instead of allocating
                    // one. Here it carries only the what code and no obj.
                    Message message = Message.obtain();
                    message.what = 2;
                    activity.delayHandler.sendMessage(message);
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }

    }

    @Override
    public void onError(String errorMsg, int errorType) {
        // Transport errors only show a toast. A reply with a code other than "200" produces
        // nothing visible.
        activity.showToast(errorMsg);
    }
}
