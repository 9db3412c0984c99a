/*
 * Handles the server reply for the high-score screen's filter data. A reply with result code "200"
 * is parsed and its data handed to the activity's fillFilterData. A parse failure or a network
 * error each show a toast.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.JiChuBean;
import com.welvirex.network.callback.ResponseCallback;

class BasicDataCallback implements ResponseCallback {
    final HighScoreDataActivity activity;
    BasicDataCallback(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String jsonResult) {
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                JiChuBean jiChuBean = activity.gson.fromJson(jsonResult, JiChuBean.class);
                // Other result codes and an empty reply fall through with no message to the user
                // and no change to the filters.
                if (jiChuBean.getResultCode().equals("200")) {
                    JiChuBean.DataBean data = jiChuBean.getData();
                    activity.fillFilterData(data);
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToastRes(R.string.net_error);
    }
}
