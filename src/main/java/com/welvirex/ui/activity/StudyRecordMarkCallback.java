/*
 * Handles the reply to marking a plan item complete. The body is parsed with AddAdress only for
 * its result code. On "200", an empty message with what 10 is sent so MyStudyRecordHandler reloads
 * the records. Empty bodies and other codes do nothing, bad JSON shows json_error and failures
 * show the server message.
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;

class StudyRecordMarkCallback implements ResponseCallback {
    final MyStudyRecordActivity activity;

    StudyRecordMarkCallback(MyStudyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                AddAdress adress = activity.gson.fromJson(result, AddAdress.class);
                if (adress.getResultCode().equals("200")) {
                    //更新界面数据
                    Message message = Message.obtain();
                    message.what = 10;
                    activity.handler.sendMessage(message);
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        activity.showToast(message);
    }
}
