/*
 * Fetches study records. A "200" reply's data list is posted as what 9 to the activity's handler,
 * where MyStudyRecordHandler clears or appends it by page. Parsing happens on the callback's
 * thread, and the records list changes on the handler's thread. A null or empty body returns
 * early, bad JSON shows json_error, and a failure shows the server message.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MyStudyRecordModel;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class StudyRecordListCallback implements ResponseCallback {
    final MyStudyRecordActivity activity;

    StudyRecordListCallback(MyStudyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (result == null || result.equals("")) return;
            MyStudyRecordModel model = activity.gson.fromJson(result, MyStudyRecordModel.class);
            if (model.getResultCode().equals("200")) {
                List<MyStudyRecordModel.DataBean> beanList = model.getData();
                Message message = Message.obtain();
                message.what = 9;
                message.obj = beanList;
                activity.handler.sendMessage(message);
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
